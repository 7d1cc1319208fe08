/*
 * Classifies the running app by its channel string and the device manufacturer, comparing each
 * against constants produced by StringDecoder.decode. Channel checks read
 * ChannelUtil.getChannel(context), while resolveDeviceName, resolveAltDeviceName and
 * isKnownPlatform read the static Constants.channel instead, so the two sources can differ. The
 * group checks each test membership in a fixed set of eight decoded names, and
 * isEnvironmentSuspicious chains them after a twelve-entry list lookup, returning on the first
 * hit. isCompositeCheckPassed needs four separate conditions to hold at once, and no method keeps
 * state between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {
    /**
     * Decoded once when the class loads; matchesExpectedName compares against it, and
     * buildNameList adds it as the second list entry.
     */
    public static final String expectedName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Private and filled only by the static block below, so it holds exactly twelve entries before
     * any static method can run.
     */
    private static final List<String> knownNames = new ArrayList<>();

    static {
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true when the channel equals any of eight decoded names, false otherwise. The chain
     * of negated equals joined by && fails only when every comparison misses. Calling equals on
     * the channel means a null channel throws NullPointerException.
     */
    public static boolean isMatchingGroupOne(Context context) {
        String name = ChannelUtil.getChannel(context);
        if (!name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        // The decoded values on these two lines are not read again; the method's result depends
        // only on the membership test above.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String combined = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        return true;
    }

    /**
     * The constant is the receiver here, so a null channel yields false instead of throwing.
     */
    public static boolean matchesTertiaryName(Context context) {
        return tertiaryName.equals(ChannelUtil.getChannel(context));
    }

    /**
     * The channel is the receiver, so unlike matchesTertiaryName a null channel throws
     * NullPointerException.
     */
    public static boolean matchesExpectedName(Context context) {
        return ChannelUtil.getChannel(context).equals(expectedName);
    }

    /**
     * Same structure as isMatchingGroupOne with a different set of eight names: true only when the
     * channel matches one of them.
     */
    public static boolean isMatchingGroupTwo(Context context) {
        String name = ChannelUtil.getChannel(context);
        if (!name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String combined = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        return true;
    }

    /**
     * Same eight-way membership test as the other group checks, against its own names.
     */
    public static boolean isMatchingGroupThree(Context context) {
        String name = ChannelUtil.getChannel(context);
        if (!name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String combined = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        return true;
    }

    /**
     * Maps Constants.channel to a decoded name through seven ordered checks, returning the first
     * match or the final fallback. The context parameter is never read. Because the constant is
     * the receiver of equals, a null channel reaches the fallback.
     */
    public static String resolveDeviceName(Context context) {
        String channel = Constants.channel;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true as soon as any check matches, in this order: the knownNames list, then groups
     * two, four, one, three and five. Each group check fetches the channel again.
     * ArrayList.contains accepts null, but a null channel then throws in isMatchingGroupTwo.
     */
    public static boolean isEnvironmentSuspicious(Context context) {
        if (knownNames.contains(ChannelUtil.getChannel(context))) {
            return true;
        }
        if (isMatchingGroupTwo(context)) {
            return true;
        }
        if (isMatchingGroupFour(context)) {
            return true;
        }
        if (isMatchingGroupOne(context)) {
            return true;
        }
        if (isMatchingGroupThree(context)) {
            return true;
        }
        if (isMatchingGroupFive(context)) {
            return true;
        }
        return false;
    }

    /**
     * True only when all four conditions hold. The message line calls isKnownPlatform and
     * isMatchingGroupFour once, and the return line calls them again. In the return, && stops at
     * the first false value: for example, if isKnownPlatform is false, isMatchingGroupFour and
     * isManufacturerMatch are not called there.
     */
    public static boolean isCompositeCheckPassed(Context context) {
        // Read from the AppSettings singleton before any channel check, and used in both the
        // message and the result.
        boolean preferenceSet = AppSettings.getInstance().isPreferenceSet();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isKnownPlatform()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(preferenceSet).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isMatchingGroupFour(context)).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isManufacturerMatch());
        return isKnownPlatform() && preferenceSet && isMatchingGroupFour(context) && isManufacturerMatch();
    }

    /**
     * Null-tolerant for the same reason as matchesTertiaryName, since the decoded constant is the
     * receiver.
     */
    public static boolean matchesSecondaryName(Context context) {
        return secondaryName.equals(ChannelUtil.getChannel(context));
    }

    /**
     * Reads through the ComponentManager singleton each time, so the answer reflects that
     * component's current state.
     */
    public static boolean isComponentEnabled() {
        return ComponentManager.Companion.getInstance().getComponent().isEnabled();
    }

    /**
     * Eight-name membership test, also used by isEnvironmentSuspicious and isCompositeCheckPassed.
     */
    public static boolean isMatchingGroupFour(Context context) {
        String name = ChannelUtil.getChannel(context);
        if (!name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String combined = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        return true;
    }

    /**
     * Last of the group checks consulted by isEnvironmentSuspicious, and only reached when every
     * earlier check returned false.
     */
    public static boolean isMatchingGroupFive(Context context) {
        String name = ChannelUtil.getChannel(context);
        if (!name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String combined = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        return true;
    }

    /**
     * Works like resolveDeviceName: seven ordered checks against Constants.channel, then a
     * fallback. It takes no context, and its mappings come from separate decoded constants.
     */
    public static String resolveAltDeviceName() {
        String channel = Constants.channel;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Exact, case-sensitive comparison against Build.MANUFACTURER; a null manufacturer gives
     * false.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Always returns a fresh two-element list: the resolved name first, then expectedName. The
     * application context comes from AppHelper rather than a parameter.
     */
    public static List<String> buildNameList() {
        List<String> list = new ArrayList<>();
        list.add(resolveDeviceName(AppHelper.getApplication()));
        list.add(expectedName);
        return list;
    }

    /**
     * True when Constants.channel equals one of four decoded names. It reads the static channel
     * rather than ChannelUtil, so its answer does not depend on any context.
     */
    public static boolean isKnownPlatform() {
        String channel = Constants.channel;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }
}
