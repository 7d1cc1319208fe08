package unnamed;

/** Base of the common-config singletons (CommonConfig2). */
public class BaseCommonConfig {
}
