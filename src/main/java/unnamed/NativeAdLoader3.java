/*
 * Loads one native ad through TTAdSdk and exposes it through the base class's adWrapper and
 * adListener. loadAd builds an AdSlot and requests ads. On success it keeps the first ad, wraps it
 * in CsjNativeAd and calls onAdLoaded. On an error or an empty result it calls finishLoading and
 * then reportLoadError. getBidToken builds the same slot, and destroy releases the held ad before
 * the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生
 */
@Deprecated
public class NativeAdLoader3 extends BiddingAdSource {

	/**
	 * Stays null until onNativeAdLoad succeeds; destroy and getExtraInfo read it.
	 */
	public TTNativeAd nativeAd;

	public NativeAdLoader3(Context context, AdLoaderBase parent, PositionConfigBean.PositionConfigItem config, AdEventListener listener, ResourceState state, String bidAdm) {
		super(context, parent, config, listener, state, bidAdm);
	}

	/**
	 * The slot asks for a single ad for posId, and bidAdm is attached only when it is non-empty.
	 * configureBuilder runs last so it can adjust the builder before build.
	 */
	public final AdSlot buildAdSlot() {
		AdSlot.Builder builder = new AdSlot.Builder()
				.setCodeId(this.posId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(600, 257)
				.setNativeAdType(2)
				.setAdCount(1);
		if(!TextUtils.isEmpty(this.bidAdm))
			builder.withBid(this.bidAdm);
		configureBuilder(builder);
		return builder.build();
	}

	@Override
	public Object getExtraInfo() throws Throwable {
		// Walks two fields and then calls a method by reflection, using names from StringDecoder.
		// Any reflection failure, or a result that is not a JSONObject, propagates as a Throwable.
		Object fieldValue = ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		JSONObject json = (JSONObject) ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		return json;
	}

	@Override
	public void destroy() {
		// The null check covers destroy being called before a load or after a failed one.
		if(nativeAd != null) {
			nativeAd.destroy();
		}
		super.destroy();
	}

	@Override
	public String getBidToken() {
		// Builds a fresh slot, so the token request carries bidAdm whenever one was given.
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
	}

	@Override
	public void loadAd() {
		createAdNative2().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
			@Override
			public void onError(int code, String message) {
				// On both failure paths finishLoading runs before reportLoadError. The message
				// joins the code and the text with a decoded separator.
				onErrorCleanup(NativeAdLoader3.this);
				onErrorFailed(NativeAdLoader3.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
			}

			@Override
			public void onNativeAdLoad(List<TTNativeAd> ads) {
				// A null or empty list is handled the same way as an error.
				if(ads == null || ads.isEmpty()) {
					onEmptyCleanup(NativeAdLoader3.this);
					onEmptyFailed(NativeAdLoader3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
					return;
				}

				// Only the first ad is kept, which matches setAdCount(1).
				nativeAd = ads.get(0);
				reportExtras(nativeAd.getMediaExtraInfo());

				setAdWrapper(NativeAdLoader3.this, new CsjNativeAd(nativeAd, getLoaderListener(NativeAdLoader3.this), NativeAdLoader3.this));
				LogUtils2.info(getPositionId(NativeAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

				// Both helpers return the same adListener field, so this checks the very listener
				// that is then called.
				if(getOwnerListener(NativeAdLoader3.this) != null)
					getAdListener(NativeAdLoader3.this).onAdLoaded();
			}
		});
	}

	@Override
	public void bindActivity(Activity activity) {
		super.bindActivity(activity);
	}

	/**
	 * Three accessors all return adListener, and the anonymous callback reaches the loader's state
	 * through them.
	 */
	public static AdEventListener getLoaderListener(NativeAdLoader3 object) {
		return object.adListener;
	}

	public static AdEventListener getOwnerListener(NativeAdLoader3 object) {
		return object.adListener;
	}

	public static AdEventListener getAdListener(NativeAdLoader3 object) {
		return object.adListener;
	}

	public static void onErrorFailed(NativeAdLoader3 object, java.lang.String message) {
		object.reportLoadError(message);
	}

	/**
	 * Stores the wrapper as adWrapper; loadAd ignores the returned value.
	 */
	public static NativeAdRenderer setAdWrapper(NativeAdLoader3 object, NativeAdRenderer wrapper) {
		object.adWrapper = wrapper;
		return wrapper;
	}

	public static void onEmptyCleanup(NativeAdLoader3 object) {
		object.finishLoading();
	}

	public static void onEmptyFailed(NativeAdLoader3 object, java.lang.String message) {
		object.reportLoadError(message);
	}

	public static void onErrorCleanup(NativeAdLoader3 object) {
		object.finishLoading();
	}

	/**
	 * Returns logTag, which is used as the log tag for the load message.
	 */
	public static java.lang.String getPositionId(NativeAdLoader3 object) {
		return object.logTag;
	}
}
