/*
 * Builds short-drama analytics events and reports them through the Sensors Data SDK. Each public
 * tracker calls buildEventJson, which starts from buildBaseProperties and then adds the event
 * name, numeric type, module name, module order and search keywords. buildBaseProperties copies
 * drama fields from the DramaItem2 and, when DataCenter holds user data, adds ticket, balance,
 * recharge, level and episode details. The tracker then adds its own extra fields and passes the
 * object to sendEvent, which calls track under an event name that takes no input from the event.
 * No state is kept between calls: user data and read mode are read from the DataCenter singleton
 * each time.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策事件统计工具类
 * 用于追踪短剧相关的各种用户行为事件
 * 
 * 功能：
 * - 按事件类型构建并上报事件
 * - 自动添加共用属性
 */
public class DramaTracker {

    /**
     * 追踪基础事件（type = 1）
     *
     * @param item        短剧
     * @param moduleName  模块名称
     * @param moduleOrder 模块序号
     */
    public static void trackEvent1(
            DramaItem2 item,
            String moduleName,
            int moduleOrder
    ) {
        // Type 1 passes null as the search keywords. org.json's put removes a key when the value
        // is null, so this event carries no search-keyword property. If any put throws
        // JSONException, the empty catch ends the call before sendEvent, so nothing is reported
        // and the caller gets no signal.
        try {

            JSONObject jsonObject = buildEventJson(1, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, null, item);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪基础事件（type = 2）
     *
     * @param item        短剧
     * @param moduleName  模块名称
     * @param moduleOrder 模块序号
     */
    public static void trackEvent2(
            DramaItem2 item,
            String moduleName,
            int moduleOrder
    ) {
        // Same steps as trackEvent1 with type 2. Keywords are again null, so only the base
        // properties and the module fields are sent.
        try {

            JSONObject jsonObject = buildEventJson(2, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, null, item);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * Type 3 forwards searchKeywords, unlike types 1 and 2. A non-null keyword string appears on
     * the event, while null leaves that property out.
     */
    public static void trackEvent3(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {

            JSONObject jsonObject = buildEventJson(3, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪浮动红包事件（type = 7）
     */
    public static void trackEvent4(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String floatingRedpacketType,
            String redpacketPrice
    ) {
        // The type sent is 7, not 4. redpacketPrice and then floatingRedpacketType are added after
        // the common fields. Both are strings, so a null argument leaves its key out rather than
        // failing.
        try {

            JSONObject jsonObject = buildEventJson(7, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), redpacketPrice);

            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), floatingRedpacketType);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件54
     */
    public static void trackEvent54(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        // Type 54 carries only the common fields. It has the same signature as trackEvent8, 53 and
        // 56 to 59 and differs from them only in the type number given to buildEventJson.
        try {

            JSONObject jsonObject = buildEventJson(54, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * Type 8 carries only the common fields. A caller that needs extra properties has to use one
     * of the trackers that adds them.
     */
    public static void trackEvent8(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {

            JSONObject jsonObject = buildEventJson(8, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪广告 eCPM（type = 9）
     */
    public static void trackAdEcpm(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            double adEcpmNumber
    ) {
        // Type 9 plus the eCPM stored as a JSON number. org.json's put rejects NaN and infinite
        // doubles with JSONException, so such a value ends the call in the catch and the event is
        // never sent. An ordinary value such as 12.5 is stored as 12.5.
        try {

            JSONObject jsonObject = buildEventJson(9, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), adEcpmNumber);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * Type 56 with only the common fields; searchKeywords is left out when null.
     */
    public static void trackEvent56(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject jsonObject = buildEventJson(56, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * Type 57 with only the common fields, built and sent the same way as trackEvent56.
     */
    public static void trackEvent57(
            DramaItem2 item, String moduleName, int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject jsonObject = buildEventJson(57, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * Type 58 with only the common fields. A JSONException from any put means the event is not
     * sent.
     */
    public static void trackEvent58(
            DramaItem2 item, String moduleName, int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject jsonObject = buildEventJson(58, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * Type 59 with only the common fields, following the same build-then-send path as the other
     * single-type trackers.
     */
    public static void trackEvent59(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject jsonObject = buildEventJson(59, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪带字段值的事件
     */
    public static void trackWithField(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        // Type 5 reads its extra value from item.fieldValue, not from a parameter.
        // buildBaseProperties accepts a null item, but here item must be non-null. Otherwise a
        // NullPointerException is thrown, which the JSONException catch does not handle, so it
        // reaches the caller.
        try {
            JSONObject jsonObject = buildEventJson(5, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), item.fieldValue);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 追踪播放时长
     */
    public static void trackViewTime(
            DramaItem2 item, String moduleName, int moduleOrder,
            String searchKeywords, long viewTime
    ) {
        // Type 4 adds the viewing duration as a long. The method does no unit conversion, so the
        // value is sent in whatever unit the caller measured.
        try {
            JSONObject jsonObject = buildEventJson(4, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), viewTime);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪影票余额
     */
    public static void trackMovieTicketBalance(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            DramaTicketInfo movieTicketBalanceBean
    ) {
        // Type 6. Each field of movieTicketBalanceBean is added only when it differs from -1,
        // checked as an int, a double and a long respectively. A null bean sends just the common
        // fields. For example, count 3, amount -1.0 and timestamp -1 add only the count property.
        try {
            JSONObject jsonObject = buildEventJson(6, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            if (movieTicketBalanceBean != null) {

                if (movieTicketBalanceBean.count != -1) {

                    jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), movieTicketBalanceBean.count);

                }

                if (movieTicketBalanceBean.amount != -1.0) {

                    jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), movieTicketBalanceBean.amount);

                }

                if (movieTicketBalanceBean.timestamp != -1L) {

                    jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), movieTicketBalanceBean.timestamp);

                }

            }

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }

    }

    /**
     * 追踪50事件数据
     * 
     * 封装追踪事件50所需的参数，包括剧目信息、模块信息、弹窗信息等
     */
    public static class Track50Data {
        /**
         * Plain holder with public fields and no constructor. Unset fields keep Java defaults
         * (null, 0, false), and trackTrack50 sends those defaults as they are.
         */
        public DramaItem2 dramaItem;   // 剧目信息
        public String moduleName;      // 模块名称
        public int moduleOrder;        // 模块顺序
        public String searchKeywords;  // 搜索关键词
        public String popName;         // 弹窗名称
        public String ecpm;            // eCPM
        public boolean isClicked;      // 是否点击
        /**
         * Sent as a JSON int by both trackTrack50 and trackTrack51. The unit is chosen by the
         * caller.
         */
        public int viewTime;           // 弹窗查看时长
    }

    /**
     * 追踪51事件数据
     * 继承自Track50Data，专门用于追踪事件51
     * 包含弹窗按钮信息
     */
    public static class Track51Data extends Track50Data {
        /**
         * The only field Track51Data adds. The copy constructor leaves it null, so it must be
         * assigned before trackTrack51; if it stays null, the button property is removed from the
         * event.
         */
        public String popButton;       // 弹窗按钮名称
        
        /**
         * 从Track50Data构造，便于创建51事件时复用50事件的数据
         */
        public Track51Data(Track50Data base) {
            // Copies each Track50Data field one by one. dramaItem is a reference, so both holders
            // then share the same DramaItem2. Any field added to Track50Data needs a matching line
            // here, or it will keep its default in the copy.
            this.dramaItem = base.dramaItem;
            this.moduleName = base.moduleName;
            this.moduleOrder = base.moduleOrder;
            this.searchKeywords = base.searchKeywords;
            this.popName = base.popName;
            this.ecpm = base.ecpm;
            this.isClicked = base.isClicked;
            this.viewTime = base.viewTime;
        }
    }

    /**
     * 追踪50事件
     * 
     * @param data 包含事件所需的所有参数
     */
    public static void trackTrack50(Track50Data data) {
        // A null data throws NullPointerException on the first field read, and that exception
        // escapes the JSONException catch. Field values are copied into locals before the JSON is
        // built.
        try {
            // 从data中提取参数
            DramaItem2 item = data.dramaItem;
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            String popName = data.popName;
            String ecpm = data.ecpm;
            boolean isClicked = data.isClicked;
            int viewTime = data.viewTime;
            
            JSONObject jsonObject = buildEventJson(
                    50,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    moduleName, moduleOrder,
                    searchKeywords, item);
            // popName is always put; when it is null, org.json drops the key, so the event then
            // has no popup name.
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popName);
            // TextUtils.isEmpty is true for both null and an empty string, so an empty eCPM is
            // omitted rather than sent as an empty property.
            if (!TextUtils.isEmpty(ecpm)) {
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), ecpm);
            }
            // isClicked and viewTime are always added, even when the caller never set them. A
            // default holder therefore reports false and 0.
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), isClicked);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), viewTime);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪51事件
     * 
     * @param data 包含事件所需的所有参数（包括弹窗按钮信息）
     */
    public static void trackTrack51(Track51Data data) {
        // Same steps as trackTrack50, but with type 51 and popButton added right after popName.
        try {
            // 从data中提取参数
            DramaItem2 item = data.dramaItem;
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            String popName = data.popName;
            String ecpm = data.ecpm;
            boolean isClicked = data.isClicked;
            int viewTime = data.viewTime;
            String popButton = data.popButton;
            
            JSONObject jsonObject = buildEventJson(
                    51,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    moduleName, moduleOrder,
                    searchKeywords, item);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popButton);
            // Uses the same empty check as trackTrack50, so null or an empty eCPM is omitted,
            // while click flag and view time still follow.
            if (!TextUtils.isEmpty(ecpm)) {
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), ecpm);
            }
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), isClicked);

            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), viewTime);

            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件51（普通版本，不含eCPM）
     */
    public static void trackPopup51(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName,
            String popButton
    ) {
        // A lighter type 51 report that adds only popName and popButton. It has no eCPM, click
        // flag or view time, so its events carry fewer properties than those from trackTrack51.
        try {
            JSONObject object = buildEventJson(51, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder,
                    searchKeywords, item);
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popName);
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popButton);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件51（带eCPM版本）
     */
    public static void trackPopup51WithEcpm(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName,
            String popButton,
            String ecpm
    ) {
        try {
            JSONObject object = buildEventJson(51, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder,
                    searchKeywords, item);
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popName);
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popButton);
            // Unlike trackTrack51, the eCPM here is put without an empty check. An empty string is
            // sent as an empty property, while null drops the key.
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), ecpm);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件50（普通版本，不含eCPM）
     */
    public static void trackPopup50(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName
    ) {
        // A type 50 report with only popName added. It has no click flag or view time, unlike
        // trackTrack50.
        try {
            JSONObject object = buildEventJson(50, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder,
                    searchKeywords, item);
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popName);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件50（带eCPM版本）
     */
    public static void trackPopup50WithEcpm(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName,
            String ecpm
    ) {
        try {
            JSONObject object = buildEventJson(50, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder,
                    searchKeywords, item);
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), popName);
            // The eCPM is added unconditionally here, so an empty string is kept and null removes
            // the key. trackTrack50 skips both cases instead.
            object.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), ecpm);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件52（退出事件）
     */
    public static void trackQuit(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords, String quit
    ) {
        try {

            // Type 52. The quit argument is added under its own key after the common fields; a
            // null value leaves that key out.
            JSONObject jsonObject = buildEventJson(52, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), quit);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 追踪事件53
     */
    public static void trackEvent53(
            DramaItem2 item,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {

            // Type 53 with only the common fields, sent through the same path as the other
            // single-type trackers.
            JSONObject jsonObject = buildEventJson(53, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendEvent(jsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 构建统一事件 JSON
     * 包含：基础属性、事件名称与类型、模块信息、搜索词
     */
    private static JSONObject buildEventJson(int eventType, String eventName,
                                             String moduleName, int moduleOrder, String searchKeywords,
                                             DramaItem2 dramaItem) throws JSONException {
        // Base properties come first, and the event fields are then layered onto the same object.
        // put replaces an existing key, so if a base key matched one of these event keys, the
        // event value would win.
        JSONObject jsonObject = buildBaseProperties(dramaItem);

        // 事件名称
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), eventName);

        // 事件类型
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), eventType);

        // 模块名称
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), moduleName);

        // 模块序号
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), moduleOrder);

        // 搜索词
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), searchKeywords);

        // A new object is returned on each call, so callers can add their own properties without
        // affecting other events.
        return jsonObject;
    }

