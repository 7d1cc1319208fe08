/*
 * Holds a named on/off flag whose enabled value may be unset. An unset value reads as off,
 * hasEnabled tells unset apart from false, and matchesName rejects empty names.
 */
package unnamed;

import android.text.TextUtils;

public class FeatureFlag {
    public Boolean enabled;
    public String name;

    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }

    public boolean hasEnabled() {
        return enabled != null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean matchesName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return TextUtils.equals(this.name, name);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
