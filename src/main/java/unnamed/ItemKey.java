/*
 * Holds a list of config items with a kind, weight, threshold, category and name, all fixed at
 * construction. Its hash uses only kind, name and category, and goes through the public static
 * hashKey, so the same hash can be computed from those three values without an instance.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ItemKey {
    private final List<ConfigItem> items;
    private final char kind;
    private final double weight;
    private final double threshold;
    private final String category;
    private final String name;

    public ItemKey(List<ConfigItem> items, char kind, double weight, double threshold, String category, String name) {
        this.items = items;
        this.kind = kind;
        this.weight = weight;
        this.threshold = threshold;
        this.category = category;
        this.name = name;
    }

    @Override public int hashCode() {
        return hashKey(kind, name, category);
    }

    /**
     * Uses the usual 31-multiplier combination. For kind 'a' (97) with key and group both "x"
     * (hash 120), it gives 97, then 3007 + 120 = 3127, then 96937 + 120 = 97057. A null key or
     * group throws.
     */
    public static int hashKey(char kind, String key, String group) {
        int result = 0;
        result = 31 * result + kind;
        result = 31 * result + key.hashCode();
        result = 31 * result + group.hashCode();
        return result;
    }

    public double getThreshold() {
        return threshold;
    }

    public List<ConfigItem> getItems() {
        return items;
    }
}
