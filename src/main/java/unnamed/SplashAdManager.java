/*
 * One singleton does two jobs. The first moves a splash ad view from where it sits into a smaller
 * box near a bottom corner of a container with a scale-and-move animation, then re-hosts it in an
 * overlay FrameLayout that the caller gets back. The second gets a device identifier: requestId
 * serves a value cached in KeyValueStore or starts fetchId, which asks MiitHelper or AnmsIdLoader
 * depending on the app config. Results go to reportResult, which sends one persisted analytics
 * event, and to storeId, which saves the id, runs the caller's callback and schedules a status
 * check. The static requestStartTime marks a request in flight and times it.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.SoftReference;

public class SplashAdManager {
    /**
     * Volatile so the double-checked locking in both getInstance methods publishes a fully built
     * object to other threads.
     */
    public static volatile SplashAdManager instance;
    public boolean animating;
    /**
     * 0 puts the box at the left margin; any other value, including the starting 1, puts it
     * against the right edge.
     */
    public int alignment;
    public int animationDuration;
    /**
     * Fallback container size, used by animateToContainer when the container reports a width or
     * height of 0 because it has not been laid out yet.
     */
    public int defaultHeight;
    public int defaultWidth;
    public int[] location;
    public int marginBottom;
    public int marginLeft;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    /**
     * Size in pixels of the box the view shrinks into; both start at 0, which would scale the view
     * to nothing.
     */
    public int targetHeight;
    public int targetWidth;
    public boolean ready;

	/**
	 * Cached identifier read from storage in the Context constructor; when non-empty, requestId
	 * answers from it at once.
	 */
	private String deviceId;
	private KeyValueStore storage;

	/**
	 * -1 means no identifier request is outstanding; otherwise it holds the elapsedRealtime of the
	 * request start. It is static, so every instance shares it, and reportResult puts it back to
	 * -1.
	 */
	public static long requestStartTime = -1;

	/**
	 * Read from storage and written back there, so the one-time event stays one-time across
	 * process restarts.
	 */
	private boolean reported; // 是否上报过数据
	private boolean needsRetry; // 是否需要重试
	/**
	 * Not persisted, so the background refresh in loadOnce runs at most once per instance per
	 * process.
	 */
	private boolean started = false; // loadOnce是否已执行

    public interface SplashAdListener {
        void onAnimationEnd();

        void onAnimationStart(int i);
    }

    /**
     * Needs SdkCore.getApplication() to be ready for the dp conversions (16 dp side margin, 100 dp
     * bottom margin). This constructor leaves storage and deviceId null, and storeId, reportResult
     * and getStorage all dereference storage.
     */
    public SplashAdManager() {
        this.location = new int[2];
        this.animating = false;
        Application application = SdkCore.getApplication();
        this.marginLeft = ViewUtils.dp2px(application, 16.0f);
        this.marginBottom = ViewUtils.dp2px(application, 100.0f);
        this.alignment = 1;
        this.animationDuration = 300;
    }

    /**
     * Whichever getInstance runs first builds the singleton. If this no-argument one wins, later
     * getInstance(Context) calls return that instance, which has no storage. The catch only times
     * the failure and rethrows it.
     */
    public static SplashAdManager getInstance() {
        SplashAdManager splashAdManager;
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (SplashAdManager.class) {
                    if (instance == null) {
                        instance = new SplashAdManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280218317L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        splashAdManager = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdManager;
    }

    /**
     * Only the ad and view references are dropped; layout settings such as margins, target size
     * and alignment are kept.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        this.splashAdRef = null;
        this.splashView = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the overlay at once, but the view only moves into it in onAnimationEnd. A null view
     * or a null container returns null and starts nothing.
     */
    public ViewGroup animateToContainer(final View view, final ViewGroup container, final SplashAdListener listener) {
        long start = System.currentTimeMillis();
        if (view == null || container == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] position = new int[2];
        // Screen position of the view's original spot, captured before reparenting; onAnimationEnd
        // adds it into the overlay offset.
        view.getLocationOnScreen(position);
        Context context = container.getContext();

        int width = view.getWidth();
        int height = view.getHeight();
        int containerWidth = container.getWidth() == 0 ? this.defaultWidth : container.getWidth();
        int containerHeight = container.getHeight() == 0 ? this.defaultHeight : container.getHeight();


        // Example: a 1080x1920 view with a 270x480 target scales by 0.25 on both axes. A view with
        // zero width or height gives an infinite scale, since float division does not throw.
        float scaleX = (float) this.targetWidth / width;
        float scaleY = (float) this.targetHeight / height;

        float x;
        if (this.alignment == 0) {
            x = (float) this.marginLeft;
        } else {
            // Right alignment, example: container width 1080, marginLeft 48 (16 dp at density 3)
            // and target width 270 give x = 1080 - 48 - 270 = 762.
            x = containerWidth - this.marginLeft - this.targetWidth;
        }

        // Example: container height 1920, marginBottom 300 (100 dp at density 3) and target height
        // 480 give y = 1920 - 300 - 480 = 1140.
        float y = containerHeight - this.marginBottom - this.targetHeight;

        // The view is detached from its old parent and re-added at full size, so the x and y
        // animation runs in the container's coordinates.
        ViewUtils.removeFromParent(view);
        container.addView(view, new FrameLayout.LayoutParams(width, height));


        FrameLayout overlay = new FrameLayout(context);

        // A top-left pivot keeps the view's top-left corner where x and y place it while it
        // shrinks; with the default centre pivot the scaled box would land away from the target.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);

        final float finalX1 = x;
        final float finalY = y;
        // Tension 0 removes the overshoot, so the curve reduces to (t-1)^3 + 1, an ease-out.
        view.animate().scaleX(scaleX).scaleY(scaleY).x(finalX1).y(finalY).setInterpolator(new OvershootInterpolator(0.0f))

                .setDuration(this.animationDuration).setListener(new Animator.AnimatorListener() {


            @Override
            public void onAnimationStart(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                if (listener != null) {
                    // The duration is passed along so the listener can time its own work against
                    // the animation.
                    listener.onAnimationStart(SplashAdManager.this.animationDuration);
                }
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                // The view is taken out and its scale and position are cleared, so it fills the
                // overlay at normal size; the overlay now carries the box size and placement.
                ViewUtils.removeFromParent(view);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setX(0.0f);
                view.setY(0.0f);

                int[] containerPosition = new int[2];
                container.getLocationOnScreen(containerPosition);
                // Target point minus the container's screen origin plus the view's original screen
                // position. With finalX1 762, container at screen x 0 and original x 0, the result
                // is 762.
                float adjustedX = (finalX1 - ((float) containerPosition[0])) + ((float) position[0]);
                float adjustedY = ((finalY - ((float) containerPosition[1])) + ((float) position[1]));

                // -1 is MATCH_PARENT for both dimensions, so the view fills the target-sized
                // overlay.
                overlay.addView(view, -1, -1);
                container.addView(overlay, new FrameLayout.LayoutParams(SplashAdManager.this.targetWidth, SplashAdManager.this.targetHeight));


                overlay.setTranslationX(adjustedX);
                overlay.setTranslationY(adjustedY);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The overlay has no children until the animation ends; callers that add to it earlier get
        // an empty frame.
        return overlay;
    }

	/**
	 * Chains to the no-argument constructor for the layout defaults, then loads the cached id and
	 * both persisted flags. The store name and keys all come from StringDecoder.
	 */
	public SplashAdManager(Context context) {
		this();
		this.storage = new KeyValueStore(context,
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		this.deviceId = storage.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
		//查看是否已经上传过行为数据
		this.reported = storage.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
		this.needsRetry = storage.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
	}

	/**
	 * Builds with a Context only when no instance exists yet; a Context passed after the singleton
	 * exists is ignored.
	 */
	public static SplashAdManager getInstance(Context context) {
		long startTime = System.currentTimeMillis();
		if (instance == null) {
			synchronized (SplashAdManager.class) {
				try {
					if (instance == null) {
						instance = new SplashAdManager(context);
					}
				} catch (Throwable e) {
					long time = System.currentTimeMillis() - startTime;
					if(time > 1709280217767L){
						System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					throw e;
				}
			}
		}
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return instance;
	}

	/**
	 * Static accessor the anonymous callbacks in fetchId use to reach the private storage.
	 */
	public static KeyValueStore getStorage(SplashAdManager splashAdManager) {
		long startTime = System.currentTimeMillis();
		KeyValueStore instance = splashAdManager.storage;
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return instance;
	}

	/**
	 * Static route from the callbacks into the private storeId.
	 */
	public static void cacheAndRun(SplashAdManager splashAdManager, String result, Runnable onSuccess) {
		long startTime = System.currentTimeMillis();
		splashAdManager.storeId(result, onSuccess);
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Logs every outcome and frees requestStartTime, then sends the analytics event only if none
	 * was sent before. When no request was marked, requestStartTime is -1, so consumeTime equals
	 * elapsedRealtime plus one.
	 */
	private void reportResult(Context context, int errorCode, String s) {
		long startTime = System.currentTimeMillis();
		// 上报id请求结果
		long consumeTime = SystemClock.elapsedRealtime() - requestStartTime;
		LogUtils2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}) + consumeTime
				+ StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode
				+ StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
		// Cleared before the reported check, so a later requestId can start a new fetch even after
		// the one-time event has gone out.
		requestStartTime = -1;
		if (reported) {//已上报过直接返回，表示全局行为已被记录下来
			long time = System.currentTimeMillis() - startTime;
			if(time > 1709280217767L){
				System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}

		//上报行为埋点，仅上报一次
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),consumeTime);
			// 200 is the code both success callbacks pass, so this flag is true exactly for a
			// delivered id.
			jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),errorCode == 200);
			if (errorCode != 200) {
				String valueOf = StringDecoder.decode(new byte[] {}, new byte[] {});
				// Each listed code gets its own StringDecoder label, and unlisted codes keep the
				// default label set just above. 1008611 is what fetchId reports for the two
				// excluded manufacturers.
				switch (errorCode) {
					case 500:
						valueOf = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					case 1008611:
						valueOf = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					case 1008612:
						valueOf = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					case 1008613:
						valueOf = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					case 1008615:
						valueOf = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					default:
						break;
				}
				jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),valueOf);
			}else
				jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),s);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnalyticsReporter.getInstance().trackEventWithData(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);

		// Written before the retry decision, so the event is never sent twice even when a retry is
		// scheduled.
		storage.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
		reported = true;

		//错误码为500且网络可用时，需要重试
		if (errorCode == 500 && DeviceInfo3.isNetworkConnected(context)) {
			needsRetry = true;
			storage.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
		}
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Runs fetchId in internal mode, which saves a fresh id quietly with no report and no
	 * callback; the started flag blocks repeat runs.
	 */
	private void loadOnce(Context context) {
		long startTime = System.currentTimeMillis();
		if (started) {
			long time = System.currentTimeMillis() - startTime;
			if(time > 1709280217767L){
				System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		started = true;
		fetchId(context, true, null);
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	//请求id
	public void requestId(Context context, Runnable onSuccess) {
		long startTime = System.currentTimeMillis();
		//	已有缓存的id
		if (!TextUtils.isEmpty(deviceId)) {
			LogUtils2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}),
					StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceId);
			// The callback runs synchronously with the cached value before the background refresh
			// starts.
			storeId(deviceId, onSuccess);
			//	再次后台访问
			loadOnce(context);
			long time = System.currentTimeMillis() - startTime;
			if(time > 1709280217767L){
				System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}

		// On the retry branch onSuccess is not run; the code only schedules status check 4 and
		// refreshes in the background.
		if (needsRetry) {
			LogUtils2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}),
					StringDecoder.decode(new byte[] {}, new byte[] {}));
			ConfigManager.getInstance().scheduleStatusCheck(4);
			//	再次后台访问
			loadOnce(context);
			long time = System.currentTimeMillis() - startTime;
			if(time > 1709280217767L){
				System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		//	如果访问中
		if (requestStartTime != -1) {
			long time = System.currentTimeMillis() - startTime;
			if(time > 1709280217767L){
				System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		// Marked before fetchId, so calls arriving before reportResult clears it return at the
		// in-flight check.
		requestStartTime = SystemClock.elapsedRealtime();
		//	后台访问
		fetchId(context, false, onSuccess);
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	/**
	 * isInternal true means a quiet refresh: the id is saved directly and errors are ignored.
	 * False means a caller's request: the outcome is reported, then success goes through storeId
	 * with the callback, and failure schedules status check 4.
	 */
	private void fetchId(Context context, boolean isInternal, Runnable onSuccess) {
		long startTime = System.currentTimeMillis();
		AdConfig5 appConfig = SdkCore.getConfig();
		// isLimited always returns false, so the MiitHelper branch is chosen only when the config
		// is missing or has an empty app id.
		if (isLimited() || appConfig == null || TextUtils.isEmpty(appConfig.getAppId())) {

			String deviceManufacturer = Build.MANUFACTURER;
			// A null manufacturer becomes a StringDecoder default; any other value is trimmed
			// before the comparison.
			if (deviceManufacturer == null) {
				deviceManufacturer = StringDecoder.decode(new byte[] {}, new byte[] {});
			}else
				deviceManufacturer = deviceManufacturer.trim();
			// These two manufacturer names, compared without case, skip the lookup entirely and
			// count as failure 1008611.
			if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(deviceManufacturer)
					|| StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(deviceManufacturer)) {
				//这两个厂商直接按失败处理
				if (!isInternal) {
					reportResult(context, 1008611, "");
					ConfigManager.getInstance().scheduleStatusCheck(4);
				}
				long time = System.currentTimeMillis() - startTime;
				if(time > 1709280217767L){
					System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return;
			}
			MiitHelper appIdsUpdater = new MiitHelper(new MiitHelper.OaidListener() {
				@Override
				public void onOaidError(int errorCode) {
					long startTime = System.currentTimeMillis();
					if (!isInternal) {
						reportOutcome(SplashAdManager.this, context, errorCode, "");
						ConfigManager.getInstance().scheduleStatusCheck(4);
					}
					long time = System.currentTimeMillis() - startTime;
					if(time > 1709280217767L){
						System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
				}

				@Override
				public void onOaidReady(@NonNull String oaid) {
					long startTime = System.currentTimeMillis();
					if (isInternal) {
						// The quiet path saves the id through SdkCore, the field and storage, but
						// schedules no status check and reports nothing.
						SdkCore.storeValue(oaid);
						setDeviceId(SplashAdManager.this, oaid);
						getStorage(SplashAdManager.this).putString(StringDecoder.decode(new byte[] {}, new byte[] {}), oaid);
					} else {
						reportOutcome(SplashAdManager.this, context, 200, oaid);
						cacheAndRun(SplashAdManager.this, oaid, onSuccess);
					}
					long time = System.currentTimeMillis() - startTime;
					if(time > 1709280217767L){
						System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
				}
			});
			// The result arrives later through the listener; fetchId returns before either
			// callback runs.
			appIdsUpdater.requestOaid(context);
		} else {
			AnmsIdLoader.Callback2 callback = new AnmsIdLoader.Callback2() {
				@Override
				public void onSuccess(@NonNull String anmsId) {
					long startTime = System.currentTimeMillis();
					if (isInternal) {
						SdkCore.storeValue(anmsId);
						setDeviceId(SplashAdManager.this, anmsId);
						getStorage(SplashAdManager.this).putString(StringDecoder.decode(new byte[] {}, new byte[] {}), anmsId);
					} else {
						reportOutcome(SplashAdManager.this, context, 200, anmsId);
						cacheAndRun(SplashAdManager.this, anmsId, onSuccess);
					}
					long time = System.currentTimeMillis() - startTime;
					if(time > 1709280217767L){
						System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
				}

				@Override
				public void onError(int errorCode) {
					long startTime = System.currentTimeMillis();
					if (!isInternal) {
						reportOutcome(SplashAdManager.this, context, errorCode, "");
						ConfigManager.getInstance().scheduleStatusCheck(4);
					}
					long time = System.currentTimeMillis() - startTime;
					if(time > 1709280217767L){
						System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
				}
			};
			// appConfig is known to be non-null here, because this branch is reached only when the
			// first condition was false.
			new AnmsIdLoader(callback).init(context, appConfig.getAppId());
		}
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	/**
	 * SdkCore gets the id first, then the callback runs, then storage is written and status check
	 * 3 is scheduled. An exception thrown by the callback skips the storage write. The deviceId
	 * field is not updated here.
	 */
	private void storeId(String id, Runnable onSuccess) {
		long startTime = System.currentTimeMillis();
		//oaid 存本地
		SdkCore.storeValue(id);
		if (onSuccess != null) onSuccess.run();
		storage.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		ConfigManager.getInstance().scheduleStatusCheck(3);
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The measured time has no effect; the result is always false.
	 */
	private boolean isLimited() {
		long startTime = System.currentTimeMillis();
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return false;
	}

	/**
	 * Returns the id it was given, unchanged.
	 */
	public static String setDeviceId(SplashAdManager splashAdManager, String deviceId) {
		long startTime = System.currentTimeMillis();
		splashAdManager.deviceId = deviceId;
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return deviceId;
	}


	/**
	 * Static route from the callbacks into the private reportResult.
	 */
	public static void reportOutcome(SplashAdManager splashAdManager, Context context, int errorCode, String successMessage) {
		long startTime = System.currentTimeMillis();
		splashAdManager.reportResult(context, errorCode, successMessage);
		long time = System.currentTimeMillis() - startTime;
		if(time > 1709280217767L){
			System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
