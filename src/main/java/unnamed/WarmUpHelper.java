/*
 * Declares a static warmUp entry point whose body performs no work.
 */
package unnamed;

public class WarmUpHelper {

    public static void warmUp() {
    }


}
