/*
 * Wraps the TTAdSdk full screen video ad in the BiddingAdSource lifecycle: getBidToken asks the
 * SDK for a bidding token, loadAd requests an ad and wires it up when it arrives, and showAd plays
 * it in a given Activity. Loading is asynchronous. On success the callback stores the ad in
 * fullScreenVideoAd, reports its media extras and builds one interaction listener that forwards
 * show, click, skip, completion and close events to the inherited adListener. On failure it ends
 * the loading state and reports the error. showAd only acts after a successful load and before
 * destroy, which drops the stored ad. The static accessors read the inherited fields tag,
 * positionId, adListener, application and resourceState for the anonymous listener classes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdAdapter2 extends BiddingAdSource {
	/**
	 * Ad handed over by onFullScreenVideoAdLoad. It is null before any successful load and again
	 * after destroy. showAd and getExtraInfo both read it, and a later successful load replaces
	 * it.
	 */
	public TTFullScreenVideoAd fullScreenVideoAd;

	/**
	 * Created in the same load callback that sets fullScreenVideoAd and attached to the ad there.
	 * It is kept in a field so showAd can attach it again just before playback. destroy leaves it
	 * in place, but without an ad it is never attached.
	 */
	public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
	/**
	 * Passes every argument straight to BiddingAdSource and adds no state of its own, so both
	 * fields stay null until loadAd succeeds.
	 */
	public FullScreenVideoAdAdapter2(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState adSlotRequestInfo, String str) {
		super(context, adLoaderBase, positionConfigItem, adEventListener, adSlotRequestInfo, str);
	}

	/**
	 * The token request uses a slot built by the same createAdSlot that loadAd uses, so the token
	 * and the later load describe the same placement settings. The two trailing arguments are
	 * fixed literals. Whatever the SDK returns, including null, is passed back to the caller
	 * unchanged.
	 */
	@Override
	public String getBidToken() {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return biddingToken;
	}

	@Override
	public void loadAd() {
		long jCurrentTimeMillis = System.currentTimeMillis();
		// The request is asynchronous: loadAd returns as soon as it is issued. Every outcome
		// arrives later through the anonymous listener below, so callers must wait for onAdLoaded
		// or a load error and must not call showAd right away.
		createAdNative2().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int i, String str) {
				long jCurrentTimeMillis2 = System.currentTimeMillis();
				// getErrorTag and getErrorDetail both return tag, so the tag appears both as the
				// log tag and inside the message, followed by positionId, the numeric code and the
				// SDK message.
				LogUtils2.error(FullScreenVideoAdAdapter2.getErrorTag(FullScreenVideoAdAdapter2.this), toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdAdapter2.getErrorDetail(FullScreenVideoAdAdapter2.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdAdapter2.getErrorInfo(FullScreenVideoAdAdapter2.this) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + str);
				// The loading state is finished before reportLoadError runs, so anything reacting
				// to the failure report already sees loading as over.
				FullScreenVideoAdAdapter2.dismissAd(FullScreenVideoAdAdapter2.this);
				// The code and message are joined into a single string because reportLoadError
				// takes one text argument. For example, code 40001 and message "no fill" end up in
				// one string with the separator between them.
				FullScreenVideoAdAdapter2.notifyFailure(FullScreenVideoAdAdapter2.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
				long jCurrentTimeMillis3 = System.currentTimeMillis();
				if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1709280218306L) {
					System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
				}
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
				long jCurrentTimeMillis2 = System.currentTimeMillis();
				LogUtils2.info(FullScreenVideoAdAdapter2.getLoadTag(FullScreenVideoAdAdapter2.this), toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdAdapter2.getShowInfo(FullScreenVideoAdAdapter2.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdAdapter2.getLoadDetail(FullScreenVideoAdAdapter2.this));
				// Must come before the next line, which reads the ad back through this field
				// rather than through the parameter.
				FullScreenVideoAdAdapter2.this.fullScreenVideoAd = tTFullScreenVideoAd;
				// Passes the SDK's media extra info to the inherited reportExtras as soon as the
				// ad exists, before any listener hears that the ad is loaded.
				FullScreenVideoAdAdapter2.this.reportExtras(FullScreenVideoAdAdapter2.this.fullScreenVideoAd.getMediaExtraInfo());
				// A fresh AppDownloadListener is attached here, and showAd attaches another one
				// right before playback.
				FullScreenVideoAdAdapter2.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
				// One listener object serves the whole life of this ad. Each callback checks
				// adListener for null before forwarding, because all the paired accessors read
				// that same inherited field.
				FullScreenVideoAdAdapter2.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdClose() {
						long jCurrentTimeMillis3 = System.currentTimeMillis();
						LogUtils2.info(FullScreenVideoAdAdapter2.getCloseTag(FullScreenVideoAdAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
						if (FullScreenVideoAdAdapter2.getCloseListener(FullScreenVideoAdAdapter2.this) != null) {
							FullScreenVideoAdAdapter2.getCloseHandler(FullScreenVideoAdAdapter2.this).onAdRequested();
							FullScreenVideoAdAdapter2.getAdListener(FullScreenVideoAdAdapter2.this).onAdClosed();
						}
						long jCurrentTimeMillis4 = System.currentTimeMillis();
						if (jCurrentTimeMillis4 - jCurrentTimeMillis3 <= 1709280218292L) {
							return;
						}
						System.out.println((jCurrentTimeMillis4 - jCurrentTimeMillis3) + StringDecoder.decode(new byte[0], new byte[0]));
					}

					@Override
					public void onAdShow() {
						long jCurrentTimeMillis3 = System.currentTimeMillis();
						LogUtils2.info(FullScreenVideoAdAdapter2.getShowTag(FullScreenVideoAdAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdAdapter2.getShowDetail(FullScreenVideoAdAdapter2.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdAdapter2.getShowExtra(FullScreenVideoAdAdapter2.this));
						if (FullScreenVideoAdAdapter2.getShowListener(FullScreenVideoAdAdapter2.this) != null) {
							FullScreenVideoAdAdapter2.getShowHandler(FullScreenVideoAdAdapter2.this).onAdPrepared();
						}
						// getShowPayload and getShowCallback both return resourceState, so the
						// null test guards the getTitle call on that same object. If resourceState
						// is null, an empty string is passed instead of throwing.
						ContextSingleton.getInstance(FullScreenVideoAdAdapter2.getShowApplication(FullScreenVideoAdAdapter2.this)).process(FullScreenVideoAdAdapter2.getShowPayload(FullScreenVideoAdAdapter2.this) != null ? FullScreenVideoAdAdapter2.getShowCallback(FullScreenVideoAdAdapter2.this).getTitle() : "");
						long jCurrentTimeMillis5 = System.currentTimeMillis();
						if (jCurrentTimeMillis5 - jCurrentTimeMillis3 <= 1709280218292L) {
							return;
						}
						System.out.println((jCurrentTimeMillis5 - jCurrentTimeMillis3) + StringDecoder.decode(new byte[0], new byte[0]));
					}

					@Override
					public void onAdVideoBarClick() {
						long jCurrentTimeMillis3 = System.currentTimeMillis();
						LogUtils2.info(FullScreenVideoAdAdapter2.getClickTag(FullScreenVideoAdAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
						if (FullScreenVideoAdAdapter2.getClickListener(FullScreenVideoAdAdapter2.this) != null) {
							FullScreenVideoAdAdapter2.getClickHandler(FullScreenVideoAdAdapter2.this).onAdClicked();
						}
						long jCurrentTimeMillis4 = System.currentTimeMillis();
						if (jCurrentTimeMillis4 - jCurrentTimeMillis3 <= 1709280218292L) {
							return;
						}
						System.out.println((jCurrentTimeMillis4 - jCurrentTimeMillis3) + StringDecoder.decode(new byte[0], new byte[0]));
					}

					@Override
					public void onSkippedVideo() {
						long jCurrentTimeMillis3 = System.currentTimeMillis();
						LogUtils2.info(FullScreenVideoAdAdapter2.getSkipTag(FullScreenVideoAdAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
						if (FullScreenVideoAdAdapter2.getSkipListener(FullScreenVideoAdAdapter2.this) != null) {
							FullScreenVideoAdAdapter2.getSkipHandler(FullScreenVideoAdAdapter2.this).onSkippedVideo();
						}
						long jCurrentTimeMillis4 = System.currentTimeMillis();
						if (jCurrentTimeMillis4 - jCurrentTimeMillis3 <= 1709280218292L) {
							return;
						}
						System.out.println((jCurrentTimeMillis4 - jCurrentTimeMillis3) + StringDecoder.decode(new byte[0], new byte[0]));
					}

					@Override
					public void onVideoComplete() {
						long jCurrentTimeMillis3 = System.currentTimeMillis();
						LogUtils2.info(FullScreenVideoAdAdapter2.getCompleteTag(FullScreenVideoAdAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
						if (FullScreenVideoAdAdapter2.getCompleteListener(FullScreenVideoAdAdapter2.this) != null) {
							FullScreenVideoAdAdapter2.getCompleteHandler(FullScreenVideoAdAdapter2.this).onAdPending();
						}
						ContextSingleton.getInstance(FullScreenVideoAdAdapter2.getCompleteApplication(FullScreenVideoAdAdapter2.this)).flush();
						long jCurrentTimeMillis5 = System.currentTimeMillis();
						if (jCurrentTimeMillis5 - jCurrentTimeMillis3 <= 1709280218292L) {
							return;
						}
						System.out.println((jCurrentTimeMillis5 - jCurrentTimeMillis3) + StringDecoder.decode(new byte[0], new byte[0]));
					}
				};
				// Attaching here lets events reach adListener even if the ad is shown by some path
				// other than showAd. showAd attaches the same object again.
				FullScreenVideoAdAdapter2.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter2.this.interactionListener);
				// getLoadListener and getAdLoadedListener both return adListener. The check keeps
				// a missing listener from throwing after the ad is already stored, which would
				// otherwise leave a usable ad with no loaded notice.
				if (FullScreenVideoAdAdapter2.getLoadListener(FullScreenVideoAdAdapter2.this) != null) {
					FullScreenVideoAdAdapter2.getAdLoadedListener(FullScreenVideoAdAdapter2.this).onAdLoaded();
				}
				long jCurrentTimeMillis3 = System.currentTimeMillis();
				if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1709280218306L) {
					System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
				}
			}

			@Override
			public void onFullScreenVideoCached() {
				long jCurrentTimeMillis2 = System.currentTimeMillis();
				LogUtils2.info(FullScreenVideoAdAdapter2.getCachedTag(FullScreenVideoAdAdapter2.this), toString() + StringDecoder.decode(new byte[0], new byte[0]));
				long jCurrentTimeMillis3 = System.currentTimeMillis();
				if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1709280218306L) {
					System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
				}
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
				long jCurrentTimeMillis2 = System.currentTimeMillis();
				long jCurrentTimeMillis3 = System.currentTimeMillis();
				if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1709280218306L) {
					System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
				}
			}
		});
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	@Override
	public AdSourceType getAdSourceType() {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdSourceType adSourceType = AdSourceType.INTERACTION;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adSourceType;
	}

	@Override
	public void showAd(Activity activity) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
		if (tTFullScreenVideoAd != null && activity != null) {
			tTFullScreenVideoAd.setDownloadListener(new AppDownloadListener());
			// interactionListener is set in the same load callback that set fullScreenVideoAd, so
			// after a completed success callback it belongs to the ad being shown.
			this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
			this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
		}
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	@Override
	public boolean isReady() {
		long jCurrentTimeMillis = System.currentTimeMillis();
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return false;
	}

	@Override
	public void destroy() {
		long jCurrentTimeMillis = System.currentTimeMillis();
		super.destroy();
		if (this.fullScreenVideoAd != null) {
			this.fullScreenVideoAd = null;
		}
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	@Override
	public Object getExtraInfo() throws Throwable {
		long jCurrentTimeMillis = System.currentTimeMillis();
		// Walks two internal fields of the SDK ad object and calls a method that yields the extras as JSON
		JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return jSONObject;
	}

	/**
	 * Static bridge that lets the anonymous listener call reportLoadError on the outer adapter.
	 * The message string is passed along unchanged.
	 */
	public static void notifyFailure(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2, String str) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		fullScreenVideoAdAdapter2.reportLoadError(str);
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	/**
	 * Static bridge to finishLoading, which the error callback runs before notifyFailure.
	 */
	public static void dismissAd(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		fullScreenVideoAdAdapter2.finishLoading();
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	/**
	 * Returns tag. The error log uses it both as the log tag and as the first part of the message.
	 */
	public static String getErrorTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns the same tag field as getErrorTag, not a separate detail value.
	 */
	public static String getErrorDetail(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns positionId, which the error log prints right after the tag.
	 */
	public static String getErrorInfo(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.positionId;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns tag for use as the load log's tag.
	 */
	public static String getLoadTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns tag again, so the success log repeats the tag inside its message before positionId.
	 */
	public static String getShowInfo(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns positionId, which ends the success log line.
	 */
	public static String getLoadDetail(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.positionId;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns tag for the close event's log line.
	 */
	public static String getCloseTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns adListener and serves only as the null test before the close events are forwarded.
	 */
	public static AdEventListener getCloseListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns the same adListener, which receives onAdRequested on close.
	 */
	public static AdEventListener getCloseHandler(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns adListener for the null test in the skip callback.
	 */
	public static AdEventListener getSkipListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns tag for the skip event's log line.
	 */
	public static String getSkipTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns adListener, which receives onSkippedVideo.
	 */
	public static AdEventListener getSkipHandler(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns adListener for the null test in the click callback.
	 */
	public static AdEventListener getClickListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns tag for the click event's log line.
	 */
	public static String getClickTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns adListener, which receives onAdClicked.
	 */
	public static AdEventListener getClickHandler(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns adListener for the null test in the show callback.
	 */
	public static AdEventListener getShowListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns tag for the show event's log tag.
	 */
	public static String getShowTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns tag, which the show message puts ahead of positionId.
	 */
	public static String getShowDetail(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns positionId, the last part of the show message.
	 */
	public static String getShowExtra(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.positionId;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns adListener, which receives onAdPrepared.
	 */
	public static AdEventListener getShowHandler(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns the inherited application, used to get the ContextSingleton instance when the ad is
	 * shown.
	 */
	public static Application getShowApplication(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		Application application = fullScreenVideoAdAdapter2.application;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return application;
	}

	/**
	 * Returns resourceState, which the show callback tests for null.
	 */
	public static ResourceState getShowPayload(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		ResourceState adContainer = fullScreenVideoAdAdapter2.resourceState;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adContainer;
	}

	/**
	 * Returns the same resourceState, whose title is read once getShowPayload has found it
	 * non-null.
	 */
	public static ResourceState getShowCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		ResourceState adContainer = fullScreenVideoAdAdapter2.resourceState;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adContainer;
	}

	/**
	 * Returns adListener for the null test in the completion callback.
	 */
	public static AdEventListener getCompleteListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns adListener, which receives onAdPending.
	 */
	public static AdEventListener getCompleteHandler(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns tag for the completion log line.
	 */
	public static String getCompleteTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns the inherited application, used to get the ContextSingleton instance that flush runs
	 * on after completion.
	 */
	public static Application getCompleteApplication(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		Application application = fullScreenVideoAdAdapter2.application;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return application;
	}

	/**
	 * Returns tag for the cache notice log.
	 */
	public static String getCachedTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		String str = fullScreenVideoAdAdapter2.tag;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	/**
	 * Returns adListener, which receives onAdClosed right after onAdRequested.
	 */
	public static AdEventListener getAdListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns adListener, which receives onAdLoaded at the end of the success path.
	 */
	public static AdEventListener getAdLoadedListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}

	/**
	 * Returns adListener for the null test that guards onAdLoaded.
	 */
	public static AdEventListener getLoadListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
		long jCurrentTimeMillis = System.currentTimeMillis();
		AdEventListener adEventListener = fullScreenVideoAdAdapter2.adListener;
		long jCurrentTimeMillis2 = System.currentTimeMillis();
		if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1709280218289L) {
			System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return adEventListener;
	}
}
