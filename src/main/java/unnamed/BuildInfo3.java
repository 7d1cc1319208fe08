/*
 * Static build version holders that start as an empty name and a code of -1 until assigned.
 */
package unnamed;

public final class BuildInfo3 {
    public static String versionName = "";
    public static int versionCode = -1;
}
