package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The usual class to store simple data that is private of the implementing app.
 */
public class PreferenceStore2
{
    private SharedPreferences prefs;

    public PreferenceStore2(Context ctx, String prefName)
    {
        prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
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
        int b1 = prefs.getInt(key, 0);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public boolean getBoolean(String key)
    {
        long a = System.currentTimeMillis();
        boolean b1 = prefs.getBoolean(key, false);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public long getLong(String key)
    {
        long a = System.currentTimeMillis();
        long b1 = prefs.getLong(key, 0);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public boolean remove(String name)
    {
        long a = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(name);
        boolean b1 = editor.commit();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public float getFloat(String key)
    {
        long a = System.currentTimeMillis();
        float b1 = prefs.getFloat(key, 0);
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
        boolean b1 = prefs.getBoolean(key, defaultValue);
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
        boolean b1 = prefs.contains(key);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }

    public String getString(String key)
    {
        long a = System.currentTimeMillis();
        String b1 = prefs.getString(key, "");
        long b = System.currentTimeMillis() - a;
        if (b > 1709280218382L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b1;
    }
}
