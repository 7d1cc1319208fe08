/*
 * Tracks in-app purchase and VIP membership state and wraps the purchase server calls around it.
 * The constructor restores the cached expiry time, order number, last sync time and environment
 * fingerprint from an MMKV store, and the network callbacks later update those fields through the
 * static accessors. Results go to a Callback4 on success and to a ResultListener with an
 * ErrorResult2 code on failure. setUserId should run before the user-scoped requests (purchase,
 * user products, license restore), because userId stays null until it is set. Saved values are
 * tied to a fingerprint of the device and config, and fetchVipStatus drops the cache when that
 * fingerprint changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager {

    /**
     * Store name and key constants used by clearStore and persistExpireTime; the constructor and
     * the response handlers decode their own names inline instead of reading these fields.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderNoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String syncTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ApiClient buyApi;
    private Application application;
    private String userId;
    /**
     * Cached membership expiry; any value above 0 lets fetchVipStatus answer from memory without a
     * request.
     */
    private long vipExpireTime;
    private String orderNo;
    private long lastSyncTime;
    /**
     * Fingerprint saved with the last server result; it is read without a default, so
     * fetchVipStatus only compares it when it is non-empty.
     */
    private String lastFingerprint;

    /**
     * 构造初始化，传入Application并恢复本地状态
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.buyApi = new ApiClient(application);

        // 启动时恢复持久化的内购相关状态
        MMKV kv = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys give 0 for the expiry and "" for the order number, so a fresh install
        // starts with no membership and no redeemed code.
        vipExpireTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastSyncTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        orderNo = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        lastFingerprint = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 由设备信息、包名与配置拼接出当前环境指纹
     */
    private String computeFingerprint() {
        long st = System.currentTimeMillis();
        // Joins three parts with no separator: one field of the device-info JSON (optString yields
        // "" when it is absent), the package name, and the config flag printed as "true" or
        // "false". With a device field "D" and a package "P" on an enabled config, the result is
        // "DPtrue".
        String raw = DeviceInfoHelper3.getDeviceInfoJson(application)
                .optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + SdkCore.getPackageName() + SdkCore.getConfig().isEnabled();
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return raw;
    }

    /**
     * 设置订单号
     */
    public static String setOrderNo(InnerBuyManager innerBuyManager, String s) {
        long st = System.currentTimeMillis();
        // Static accessors like this one let the anonymous response handlers change fields.
        // Setters here only change memory; persisting is done separately by the caller.
        innerBuyManager.orderNo = s;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 返回绑定的 Application
     */
    public static Application getApplication(InnerBuyManager innerBuyManager) {
        long st = System.currentTimeMillis();
        Application application = innerBuyManager.application;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * 返回最后一次与服务端同步会员状态的时间戳
     */
    public static long getLastSyncTime(InnerBuyManager innerBuyManager) {
        long st = System.currentTimeMillis();
        long s = innerBuyManager.lastSyncTime;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 记录最新的有效期
     */
    public static long setVipExpireTime(InnerBuyManager innerBuyManager, long s) {
        long st = System.currentTimeMillis();
        // Changes only the in-memory expiry; saveExpireTime is the path that also writes it and
        // the fingerprint to the store.
        innerBuyManager.vipExpireTime = s;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 上报支付流程事件
     */
    private void trackEvent(String eventName, int from, int amt, String odId) {
        long st = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            // A JSONException only skips the remaining puts, so the event is still reported with
            // whatever fields were already added.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amt);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), odId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event goes out through the AdSdkInterface component that ComponentRegistry returns,
        // under a fixed event name.
        ComponentRegistry.getComponent(AdSdkInterface.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);

        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空内购相关的本地缓存
     */
    private void clearStore() {
        long st = System.currentTimeMillis();
        MMKV kv = MmkvHelper.getKvStore(storeName);
        // Wipes every key in the store, but the in-memory fields stay as they are; fetchVipStatus
        // resets them itself after calling this.
        kv.clearAll();
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向外部调用方开放的事件上报入口
     */
    public static void reportEvent(InnerBuyManager innerBuyManager, String eventName, int from, int amt, String odId) {
        long st = System.currentTimeMillis();
        // Public static entry to the private trackEvent, with its arguments passed through
        // unchanged.
        innerBuyManager.trackEvent(eventName, from, amt, odId);
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回当前环境指纹
     */
    public static String fingerprintOf(InnerBuyManager innerBuyManager) {
        long st = System.currentTimeMillis();
        String s = innerBuyManager.computeFingerprint();
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 更新并持久化会员过期时间
     */
    public static void saveExpireTime(InnerBuyManager innerBuyManager, long s) {
        long st = System.currentTimeMillis();
        // Delegates to persistExpireTime, so the in-memory field, the stored expiry and the stored
        // fingerprint all change together.
        innerBuyManager.persistExpireTime(s);
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新与服务端同步的时间记录
     */
    public static long setLastSyncTime(InnerBuyManager innerBuyManager, long s) {
        long st = System.currentTimeMillis();
        innerBuyManager.lastSyncTime = s;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 保存过期时间，并一同写入当前环境指纹
     */
    private void persistExpireTime(long expireTime) {
        long st = System.currentTimeMillis();
        this.vipExpireTime = expireTime;
        MMKV kv = MmkvHelper.getKvStore(storeName);
        // The fingerprint is written next to the expiry so that a later fetchVipStatus can tell
        // whether this expiry came from the same environment.
        kv.encode(expireTimeKey, expireTime);
        kv.encode(fingerprintKey, computeFingerprint());

        long et = System.currentTimeMillis() - st;
        if (et > 1709280218010L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置当前用户标识
     */
    public void setUserId(String s) {
        long st = System.currentTimeMillis();
        // Used as the user parameter in startPurchase, fetchUserProducts and restoreLicense.
        userId = s;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向服务端提交兑换码，并处理对应回调
     */
    public void redeemCode(String c, Callback4<String> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // 1. 参数校验
        if (TextUtils.isEmpty(c)) {
            // An empty or null code fails with -1 without touching the network. Only this branch
            // checks f for null; the later paths call f directly, so callers must pass a non-null
            // f whenever c is non-empty.
            if (f != null) {
                f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long et = System.currentTimeMillis() - st;
            if (et > 1709280218009L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 2. 本地已有记录时直接比对，不再请求服务端
        if (!TextUtils.isEmpty(orderNo)) {
            // Once a code has been redeemed, no request is sent. Submitting the same code again
            // succeeds, and any other code fails locally with code 2.
            if (orderNo.equals(c)) {
                s.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                f.onResult(new ErrorResult2(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long et = System.currentTimeMillis() - st;
            if (et > 1709280218009L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 3. 发送兑换请求并处理回调
        buyApi.postSingleText(c, new Response2.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long st = System.currentTimeMillis();
                // Server code 1 means accepted; 2 and 3 are passed on with their own numbers, and
                // any other value, including a missing field read as 0, becomes error 0.
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (code) {
                    case 1:
                        // The order number is set in memory and also written to the store, so the
                        // local check above still catches repeat submissions after a restart.
                        setOrderNo(InnerBuyManager.this, c);
                        MMKV kv = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), c);
                        s.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        f.onResult(new ErrorResult2(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        f.onResult(new ErrorResult2(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        f.onResult(new ErrorResult2(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long et = System.currentTimeMillis() - st;
                if (et > 1709280218009L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long st = System.currentTimeMillis();
                // A transport failure is reported as 500 with the Volley message, separate from
                // the server's own result codes.
                f.onResult(new ErrorResult2(500, error.getMessage()));

                long et = System.currentTimeMillis() - st;
                if (et > 1709280218009L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回当前用户标识
     */
    public String getUserId() {
        long st = System.currentTimeMillis();
        String s = userId;
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 拉取最新的VIP会员状态与过期时间信息
     */
    public void fetchVipStatus(Callback4<FunctionInnerBuy.VipInfo> s) {
        long st = System.currentTimeMillis();
        // 1. 环境指纹与上次保存的不一致时，清空本地缓存
        if (!TextUtils.isEmpty(lastFingerprint)) {
            String cur = computeFingerprint();
            if (!cur.equals(lastFingerprint)) {
                // Memory is reset next to the wiped store so the branches below fall through to a
                // fresh server query.
                clearStore();
                vipExpireTime = 0;
                orderNo = "";
                lastSyncTime = 0;
            }
        }
        // 2. 本地已有有效期记录时直接返回缓存
        if (vipExpireTime > 0) {
            FunctionInnerBuy.VipInfo vip = new FunctionInnerBuy.VipInfo();
            vip.setExpireTime(vipExpireTime);
            vip.setOrderNo(orderNo);
            s.onSuccess(vip);
            long et = System.currentTimeMillis() - st;
            if (et > 1709280218009L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 3. 上次同步时间满足复用条件时直接返回缓存
        if (lastSyncTime > 0 && ServerTime.isSameTimeSlot(System.currentTimeMillis(), lastSyncTime)) {
            FunctionInnerBuy.VipInfo vip = new FunctionInnerBuy.VipInfo();
            vip.setExpireTime(vipExpireTime);
            vip.setOrderNo(orderNo);
            s.onSuccess(vip);
            long et = System.currentTimeMillis() - st;
            if (et > 1709280218009L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 4. 向服务端查询
        buyApi.postEmptyPayload(new Response2.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long st = System.currentTimeMillis();
                // The order number and expiry are read with optString and optLong, so missing
                // fields become "" and 0.
                String od = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long exT = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An order number equal to a fixed sentinel string is stored as "" so that it
                // reads as no redemption.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(od)) {
                    od = "";
                }

                FunctionInnerBuy.VipInfo vip = new FunctionInnerBuy.VipInfo();
                vip.setExpireTime(exT);
                vip.setOrderNo(od);
                // Memory is updated before the store writes; the sync time is read back through
                // the getter so the stored value matches memory exactly.
                setVipExpireTime(InnerBuyManager.this, exT);
                setOrderNo(InnerBuyManager.this, od);
                setLastSyncTime(InnerBuyManager.this, System.currentTimeMillis());

                // 存入数据
                MMKV kv = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), exT);
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), od);
                // The current fingerprint is recomputed and saved with this result, so the next
                // call compares against the environment that produced it.
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastSyncTime(InnerBuyManager.this));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), fingerprintOf(InnerBuyManager.this));

                s.onSuccess(vip);
                long et = System.currentTimeMillis() - st;
                if (et > 1709280218008L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is still delivered through onSuccess with expiry 0 and an
                // empty order number, so callers never get a failure from this method. No sync
                // time is recorded, so the next call asks the server again.
                long st = System.currentTimeMillis();
                FunctionInnerBuy.VipInfo vip = new FunctionInnerBuy.VipInfo();
                vip.setExpireTime(0);
                vip.setOrderNo("");
                s.onSuccess(vip);

                long et = System.currentTimeMillis() - st;
                if (et > 1709280218009L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询全部商品列表
     */
    public void fetchProducts(Callback4<JSONArray> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // Passes a null product id to queryProductList, so the request goes out without a product
        // filter.
        queryProductList(null, s, f);
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按参数查询商品列表
     */
    public void queryProductList(String productId, Callback4<JSONArray> s, ResultListener f) {
        long st = System.currentTimeMillis();
        buyApi.postOptionalText(productId, res -> {
            long st1 = System.currentTimeMillis();
            // The list is taken from a single key of the response; a missing key or a value that
            // is not an array fails with -1.
            JSONArray arr = res.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (arr != null) {
                s.onSuccess(arr);
            } else {
                f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long et = System.currentTimeMillis() - st1;
            if (et > 1709280218010L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, err -> {
            long st1 = System.currentTimeMillis();
            // ErrorResult2.fromVolleyError builds the failure code and message from the Volley
            // error.
            f.onResult(ErrorResult2.fromVolleyError(err));

            long et = System.currentTimeMillis() - st1;
            if (et > 1709280218010L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起购买下单，支付方式只接受 0、1、2
     */
    public void startPurchase(Activity a, int p, FunctionInnerBuy.PurchaseParams i, Callback4<FunctionInnerBuy.PurchaseResult> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // Only methods 0, 1 and 2 are accepted; anything else fails with -1 and sends nothing.
        // Method 0 is then changed to 1, so the request and OrderResponseHandler only ever see 1
        // or 2; for example p = 0 is sent as 1.
        if (p != 0 && p != 1 && p != 2) {
            f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));

            long et = System.currentTimeMillis() - st;
            if (et > 1709280218009L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 支付方式 0 按 1 处理
        if (p == 0) p = 1;

        // 提交下单请求
        buyApi.reportEvent(userId, i.getProductId(), i.getProductType(), p, i.getExtra(), new OrderResponseHandler(this, f, p, s, a), err -> {
            // Before the failure goes to the caller, it is logged to AdTrackLogger with its code
            // and a fixed prefix joined to its message.
            long st1 = System.currentTimeMillis();
            ErrorResult2 r = ErrorResult2.fromVolleyError(err);
            AdTrackLogger.reportErrorCode(r.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getMessage());
            f.onResult(r);

            long et = System.currentTimeMillis() - st1;
            if (et > 1709280218010L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以当前顶层 Activity 和支付方式 1 发起购买
     */
    public void purchaseFromTopActivity(FunctionInnerBuy.PurchaseParams i, Callback4<FunctionInnerBuy.PurchaseResult> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // Uses whatever activity ActivityUtils reports as topmost at call time, with method 1 and
        // no choice of payment method.
        startPurchase(ActivityUtils.getTopActivity(), 1, i, s, f);
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询当前用户的商品记录
     */
    public void fetchUserProducts(Callback4<JSONArray> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // Sends the current userId, which is null if setUserId has not run; the response is parsed
        // the same way as in queryProductList.
        buyApi.postOptionalTextPlain(userId, res -> {
            long st1 = System.currentTimeMillis();
            JSONArray arr = res.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (arr != null) {
                s.onSuccess(arr);
            } else {
                f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long et = System.currentTimeMillis() - st1;
            if (et > 1709280218010L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, err -> {
            long st1 = System.currentTimeMillis();
            f.onResult(ErrorResult2.fromVolleyError(err));

            long et = System.currentTimeMillis() - st1;
            if (et > 1709280218010L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查所需应用是否已安装，请求服务端后保存有效期，解码返回的标识并初始化 SDK
     */
    public void restoreLicense(FunctionInnerBuy.PurchaseParams i, Callback4<FunctionInnerBuy.PurchaseResult> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // 检查所需应用是否已安装
        if (!PackageUtils.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Fails with -1 before any request when the required package is not installed on the
            // device.
            f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));

            long et = System.currentTimeMillis() - st;
            if (et > 1709280218009L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Sends the user id, the product id and the fixed number 2.
        buyApi.postTextAndNumber(userId, i.getProductId(), 2, new Response2.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long st1 = System.currentTimeMillis();
                // A null response fails with -1 before any field is read.
                if (response == null) {
                    f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));

                    long et = System.currentTimeMillis() - st1;
                    if (et > 1709280218008L) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Three fields are read: an encoded identifier, an opaque data string passed back
                // in the result, and the expiry, which defaults to 0 when absent.
                String code = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long exT = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 保存有效期
                saveExpireTime(InnerBuyManager.this, exT);

                // The expiry and fingerprint are already saved, so they stay stored even if the
                // decoding or the SDK setup below throws.
                try {
                    // Any exception from decoding, from initSdk or from the success callback
                    // itself lands in the catch block and is reported as -1.
                    String appId = StringCodec.decode(code);

                    // 用解码后的标识初始化 SDK
                    ComponentRegistry.getComponent(AdDisplayer.class).initSdk(SdkCore.getApplication(), appId);
                    FunctionInnerBuy.PurchaseResult status = new FunctionInnerBuy.PurchaseResult();
                    status.setData(data);
                    s.onSuccess(status);

                } catch (Exception e) {
                    e.printStackTrace();
                    f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                long et = System.currentTimeMillis() - st1;
                if (et > 1709280218008L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, err -> {
            long st1 = System.currentTimeMillis();
            // Transport errors are mapped by fromVolleyError; the expiry is not touched on this
            // path.
            f.onResult(ErrorResult2.fromVolleyError(err));

            long et = System.currentTimeMillis() - st1;
            if (et > 1709280218010L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询指定订单的状态
     */
    public void queryOrderStatus(String orderNoStr, Callback4<FunctionInnerBuy.OrderStatus> s, ResultListener f) {
        long st = System.currentTimeMillis();
        // Sends the given order number; the whole response body is mapped onto OrderStatus.
        buyApi.postOptionalTextOnly(orderNoStr, new Response2.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long st1 = System.currentTimeMillis();
                // fastjson fills OrderStatus from the response text, binding fields by name; a
                // null result from the parse is reported as a -1 failure.
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(response.toString(), FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    s.onSuccess(status);
                } else {
                    f.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                long et = System.currentTimeMillis() - st1;
                if (et > 1709280218008L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long st1 = System.currentTimeMillis();
                // Network failures follow the same ErrorResult2.fromVolleyError mapping as the
                // other product and order queries.
                f.onResult(ErrorResult2.fromVolleyError(error));

                long et = System.currentTimeMillis() - st1;
                if (et > 1709280218008L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1709280218009L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
