package unnamed;

/** The common settings CommonConfigHolder keeps for the SDK (none are read yet). */
public class CommonConfig {
}
