/*
 * Keeps version codes to ignore in a private SharedPreferences file, stored as one string in
 * List.toString() form. addIgnoredVersion reads the current list, appends the code if absent and
 * writes the whole list back. getIgnoredVersions parses that string into a new mutable list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {

    /**
     * 保存配置的池子名称
     */
    private static final String PREFERENCE_NAME = "update_preference";

    private static SharedPreferences getPreferences() {
        return ActivityTracker2.getInstance().getContext().getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 添加忽略的版本号
     *
     * @param vc 需要忽略的 version code
     */
    public static void addIgnoredVersion(int vc) {
        List<String> list = getIgnoredVersions();
        // Duplicates are skipped: adding 12 to an empty store saves "[12]", and adding 12 again
        // writes nothing.
        if (!list.contains(String.valueOf(vc))) {
            list.add(String.valueOf(vc));
            getPreferences().edit().putString("ignoreVersions", list.toString()).apply();
        }
    }

    /**
     * 获取忽略的版本号
     *
     * @return version code 列表
     */
    public static List<String> getIgnoredVersions() {
        String versions = getPreferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(versions)) {
            return new ArrayList<>();
        }
        // Stored "[3, 7]" becomes "3, 7" here and then splits into "3" and "7".
        versions = versions.replace("[", "").replace("]", "");
        // List.toString() separates entries with ", "
        String[] verArr = versions.split(",\\s*");
        // Copied into an ArrayList because Arrays.asList is fixed-size and addIgnoredVersion
        // appends to the result.
        return new ArrayList<>(Arrays.asList(verArr));
    }
}
