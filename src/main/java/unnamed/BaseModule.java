package unnamed;

/** Base of the app-wide singleton modules (AppSingleton). */
public class BaseModule {
}
