/*
 * Empty class: declares no fields or methods and holds no state.
 */
package unnamed;

public class Placeholder3 {
}
