package unnamed;

public final class Utils4 {
    private Utils4() {
        // no instance
    }
}
