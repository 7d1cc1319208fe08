/*
 * Holds app-wide constants: a debug switch set to false, the request code 3001, and three strings
 * decoded once when the class loads.
 */
package unnamed;

public final class Constants2 {

    public static final boolean debugEnabled = false;

    public static final int requestCode = 3001;

    public static final String constantFirst = StringDecoder.decode(new byte[]{
        
    }, new byte[]{
        
    });

    public static final String constantSecond = StringDecoder.decode(new byte[]{
        
    }, new byte[]{
        
    });

    public static final String constantThird = StringDecoder.decode(new byte[]{
        
    }, new byte[]{
        
    });
}
