package unnamed;

/**
 * What to do when the user cancels (the main business service hands it to the launch page).
 */
@FunctionalInterface
public interface CancelAction {
    void cancel();
}