    /**
     * 构建基础属性（剧集信息+用户信息+共用属性）
     */
    private static JSONObject buildBaseProperties(DramaItem2 item) throws JSONException {
        // With a null item the result is an empty object. The drama, user, episode and read-mode
        // properties are all gathered after this check, so none of them are added.
        JSONObject jsonObject = new JSONObject();
        if (item == null) {
            return jsonObject;
        }

        // 剧集信息
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), String.valueOf(item.getDramaId()));
        // The drama id above is stored as a string via String.valueOf, while name, category,
        // source type and total episodes are put with the types their getters and fields return.
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), item.getName());
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), item.getDramaCategory());
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), item.dramaSourceType);
        jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), item.getTotalEpisodes());

        // 标签
        if (item.tagType == 1) {
            // tagType 1 and 2 each put a fixed decoded label. Any other value, such as 0, adds no
            // tag property at all.
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // This is a separate if, not an else-if. tagType cannot be both 1 and 2, so at most one
        // label is added.
        if (item.tagType == 2) {
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        // The DataCenter singleton accessor is held once in companion and reused below for both
        // the user data and the read mode.
        DataCenter.Companion companion = DataCenter.Companion;
        // ------------------- 用户信息 -------------------
        UserData userData = companion.getInstance().getUserData();
        // All user properties depend on this check, and so do current episode, episode id and
        // playlist name, even though those come from item. When getUserData returns null, those
        // episode fields are skipped too.
        if (userData != null) {
            // 当前影票数量
            int totalTickets = userData.currMovieTicket;
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), totalTickets);
            // 账户余额（格式化）
            UserData.BalanceInfo balanceInfo = userData.balanceInfo;
            // The balance is added only when balanceInfo is present. It passes through
            // AmountFormatter.format before being stored.
            if (balanceInfo != null) {
                double moneyValue = balanceInfo.balance;
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), AmountFormatter.format(moneyValue));
            }
            // Recharge total and recharge count are added together or not at all, depending on
            // userStatisticalData.
            if (userData.userStatisticalData != null) {
                // 累计充值金额
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), userData.userStatisticalData.totalRechargeAmount);
                // 充值次数
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), userData.userStatisticalData.rechargeCount);
            }
            // 用户经验值
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), userData.userExp);
            // 用户等级
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), userData.userLevel);
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), item.getCurrentEpisode());
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), item.getEpisodeId());
            String playlistInfo = item.playlistName;
            // The playlist name is added only when non-empty; null and an empty string both leave
            // the key out.
            if (!TextUtils.isEmpty(playlistInfo)) {
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), playlistInfo);
            }
        }

        // 共用属性
        int episodeNum = item.lastViewNo;
        // lastViewNo is added only when positive. For example, 5 is sent, while 0 or a negative
        // value is omitted. This check runs outside the user-data block.
        if (episodeNum > 0) {
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), episodeNum);
        }
        // Read mode is read from DataCenter and, like lastViewNo, is sent only when greater than
        // 0. It is added whether or not user data exists.
        int readModeInt = companion.getInstance().readModeInt();
        if (readModeInt > 0) {
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), readModeInt);
        }

        return jsonObject;
    }

    /**
     * 发送埋点事件到神策数据平台
     * debug 模式下额外生成格式化的 JSON 文本
     */
    private static void sendEvent(final JSONObject jsonObject) {
        // Every event is tracked under the name decoded here, which does not depend on the event,
        // so the JSON properties carry the type that tells events apart. The SDK instance is
        // fetched through sharedInstance on each call.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), jsonObject);

        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + JsonUtil.formatJson(jsonObject.toString());

        }
    }

}
