/*
 * Wraps one CpuAdView content feed in a FrameLayout and relays its callbacks. createView builds
 * the container, then creates the ad view from the config's source id, channel id and web request,
 * asks it for data and adds it to the container. The lifecycle and back-key methods reach the view
 * only after that and do nothing before. Six of the eight SDK callbacks update the optional
 * LoadingListener, log, and forward to the ContentAdListener from getStyleConfig when one is set;
 * content impressions and content clicks also send tracking events, and both click kinds hand the
 * content config to ClickReporter. The impressionPending flag is armed in createAdView, cleared by
 * the first content impression, and exposed to other code through static accessors.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdHolder implements LoadingListener2 {
    /**
     * Supplies the source and channel ids and the web request for the SDK view. It also supplies
     * the content config attached to tracking events and click reports, and the optional
     * ContentAdListener returned by getStyleConfig; being final, one holder serves one
     * configuration.
     */
    private final CpuRequestBuilder adConfig;
    /**
     * Null until createView runs; every public method that calls into it checks for null first, so
     * calling them early does nothing, and onBackKeyDown then returns false.
     */
    private CpuAdView cpuAdView;
    /**
     * Optional and replaceable at any time through setLoading; each callback reads the field
     * afresh, so a listener set after the view exists still gets later events.
     */
    private LoadingListener loadingListener;
    /**
     * Armed by createAdView and cleared by the first onContentImpression; the static
     * setImpressionPending can rearm it from outside.
     */
    private boolean impressionPending;
    /**
     * Set by createView before createAdView runs, because createAdView adds the ad view only when
     * a container exists.
     */
    private FrameLayout container;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CpuAdHolder(CpuRequestBuilder adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Arms impressionPending, builds the status listener, constructs the CpuAdView and calls
     * requestData before attaching the view to the container. Being private, it is reached only
     * from createView, which sets the container first.
     */
    private void createAdView(Context context) {
        long startTime = System.currentTimeMillis();
        this.impressionPending = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            // Left empty, like onExitLp: neither callback touches the loading state or reaches the
            // ContentAdListener.
            @Override
            public void onLpContentStatus(Map<String, Object> data) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles content shown by the feed: passes 4 to the loading listener, logs the raw
            // total, sends tracking events and forwards the original string to the
            // ContentAdListener.
            @Override
            public void onContentImpression(String total) {
                long startTime = System.currentTimeMillis();
                if (CpuAdHolder.this.loadingListener != null) {
                    CpuAdHolder.this.loadingListener.changeLoading(4);
                }
                LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + total);
                // total is parsed as the number of per-item events; if it is not a valid int
                // (null, blank, "3.0"), count keeps its default of 1. Example: "3" on the first
                // call gives the pending event plus three loop events, four sends in all, and
                // three on later calls; "0" or "-2" sends none from the loop.
                int count = 1;
                try {
                    count = Integer.parseInt(total);
                } catch (Exception ignore) {
                }
                // the first impression is reported once more before the per-item events
                if (CpuAdHolder.this.impressionPending) {
                    EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(CpuAdHolder.this.adConfig.getContentConfig())
                            .send();
                    CpuAdHolder.this.impressionPending = false;
                }
                for (int i = 0; i < count; i++) {
                    EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(CpuAdHolder.this.adConfig.getContentConfig())
                            .send();
                }
                // The original string, not the parsed count, is passed on, so the listener sees
                // the SDK's value even when parsing failed.
                ContentAdListener listener = CpuAdHolder.this.adConfig.getStyleConfig();
                if (listener != null) {
                    listener.onContentImpression(total);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Unlike onContentImpression, an ad impression sends no tracking event; it only
            // updates the loading state, logs and forwards.
            @Override
            public void onAdImpression(String total) {
                long startTime = System.currentTimeMillis();
                if (CpuAdHolder.this.loadingListener != null) {
                    CpuAdHolder.this.loadingListener.changeLoading(4);
                }
                LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + total);
                ContentAdListener listener = CpuAdHolder.this.adConfig.getStyleConfig();
                if (listener != null) {
                    listener.onAdImpression(total);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Sends a click event, then hands the content config to ClickReporter, then forwards
            // to the ContentAdListener.
            @Override
            public void onContentClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(CpuAdHolder.this.adConfig.getContentConfig())
                        .send();
                ClickReporter.setContentConfig(CpuAdHolder.this.adConfig.getContentConfig());
                ContentAdListener listener = CpuAdHolder.this.adConfig.getStyleConfig();
                if (listener != null) {
                    listener.onContentClick();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ad clicks skip the tracking event that content clicks send, but still hand the
            // content config to ClickReporter.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ClickReporter.setContentConfig(CpuAdHolder.this.adConfig.getContentConfig());
                ContentAdListener listener = CpuAdHolder.this.adConfig.getStyleConfig();
                if (listener != null) {
                    listener.onAdClick();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load failure passes 0 to the loading listener's changeError, logs the message as
            // an error and forwards it unchanged.
            @Override
            public void loadDataError(String errorMessage) {
                long startTime = System.currentTimeMillis();
                LogUtil.printError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                if (CpuAdHolder.this.loadingListener != null) {
                    CpuAdHolder.this.loadingListener.changeError(0);
                }
                ContentAdListener listener = CpuAdHolder.this.adConfig.getStyleConfig();
                if (listener != null) {
                    listener.loadDataError(errorMessage);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280223293L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Built from the config on each call, with the listener above wired in at construction so
        // no callback is missed.
        this.cpuAdView = new CpuAdView(
                context,
                this.adConfig.getSourceId(),
                this.adConfig.getChannelId(),
                this.adConfig.buildWebRequest(),
                listener
        );
        // Data is requested right away, so createView alone starts loading; requestAd can ask
        // again later.
        this.cpuAdView.requestData();
        if (this.container != null) {
            this.container.addView(this.cpuAdView);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the view's onPause and does nothing before createView; resume mirrors it with
     * onResume.
     */
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.onPause();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.onResume();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether the ad view consumed the back key; with no view yet it returns false,
     * leaving the key to the host.
     */
    public boolean onBackKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean result = this.cpuAdView != null && this.cpuAdView.onKeyBackDown(keyCode, event);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards onDestroy to the view but keeps the reference, so later calls on this holder still
     * reach the destroyed view.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.onDestroy();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a fresh container and a fresh ad view that starts loading, and returns the
     * container for the caller to attach to its layout.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        this.container = new FrameLayout(context);
        createAdView(context);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.container;
    }

    /**
     * Accepts null to stop loading-state updates, since every callback checks the field before
     * use.
     */
    @Override
    public void setLoading(LoadingListener listener) {
        long startTime = System.currentTimeMillis();
        this.loadingListener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before createView has run.
     */
    public CpuAdView getCpuAdView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.cpuAdView;
    }

    /**
     * Requests data again on the existing view; does nothing before createView, which already
     * makes the first request.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.requestData();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the private config to code holding an instance; like the other static accessors, a
     * null holder throws NullPointerException.
     */
    public static CpuRequestBuilder getAdConfig(CpuAdHolder adHolder) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHolder.adConfig;
    }

    /**
     * Returns the flag it was given, not the previous value; passing true makes the next
     * onContentImpression send the extra first-impression event again.
     */
    public static boolean setImpressionPending(CpuAdHolder adHolder, boolean flag) {
        long startTime = System.currentTimeMillis();
        adHolder.impressionPending = flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Reads the flag without changing it, so it can be polled to see whether the first content
     * impression has arrived.
     */
    public static boolean isImpressionPending(CpuAdHolder adHolder) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHolder.impressionPending;
    }

    /**
     * Returns null when setLoading was never called or was given null.
     */
    public static LoadingListener getLoadingListener(CpuAdHolder adHolder) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223293L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHolder.loadingListener;
    }
}
