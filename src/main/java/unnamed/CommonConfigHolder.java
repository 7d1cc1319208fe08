/*
 * Holds one process-wide CommonConfig in a holder-class singleton. getCommonConfig returns null
 * until setCommonConfig has run, and each later set replaces the value.
 */
package unnamed;

public class CommonConfigHolder {

    private CommonConfig commonConfig;

    public static class SingletonHolder{
        private static final CommonConfigHolder INSTANCE = new CommonConfigHolder();
        public static CommonConfigHolder getInstance(){
            return INSTANCE;
        }
    }

    public static CommonConfigHolder getInstance(){
        return SingletonHolder.getInstance();
    }

    public void setCommonConfig(CommonConfig commonConfig){
        this.commonConfig = commonConfig;
    }

    public CommonConfig getCommonConfig(){
        return commonConfig;
    }
}
