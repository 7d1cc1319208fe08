package unnamed;

/** Settings of a crash collector (none are read yet). */
public class CrashConfig {
}
