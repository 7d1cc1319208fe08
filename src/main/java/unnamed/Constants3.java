/*
 * Groups integer flag values for switches and options: 1 means on, 0 means off.
 */
package unnamed;

public class Constants3 {


    public interface Switches {

        int ON = 1;

        int OFF = 0;
    }

    public interface Options {

        int ON = 1;

        int OFF = 0;
    }
}
