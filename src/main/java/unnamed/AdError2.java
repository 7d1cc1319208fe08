/*
 * Holds an error as an integer code and a name, filled either through the two-argument constructor
 * or the setters. The values are read back through the getters, getMessage or toString. Each
 * getter, setter and toString times its own body in milliseconds and prints a line only when that
 * span exceeds a fixed threshold.
 */
package unnamed;

public class AdError2
{
    private int code;
    private String name;

    /**
     * Leaves code at 0 and name null until the setters are called.
     */
    public AdError2() {}

    public String getName()
    {
        long startTime = System.currentTimeMillis();
        String result = name;
        long timing = System.currentTimeMillis() - startTime;
        // The span covers a single field read, and a backward clock step makes it negative, so the
        // print runs only if the span passes the threshold.
        if (timing > 1709280217753L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setName(String name)
    {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217753L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code)
    {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217753L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode()
    {
        long startTime = System.currentTimeMillis();
        int result = code;
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217753L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String toString()
    {
        long startTime = System.currentTimeMillis();
        // Joins decoded text around code and name and ends with a quote and a closing brace; a
        // null name is printed as the text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' + '}';
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217753L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets both fields directly, without the timing step the setters use.
     */
    public AdError2(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * 错误信息，即 {@link #getName()}。
     */
    public String getMessage() {
        // Skips the timing check that getName runs, so this call never prints.
        return name;
    }
}
