/*
 * Reaches classes and methods named by decoded strings through reflection. Each method loads a
 * class with Class.forName and gets an instance from a static no-argument method or a constructor.
 * It then invokes a declared method after making it accessible. Every method catches exceptions,
 * prints the stack trace and returns null, -1 or nothing instead of throwing. callStringMethod is
 * shared by readVersion and getConfigString; the other methods resolve their own classes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionHelper {
    /**
     * Gets an instance from a static no-argument method, then calls a two-String method on it. Any
     * failure, including the String cast of the result, yields null.
     */
    private static String callStringMethod(String first, String second) {
        long startTime = System.currentTimeMillis();
        String result = null;

        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // invoke with a null target succeeds only when the method is static.
            Object instance = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke((Object)null);
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class});
            // Without setAccessible a non-public method would throw IllegalAccessException, which
            // the catch turns into null.
            method.setAccessible(true);
            result = (String)method.invoke(instance, first, second);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217781L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns -1 when the call yields null or the value is not an int. For example, "12" gives 12,
     * while "1.2" or "" gives -1.
     */
    public static int readVersion() {
        long startTime = System.currentTimeMillis();

        try {
            String value = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217781L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                // A NumberFormatException from here lands in the catch and yields -1.
                int parsed = Integer.parseInt(value);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217781L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217781L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /**
     * Builds an instance with a constructor that takes the Activity and calls one no-argument
     * method on it. Failures are printed and swallowed, so the caller cannot tell whether it ran.
     */
    public static void launchWith(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor constructor = targetClass.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217781L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getConfigString() {
        long startTime = System.currentTimeMillis();
        // Passes null as the second argument. The result is null on any reflective failure.
        String result = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217781L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls a static no-argument method that returns a LogConfigE array. Returns null on failure,
     * and also when that method itself returns null.
     */
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] configs = null;

        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // If the result is another type, the cast throws inside the try and the method returns
            // null.
            configs = (LogConfigE[])method.invoke((Object)null);
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217781L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217781L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Gets an instance from a static no-argument method, then calls a method on it that takes the
     * Application. Errors are printed and swallowed.
     */
    public static void initApplication(Application application) {
        long startTime = System.currentTimeMillis();

        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            // Both methods are made accessible before invoking, so non-public members can be
            // reached.
            Object instance = instanceMethod.invoke((Object)null);
            Method initMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Application.class});
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217781L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
