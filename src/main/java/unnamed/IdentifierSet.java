package unnamed;

import android.content.SharedPreferences;

/**
 * The analytics identifiers' settings: whether sending is off, the preferences they live in, the key of the cdid.
 */
public class IdentifierSet {
    /**
     * Public fields start as false and null; whoever builds the set fills them.
     */
    public boolean sendDisabled;
    public SharedPreferences preferences;
    public String identifierKey;
}
