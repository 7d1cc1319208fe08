package unnamed;

/**
 * The first alternative an {@link OneOfHolder} event can carry: an action posted to the subscriber,
 * with no content of its own in the project.
 */
public class Action {
}
