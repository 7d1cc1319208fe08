package unnamed;

/**
 * The second alternative an {@link OneOfHolder} event can carry, with no content of its own in the project.
 */
public class SecondType {
}
