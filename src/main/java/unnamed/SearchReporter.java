/*
 * Reports the steps of a search flow as analytics events through SensorsDataAPI. Each public
 * method starts from buildBaseProperties, which reads the current user's data from DataCenter. It
 * then adds a step number, a decoded label and any search arguments, and passes the object to
 * sendTrack. A JSONException at any put drops that whole event without notice.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchReporter {

    /**
     * 进入搜索
     */
    public static void trackSearchEntry() {
        try {
            JSONObject properties = buildBaseProperties();
            
            // Step number 1 of the flow; the other reporting methods put 2, 3 and 4 here.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            sendTrack(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * 输入搜索词（搜索流程的第 2 步）
     */
    public static void reportSearchInput() {
        try {
            JSONObject properties = buildBaseProperties();
            
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            sendTrack(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * 提交搜索
     */
    public static void trackSearchSubmit(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // JSONObject.put with a null value removes the key, so a null keyword or source simply
            // leaves that property out of the event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);

            sendTrack(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * 查看搜索结果
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            // Stored as a plain int, so a search with zero results still carries the property with
            // value 0.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);

            sendTrack(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * 根据当前用户数据构建基础属性
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        UserData userData = DataCenter.Companion.sharedInstance().getUserData();
        // With no user data the event is still sent, carrying only the step fields and no user
        // properties.
        if (userData != null) {
            int currMovieTicket = userData.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);
            UserData.BalanceInfo balanceInfo = userData.balanceInfo;
            // The ticket count is already set before this check, so a user without balance info
            // still reports tickets but no balance.
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            // Each user property is added independently, so an event may carry any subset of
            // ticket count, balance and source type.
            if (userData.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userData.userStatisticalData.dramaSourceType);
            }
        }

        return properties;
    }

    /**
     * 发送埋点事件
     */
    private static void sendTrack(final JSONObject properties) {
        // This is the only track call in the class, so every event here goes out under this one
        // decoded event name, and the step number is what tells them apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebug()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}
