/*
 * Contract for any object that can report its name as a string.
 */
package unnamed;

public interface Named {
  String getName();
}
