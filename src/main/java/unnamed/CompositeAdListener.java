/*
 * Fans each ad callback out to an optional single delegate first, then to each non-null entry of a
 * list in list order. Callbacks that exist only on AdEventCallback reach only those delegates that
 * also implement it, checked with instanceof. onAdExposed does not forward directly: it builds an
 * AdError2 with code -500 and runs onAdFailed2, which gives each delegate onAdFailed2 (if it is a
 * callback) and then onAdExposed. The list reference is stored as given, so changes the caller
 * makes to it later show up in later dispatches.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdEventCallback {
    /**
     * Optional single delegate that is always notified before the list; setDelegate can replace it
     * or clear it with null.
     */
    private AdEventListener delegate;
    /**
     * A null list is tolerated and every loop skips it; null entries inside it are skipped one by
     * one.
     */
    private final List<AdEventListener> delegates;

    /**
     * @param delegates 代理数组
     */
    public CompositeAdListener(List<AdEventListener> delegates) {
        // Chains to the two-argument constructor with no single delegate, so only the list
        // receives events until setDelegate is called.
        this(null, delegates);
    }

    /**
     * @param adBridge 设置一个代理
     */
    public void setDelegate(AdEventListener adBridge) {
        // The new delegate takes effect from the next dispatch; passing null stops notifications
        // to the single slot while the list keeps receiving them.
        long t0 = System.currentTimeMillis();
        this.delegate = adBridge;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdRequested() {
        long t0 = System.currentTimeMillis();
        // The single delegate is notified first, then the list entries in iteration order; the
        // same order holds in every forwarding method.
        if (null != delegate) {
            delegate.onAdRequested();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdRequested();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        // Prints the elapsed milliseconds and a decoded suffix only above this threshold; dispatch
        // results are unaffected.
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long t0 = System.currentTimeMillis();
        // The exposure is turned into a failure with code -500, so no delegate gets onAdExposed
        // directly; each one receives it from onAdFailed2 after the error.
        AdError2 throwable = new AdError2();
        throwable.setCode(-500);
        throwable.setName("");
        onAdFailed2(throwable);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setAdListener(AdShowInfo adWorker) {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            // Plain AdEventListener delegates have no setAdListener, so they are skipped silently
            // rather than cast.
            if (delegate instanceof AdEventCallback) {
                ((AdEventCallback) delegate).setAdListener(adWorker);
            }
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    if (delegate instanceof AdEventCallback) {
                        ((AdEventCallback) delegate).setAdListener(adWorker);
                    }
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdPending() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdPending();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdPending();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2(AdError2 throwable) {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            if (delegate instanceof AdEventCallback) {
                ((AdEventCallback) delegate).onAdLoaded2(throwable);
            }
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    if (delegate instanceof AdEventCallback) {
                        ((AdEventCallback) delegate).onAdLoaded2(throwable);
                    }
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdTimeout() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdTimeout();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdTimeout();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdFailed2(AdError2 throwable) {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            // Within a single delegate the order is onAdFailed2 first, then onAdExposed; a plain
            // AdEventListener receives only onAdExposed.
            if (delegate instanceof AdEventCallback) {
                ((AdEventCallback) delegate).onAdFailed2(throwable);
            }
            if (null != delegate) {
                delegate.onAdExposed();
            }
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    if (delegate instanceof AdEventCallback) {
                        ((AdEventCallback) delegate).onAdFailed2(throwable);
                    }
                    // Unlike the error call above it, onAdExposed is made on every non-null list
                    // entry, whatever its type.
                    delegate.onAdExposed();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdPrepared() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdPrepared();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdPrepared();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdClicked();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdClicked();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdClosed();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdClosed();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The failure text is passed through unchanged; no AdError2 is built on this path.
     */
    @Override
    public void onAdFailed(String s) {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdFailed(s);
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdFailed(s);
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onAdLoaded();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onAdLoaded();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long t0 = System.currentTimeMillis();
        if (null != delegate) {
            delegate.onSkippedVideo();
        }
        if (delegates != null) {
            for (AdEventListener delegate : delegates) {
                if (null != delegate) {
                    delegate.onSkippedVideo();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280217645L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * @param adBridge  代理
     * @param delegates delegates
     */
    public CompositeAdListener(AdEventListener adBridge, List<AdEventListener> delegates) {
        // Both fields are assigned here, and both may be null; every dispatch method checks for
        // null before use.
        this.delegate = adBridge;
        this.delegates = delegates;
    }
}
