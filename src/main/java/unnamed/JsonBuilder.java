/*
 * Builds JSON property objects for analytics events and sends them through the Sensors Data SDK.
 * Each public track method starts from buildBaseProperties, passing either goods data or null. It
 * then adds a numeric code and a decoded type string, plus the page entry and any extra fields,
 * and hands the object to sendTrack. A JSONException from any put drops that event silently.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {

    /**
     * This is the key under which putPageEntry stores the page entry, and it is exposed publicly.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void sendTrack(final JSONObject properties) {
        // Every event goes out under the same decoded event name, so events are told apart only by
        // the code and type properties their callers add.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isEnabled()) {
            // the debug message is only built, never logged
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String trackTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = trackTag + JsonUtil.formatJson(properties.toString());
        }
    }

    /**
     * 构建基础属性
     */
    public static JSONObject buildBaseProperties(UserData.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject baseProp = new JSONObject();
        // With null goods, as every page and popup event passes, only the count property at the
        // end is written.
        if (null != goodConfig) {
            // The goods' price is its unitPrice, its length the member days it grants (MemberGoods has no
            // price/unitType/amount/discountPrice/productId/orderId of its own: the fields it has are used).
            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                try {
                    // Prices are parsed as BigDecimal, so a string such as "19.90" keeps its exact
                    // value and scale of 2. A string that cannot be parsed is printed and its key
                    // is left out, while the other keys are still written.
                    BigDecimal bigDecimal = new BigDecimal(goodConfig.unitPrice);
                    baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // memberDay is written as a double even when it is zero, unlike the price fields,
            // which are skipped when empty.
            double amount = goodConfig.memberDay;
            baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            if (!TextUtils.isEmpty(goodConfig.originalPrice)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(goodConfig.originalPrice);
                    baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goodConfig.firstPrice)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(goodConfig.firstPrice);
                    baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Member data comes from the DataCenter's cached payload. When nothing is cached, both
            // the member type and the pre-order id are left out.
            UserData.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getInstance().getCachedInfoPayload();
            if (null != userMemberInfo) {
                baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMemberInfo.memberType);
            }
            // payType is written with no emptiness check, unlike the commodity and pre-order ids
            // around it.
            baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.payType);
            if (!TextUtils.isEmpty(goodConfig.commodityId)) {
                baseProp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
            }
            if (null != userMemberInfo && !TextUtils.isEmpty(userMemberInfo.preOrderId)) {
                baseProp.put(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ),
                        userMemberInfo.preOrderId);
            }
        }
        // The count is written for every event, goods or not. When AppStateCache holds no state,
        // the value is 0.
        baseProp.put(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}
                ),
                AppStateCache.getState() != null ? AppStateCache.getState().count : 0);
        return baseProp;
    }

    public static void trackPageView(String activityPageEntry) {
        try {
            JSONObject props = buildBaseProperties(null);
            // trackPageView sends code 1. The other methods pair 51, 55, 2, 3, 4, 53 and 54 with
            // page action, page exit, goods event, goods action, goods purchase, popup show and
            // popup click respectively.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The page entry goes on after the base and type fields. If it is empty, the event is
            // still sent without it.
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackPageAction(String activityPageEntry) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackPageExit(String activityPageEntry) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackGoodsEvent(String activityPageEntry, UserData.MemberInfo.MemberGoods goodConfig) {
        try {
            // The goods object fills in prices, member days, pay type and ids. If it is null, this
            // event carries only the count, code and type.
            JSONObject props = buildBaseProperties(goodConfig);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackGoodsAction(String activityPageEntry, UserData.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject props = buildBaseProperties(goodConfig);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackGoodsPurchase(String activityPageEntry, UserData.MemberInfo.MemberGoods goodConfig, String supplierReturnDetail) {
        try {
            JSONObject props = buildBaseProperties(goodConfig);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            // The supplier detail is only added to purchase events, and only when it is non-empty.
            putSupplierReturnDetail(props, supplierReturnDetail);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackPopupShowWithName(String activityPageEntry, String popName) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // popName is put without a check. org.json's put removes the mapping when the value is
            // null, so a null name leaves no key rather than a null entry.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    public static void trackPopupButtonClick(String activityPageEntry, String popName, String popButton) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // The button label follows the same rule as popName: a null value produces no key.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            putPageEntry(props, activityPageEntry);
            sendTrack(props);
        } catch (JSONException ignored) {/*ignore*/}
    }

    private static void putPageEntry(JSONObject jsonObject, String activityPageEntry) throws JSONException {
        // A null or empty entry is skipped, so the event carries no page-entry key rather than an
        // empty string.
        if (null != jsonObject && !TextUtils.isEmpty(activityPageEntry)) {
            jsonObject.put(pageEntryKey, activityPageEntry);
        }
    }

    private static void putSupplierReturnDetail(JSONObject jsonObject, String supplierReturnDetail) throws JSONException {
        // This uses the same rule as putPageEntry: nothing is written for a null or empty detail.
        if (null != jsonObject && !TextUtils.isEmpty(supplierReturnDetail)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
        }
    }
}
