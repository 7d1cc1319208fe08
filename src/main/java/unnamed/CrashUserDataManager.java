/*
 * Keeps, per crash type from the com.apm.insight library, a list of attached user data and a list
 * of ignored data, plus an extra-info map and an optional crash filter. The add and remove methods
 * take a CrashType: ALL fans out to LAUNCH, JAVA, CUSTOM_JAVA, NATIVE, ANR and DART, while any
 * other type touches only its own list. Lists are created on first add, so the getters return null
 * for a type that was never added to, and a removal for such a type does nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.apm.insight.AttachUserData;
import com.apm.insight.CrashType;
import com.apm.insight.ICrashFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashUserDataManager {

    /**
     * Keys are concrete crash types only; ALL is never stored, because the public methods expand
     * it before any list is touched.
     */
    private Map<CrashType, List<AttachUserData>> userDataByType;
    private Map<CrashType, List<AttachUserData>> ignoredDataByType;
    /**
     * getExtraInfo hands out this map itself, so changes a caller makes to the result change the
     * stored extra info.
     */
    private Map<String, String> extraInfo;
    private ICrashFilter crashFilter;

    public CrashUserDataManager() {
        userDataByType = new HashMap<>();
        ignoredDataByType = new HashMap<>();
        extraInfo = new HashMap<>();
        crashFilter = null;
    }

    private void removeFromIgnoredData(CrashType type, AttachUserData ignoredDatum) {
        List<AttachUserData> list = ignoredDataByType.get(type);
        if (list != null) {
            // List.remove drops only the first equal element, so data added twice for a type needs
            // two removals.
            list.remove(ignoredDatum);
        }
    }


    private void addToUserData(CrashType launch, AttachUserData userDatum) {
        List<AttachUserData> list;
        // Creates and stores the list the first time a type is used; later calls append to it.
        // There is no duplicate check, so the same datum can appear more than once.
        if (this.userDataByType.get(launch) == null) {
            list = new ArrayList<>();
            this.userDataByType.put(launch, list);
        } else {
            list = this.userDataByType.get(launch);
        }
        list.add(userDatum);
    }

    private void removeFromUserData(CrashType crashType, AttachUserData userDatum) {
        List<AttachUserData> list = userDataByType.get(crashType);
        if (list != null) {
            list.remove(userDatum);
        }
    }

    private void addToIgnoredData(CrashType crashType, AttachUserData ignoredDatum) {
        List<AttachUserData> list;
        if (ignoredDataByType.get(crashType) == null) {
            list = new ArrayList<>();
            this.ignoredDataByType.put(crashType, list);
        } else {
            list = ignoredDataByType.get(crashType);
        }
        list.add(ignoredDatum);
    }

    public void removeIgnoredData(CrashType type, AttachUserData ignoredDatum) {
        if (type == CrashType.ALL) {
            removeFromIgnoredData(CrashType.LAUNCH, ignoredDatum);
            removeFromIgnoredData(CrashType.JAVA, ignoredDatum);
            removeFromIgnoredData(CrashType.CUSTOM_JAVA, ignoredDatum);
            removeFromIgnoredData(CrashType.NATIVE, ignoredDatum);
            removeFromIgnoredData(CrashType.ANR, ignoredDatum);
            // After clearing the five other types, reassigning type to DART lets the shared call
            // below cover the sixth type that ALL stands for.
            type = CrashType.DART;
        }
        removeFromIgnoredData(type, ignoredDatum);
    }

    public void setCrashFilter(ICrashFilter crashFilter) {
        this.crashFilter = crashFilter;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public void addExtraInfo(Map<? extends String, ? extends String> info) {
        // putAll overwrites any existing key with the new value, and a null map throws
        // NullPointerException.
        this.extraInfo.putAll(info);
    }

    public void removeUserData(CrashType type, AttachUserData userDatum) {
        if (type == CrashType.ALL) {
            removeFromUserData(CrashType.LAUNCH, userDatum);
            removeFromUserData(CrashType.JAVA, userDatum);
            removeFromUserData(CrashType.CUSTOM_JAVA, userDatum);
            removeFromUserData(CrashType.NATIVE, userDatum);
            removeFromUserData(CrashType.ANR, userDatum);
            // Same ALL expansion as removeIgnoredData: five explicit types here, then DART through
            // the common call.
            type = CrashType.DART;
        }
        removeFromUserData(type, userDatum);
    }

    public void addIgnoredData(AttachUserData ignoredDatum, CrashType type) {
        if (type == CrashType.ALL) {
            addToIgnoredData(CrashType.LAUNCH, ignoredDatum);
            addToIgnoredData(CrashType.JAVA, ignoredDatum);
            addToIgnoredData(CrashType.CUSTOM_JAVA, ignoredDatum);
            addToIgnoredData(CrashType.NATIVE, ignoredDatum);
            addToIgnoredData(CrashType.ANR, ignoredDatum);
            // ALL adds the datum to six separate lists, so removing it later with one concrete
            // type leaves it in the other five.
            type = CrashType.DART;
        }
        addToIgnoredData(type, ignoredDatum);
    }

    public void addUserData(AttachUserData userDatum, CrashType type) {
        if (type == CrashType.ALL) {
            addToUserData(CrashType.LAUNCH, userDatum);
            addToUserData(CrashType.JAVA, userDatum);
            addToUserData(CrashType.CUSTOM_JAVA, userDatum);
            addToUserData(CrashType.NATIVE, userDatum);
            addToUserData(CrashType.ANR, userDatum);
            // Same six-way expansion as addIgnoredData; DART is reached through the reassigned
            // type.
            type = CrashType.DART;
        }
        addToUserData(type, userDatum);
    }


    @Nullable
    public List<AttachUserData> getIgnoredData(CrashType type) {
        // Returns the stored list itself, or null if nothing was ever added for this type. A list
        // emptied by removals stays in the map and comes back empty rather than null.
        return ignoredDataByType.get(type);
    }

    @Nullable
    public List<AttachUserData> getUserData(CrashType type) {
        return userDataByType.get(type);
    }

    @Nullable
    public ICrashFilter getCrashFilter() {
        // Null until setCrashFilter is called, or after it is called with null.
        return crashFilter;
    }
}
