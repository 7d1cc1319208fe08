/*
 * Reads a field by name through reflection and turns every failure into null.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * getDeclaredField searches only clazz itself, not its superclasses. Pass null as instance for
     * a static field. Any Throwable, such as a missing field or a wrong instance type, yields
     * null. A null return therefore cannot be told apart from a field that holds null.
     */
    public static Object getField(Object instance, Class<?> clazz, String fieldName) {
        long methodDecrypt = System.currentTimeMillis();
        if (clazz == null) {
            if (System.currentTimeMillis() - methodDecrypt > 1709280218062L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object result = field.get(instance);

            if (System.currentTimeMillis() - methodDecrypt > 1709280218062L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable ignored) {
            if (System.currentTimeMillis() - methodDecrypt > 1709280218062L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
