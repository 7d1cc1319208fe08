/*
 * Reads the device's line-1 number from TelephonyManager, runs it through a list of pattern and
 * replacement pairs, and wraps a contact's id, name and numbers as JSON. getPhoneNumber and
 * getRawPhoneNumber share matchPhoneNumber, which first strips whatever NON_DIGIT_PATTERN matches
 * and then applies the first pattern that matches the whole remaining string. getPhoneNumber uses
 * that match only as a gate and returns the formatted original input. ContactInfo is filled by
 * callers and serialized either as a mobiles list or as a full record.
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactsUtil {
    private static final String TAG = "ContactsUtil";

    /**
     * Every match of this pattern is removed from the input before any repair pair is tried.
     */
    private static final Pattern NON_DIGIT_PATTERN = Pattern.compile("");

    private ContactsUtil() {
    }

    public static String getPhoneNumber(TelephonyManager tManager) {
        String wrPhoneNumber = tManager.getLine1Number();
        // A missing or empty line-1 number yields an empty string, never null.
        if (TextUtils.isEmpty(wrPhoneNumber)) {
            return "";
        }

        List<Pair<Pattern, String>> pairList = new ArrayList<>();
        // Each pair is a pattern that must match the whole string and a replacement, where "$2"
        // stands for that pattern's second capture group; for a pattern (a)(b) and input "ab" the
        // result would be "b".
        pairList.add(Pair.create(Pattern.compile(""), "$2"));

        // The repaired value only decides success, because the number returned is PhoneFormatter's
        // output for the unmodified wrPhoneNumber.
        String mPhoneNumber = matchPhoneNumber(wrPhoneNumber, pairList);
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            return PhoneFormatter.formatNumber(wrPhoneNumber);
        } else {
            return "";
        }
    }

    public static String getRawPhoneNumber(TelephonyManager tManager) {
        String wrPhoneNumber = tManager.getLine1Number();
        if (TextUtils.isEmpty(wrPhoneNumber)) {
            return "";
        }

        List<Pair<Pattern, String>> pairList = new ArrayList<>();
        pairList.add(Pair.create(Pattern.compile(""), "$2"));

        // Unlike getPhoneNumber, this returns null when no pair matches, and an empty string only
        // for an empty line-1 number.
        String mPhoneNumber = matchPhoneNumber(wrPhoneNumber, pairList);
        return mPhoneNumber;
    }

    /**
     * Returns null for a null or empty list, an empty number, or when no pattern matches the
     * cleaned string; pairs are tried in list order and the first whole-string match wins.
     */
    private static String matchPhoneNumber(String dPhoneNumber, List<Pair<Pattern, String>> dRepairList) {
        if (dRepairList == null || dRepairList.size() == 0 || StringUtils.isEmpty(dPhoneNumber)) {
            return null;
        } else {
            Matcher digitsMatcher = NON_DIGIT_PATTERN.matcher(dPhoneNumber);
            String digits = digitsMatcher.replaceAll("");
            for (Pair<Pattern, String> fixup : dRepairList) {
                Matcher matcher = fixup.first.matcher(digits);
                if (matcher.matches()) {
                    // matches() has already confirmed that the entire string matches, so
                    // replaceAll swaps the whole string for the expanded replacement in one step.
                    return matcher.replaceAll(fixup.second);
                }
            }
        }
        return null;
    }

    /**
     * numbers starts as an empty list, so callers add to it instead of assigning a new one.
     */
    public static class ContactInfo {
        public String contactId;
        public List<String> numbers = new ArrayList<>();
        public String contactName;

        public ContactInfo() {
        }

        public ContactInfo(String contactId, String contactName) {
            this.contactId = contactId;
            this.contactName = contactName;
        }

        /**
         * Returns null unless name, id and at least one number are present; the only key is
         * mobiles, and numbers whose formatted form is empty are dropped, so the array can be
         * empty even when numbers is not.
         */
        public JSONObject toMobilesJson() {
            if (StringUtils.isEmpty(contactName) || numbers.isEmpty() || numbers.size() == 0 || StringUtils.isEmpty(contactId)) {
                return null;
            } else {
                JSONObject phoneNumsJson = new JSONObject();
                try {
                    JSONArray mobilesJsonArray = new JSONArray();
                    for (String number: numbers) {
                        String phoneNumber = PhoneFormatter.formatNumber(number);
                        if (!StringUtils.isEmpty(phoneNumber)) {
                            mobilesJsonArray.put(phoneNumber);
                        }
                    }
                    phoneNumsJson.put("mobiles", mobilesJsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return phoneNumsJson;
            }
        }

        /**
         * Follows the same null rule as toMobilesJson, but numbers are copied unformatted under
         * contact_number, next to contact_name and contact_id.
         */
        public JSONObject toJson() {
            if (StringUtils.isEmpty(contactName) || ListUtils.isEmpty(numbers) || StringUtils.isEmpty(contactId)) {
                return null;
            } else {
                JSONObject contactNumberJson = new JSONObject();
                try {
                    contactNumberJson.put("contact_name", contactName);
                    contactNumberJson.put("contact_id", contactId);
                    JSONArray numberarray = new JSONArray();
                    for (String number: numbers) {
                        numberarray.put(number);
                    }
                    contactNumberJson.put("contact_number", numberarray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return contactNumberJson;
            }
        }

    }

}
