/*
 * Mutable holder for one public string, set only by the constructor.
 */
package unnamed;

public class MainParams {

    public String mainParams;


    public MainParams(String mainParams) {
        this.mainParams = mainParams;
    }

}
