/*
 * Thin wrapper over one private SharedPreferences file named at construction. Each put writes one
 * key and commits it synchronously. remove also commits, and returns whether that write succeeded.
 * The typed getters read through typed, so a missing key or a value of another type gives the
 * default instead of an exception. contains only reports that the key exists, whatever its type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The usual class to store simple data that is private of the implementing app.
 */
public class PreferenceStore2
{
    /**
     * Opened once in the constructor; every method reads or edits this file.
     */
    private SharedPreferences prefs;

    public PreferenceStore2(Context ctx, String prefName)
    {
        prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * The value under key when it has the asked type, else the default: the hidden keys are all "", so values of
     * different types that callers keep under their own keys meet under one key here.
     */
    private <T> T typed(String key, Class<T> type, T defaultValue)
    {
        // The value is looked up as a plain Object in getAll rather than through getInt and the
        // like, which throw ClassCastException on a type mismatch. For example, after putLong("n",
        // 5L), getInt("n") finds a Long, fails isInstance(Integer) and returns 0.
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public void putInt(String key, int value)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes on the calling thread before returning; its success flag is dropped here,
        // as in the other put methods.
        editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void putLong(String key, long value)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getInt(String key)
    {
        long a = System.currentTimeMillis();
        // The default 0 covers both a missing key and one holding a non-Integer value.
        int b1 = typed(key, Integer.class, 0);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public boolean getBoolean(String key)
    {
        long a = System.currentTimeMillis();
        // Unlike getBoolean(key, defaultValue), a missing or non-Boolean value here always gives
        // false.
        boolean b1 = typed(key, Boolean.class, false);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public long getLong(String key)
    {
        long a = System.currentTimeMillis();
        long b1 = typed(key, Long.class, 0L);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public boolean remove(String name)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(name);
        // Unlike the put methods, this passes the commit result back: false means the removal was
        // not written.
        boolean b1 = editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public float getFloat(String key)
    {
        long a = System.currentTimeMillis();
        float b1 = typed(key, Float.class, 0f);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public void putString(String key, String value)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void putFloat(String key, float value)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        long a = System.currentTimeMillis();
        boolean b1 = typed(key, Boolean.class, defaultValue);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public void putBoolean(String key, boolean value)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean contains(String key)
    {
        long a = System.currentTimeMillis();
        // True for a key of any type, so contains can be true while getInt returns 0 because that
        // key holds a String.
        boolean b1 = prefs.contains(key);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public String getString(String key)
    {
        long a = System.currentTimeMillis();
        // A missing key or a non-String value gives the default rather than null.
        String b1 = typed(key, String.class, "");
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }
}
