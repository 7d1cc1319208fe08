/*
 * Uses reflection to reach a Toast's internal object field and that object's Handler field. hook
 * swaps the handler for a HandlerWrapper around the original. The static lookup runs once per
 * class load and swallows failures, leaving both fields null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

    /**
     * Handler field declared on the type of tnField, resolved once in the static block.
     */
    static private Field handlerField;

    /**
     * Field on Toast holding its internal object whose handler is replaced.
     */
    static private Field tnField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {}
    }

    public ToastCompat(Context context) {
        super(context);
    }

    public static void hook(Toast toast) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If the static lookup failed, tnField is null and this throws; the catch prints it
            // and the toast is left unchanged.
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // The original handler is passed into the wrapper instead of being thrown away.
            handlerField.set(tn, new HandlerWrapper(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
