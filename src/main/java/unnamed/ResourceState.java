/*
 * Holds mutable state for one resource: a name and title, a size array, visible, clickable and
 * enabled flags, an index, two more flags, a view container, a ViewFactory listener and a JSON
 * payload. Every method wraps a plain field read or write in the same timing check. It reads the
 * clock before and after, and prints the elapsed milliseconds plus a StringDecoder.decode result
 * only when the difference exceeds the fixed constant. The JSON payload is built lazily by
 * mergeJsonData and markJsonDone and dropped by clearJsonData. No method synchronizes, and no
 * method checks its arguments.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceState {

    private String name;
    /**
     * Null until mergeJsonData or markJsonDone runs, and null again after clearJsonData;
     * getJsonData hands out this reference itself, so a caller's edits change the held state.
     */
    private JSONObject jsonData;

    private String title;
    /**
     * Stored and returned by reference, so a caller that changes the array after setSizes, or
     * changes the array returned by getSizes, changes this object's sizes too.
     */
    private int[] sizes;
    private boolean visible;
    private boolean clickable;
    private int index;
    /**
     * Explicitly false, which matches the default that visible, clickable and enabled also start
     * with.
     */
    private boolean flag2 = false;
    private boolean flag1 = false;
    private boolean enabled;
    /**
     * Null until setContainer is called; getContainer returns it unchanged.
     */
    private ViewGroup container;
    private ViewFactory listener;

    public void clearJsonData() {
        // Start time for the elapsed-time check that every method repeats; the println below fires
        // only when the difference exceeds the constant.
        long time = System.currentTimeMillis();
        // After this, getJsonData returns null and the next mergeJsonData adopts its argument
        // instead of passing it to the copy routine.
        this.jsonData = null;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getFlag2() {
        long time = System.currentTimeMillis();
        boolean result = this.flag2;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void mergeJsonData(JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        // The first object is adopted by reference, so the caller's JSONObject becomes the held
        // one; a null argument here leaves jsonData null.
        if (this.jsonData == null) {
            this.jsonData = jsonObject;
        } else {
            // Once an object is held, the incoming object and the held one go to
            // DeviceReporter.copyJsonObject, incoming first, and the held reference stays the
            // same.
            DeviceReporter.copyJsonObject(jsonObject, this.jsonData);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long time = System.currentTimeMillis();
        this.visible = visible;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given, including null; getListener returns the same instance.
     */
    public void setListener(ViewFactory resourceInfoID) {
        long time = System.currentTimeMillis();
        this.listener = resourceInfoID;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getFlag1() {
        long time = System.currentTimeMillis();
        boolean result = this.flag1;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Zero until setIndex is called.
     */
    public int getIndex() {
        long time = System.currentTimeMillis();
        int result = this.index;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stored without checks; getTitle returns null until this has been called.
     */
    public void setTitle(String titleThemeColor) {
        long time = System.currentTimeMillis();
        this.title = titleThemeColor;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlag1(boolean flag1) {
        long time = System.currentTimeMillis();
        this.flag1 = flag1;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlag2(boolean flag2) {
        long time = System.currentTimeMillis();
        this.flag2 = flag2;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String zebraTitle) {
        long time = System.currentTimeMillis();
        this.name = zebraTitle;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setContainer stored, or null if it was never called.
     */
    public ViewGroup getContainer() {
        long time = System.currentTimeMillis();
        ViewGroup result = this.container;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getJsonData() {
        long time = System.currentTimeMillis();
        JSONObject result = this.jsonData;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates an empty object when none is held, so the put below always has a target, then marks
     * it by putting true under a decoded key.
     */
    public void markJsonDone() {
        long time = System.currentTimeMillis();
        if (this.jsonData == null) {
            this.jsonData = new JSONObject();
        }
        // put can throw JSONException; it is printed and swallowed, so the method returns normally
        // and any object created above stays in place.
        try {
            this.jsonData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same array instance given to setSizes, or null if none was set.
     */
    public int[] getSizes() {
        long time = System.currentTimeMillis();
        int[] result = this.sizes;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickable(boolean clickable) {
        long time = System.currentTimeMillis();
        this.clickable = clickable;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getVisible() {
        long time = System.currentTimeMillis();
        boolean result = this.visible;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted, including negatives; no range check happens.
     */
    public void setIndex(int i) {
        long time = System.currentTimeMillis();
        this.index = i;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getClickable() {
        long time = System.currentTimeMillis();
        boolean result = this.clickable;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContainer(ViewGroup container_) {
        long time = System.currentTimeMillis();
        this.container = container_;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewFactory getListener() {
        long time = System.currentTimeMillis();
        ViewFactory result = this.listener;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False until setEnabled(true) is called.
     */
    public boolean getEnabled() {
        long time = System.currentTimeMillis();
        boolean result = this.enabled;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null until setName is called.
     */
    public String getName() {
        long time = System.currentTimeMillis();
        String result = this.name;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long time = System.currentTimeMillis();
        this.enabled = enabled;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long time = System.currentTimeMillis();
        String result = this.title;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps the caller's array reference rather than a copy; null is accepted and later returned
     * by getSizes.
     */
    public void setSizes(int[] sizes) {
        long time = System.currentTimeMillis();
        this.sizes = sizes;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217743L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
