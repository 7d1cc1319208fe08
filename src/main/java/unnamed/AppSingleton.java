/*
 * Lazily creates the single AppSingleton: Holder's static field is initialized on first access,
 * and getInstance delegates to it.
 */
package unnamed;

public class AppSingleton extends BaseModule {
    private AppSingleton() {}

    public static AppSingleton getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private static final AppSingleton INSTANCE = new AppSingleton();

        private Holder() {}

        public static AppSingleton getInstance() {
            return INSTANCE;
        }
    }
}
