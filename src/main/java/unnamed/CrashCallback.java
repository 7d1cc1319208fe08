package unnamed;

/** Told about the crash reports a collector assembles. */
public interface CrashCallback {
}
