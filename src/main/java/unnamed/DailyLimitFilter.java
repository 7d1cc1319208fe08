/*
 * Tracks, per day, which ids have had an event with one specific ad type and tag, and uses that
 * set to pick a sampled status code. logEvent adds an id on a matching event and removes it on any
 * other event from the same module. reportStatus then checks that set for whitelisted pIds.
 * Neither method does anything until configure has received a non-empty whitelist, and both share
 * seenKeys, which resetIfNewDay clears when the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyLimitFilter implements AdLogger {
    private final int targetType = 20001;
    private final String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 means no day has been recorded yet, so the first call only stores today and does not
     * clear anything.
     */
    private int dayOfMonth = -1;

    private int sampleRate;
    private List<String> whitelist;
    /**
     * Holds ids added by a matching logEvent; it is cleared by resetIfNewDay and read by
     * reportStatus.
     */
    private  Set<String> seenKeys = new HashSet<>();
    /**
     * Stays false until configure receives a non-empty whitelist, so logEvent and reportStatus
     * both return early before then.
     */
    private boolean enabled = false;
    /**
     * Returns the key unchanged; every add, remove and lookup goes through it, so all three stay
     * consistent.
     */
    private String normalizeKey(String key) {
        return key;
    }

    private void resetIfNewDay() {
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_MONTH);

        // Only the day of month is compared: a stored 14 with today 15 clears the set and stores
        // 15.
        if (dayOfMonth == -1) {
            dayOfMonth = today;
        } else if (dayOfMonth != today) {
            seenKeys.clear();
            dayOfMonth = today;
        }
    }

    @Override
    public void logEvent(String pId,String id, String moduleName, int adType, String tag) {
        if(!enabled){
            return;
        }
        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(moduleName)){
            return;
        }
        resetIfNewDay();

        // Both the type and the tag must match for an add; any other event for the same id removes
        // it, so a later non-matching event undoes an earlier match.
        if (adType == targetType && targetTag.equals(tag)) {
            boolean added = seenKeys.add(normalizeKey(id));
            // Logs only when the id was not already present, so a repeat event within the same day
            // writes nothing.
            if (added) {
                AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id+"   "+pId);
            }
        } else {
            boolean removed = seenKeys.remove(normalizeKey(id));
            if (removed) {
                AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id+"   "+pId+adType+"  "+tag);
            }
        }
    }

    /**
     * Sets the sampling percentage and the id whitelist; filtering is enabled only for a non-empty whitelist.
     */
    public  void configure(int sampleRate, List<String> whitelist) {
        this.sampleRate= sampleRate;
        this.whitelist= whitelist;
        // A null or empty list disables filtering, but sampleRate and the list are still stored
        // and the settings are still logged.
        this.enabled = whitelist != null && whitelist.size() > 0;
        String wlStr = whitelist != null ? whitelist.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})+sampleRate+StringDecoder.decode(new byte[]{}, new byte[]{})+wlStr+StringDecoder.decode(new byte[]{}, new byte[]{})+(enabled?StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{}))+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logError(String pId,String id,  String tag) {

    }
    /**
     * Returns 5 when an id seen today under a whitelisted pId is picked by sampling, otherwise 0.
     */
    @Override
    public int reportStatus(String id,String moduleName,  String pId, boolean impressionTotal
            , boolean isStatus) {
        if (!enabled) {
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(moduleName)) {
            return 0;
        }
        // If either flag is true the method returns 0 before the whitelist or the set is checked.
        if(impressionTotal||isStatus){
            return 0;
        }
        // A null or empty pId, or a pId not in the whitelist, gives 0.
        if(TextUtils.isEmpty(pId)||whitelist==null||!whitelist.contains(pId)){
            return 0;
        }
        resetIfNewDay();

        boolean dataContain=seenKeys.contains(normalizeKey(id));
        if(dataContain){
            // nextInt(100) yields 0 to 99, so a sampleRate of 30 passes for 30 of the 100 values;
            // 0 never passes, and 100 or more always does.
            boolean percentage=new Random().nextInt(100)<sampleRate;
            if(percentage){
                AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                return 5;
            }else {
                AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            }
        }

        return 0;
    }
}
