/*
 * Loads bitmaps over Volley with a memory cache and request merging, on the main thread. loadImage
 * builds a key from the URL, size limits and scale type. A cache hit is answered at once;
 * otherwise the listener is first called with an empty container, which then joins a matching
 * PendingRequest or starts a new ImageRequest. When Volley reports back, onResponse or onError
 * stores the result and moves the request from inFlightRequests to batchedRequests. enqueueBatch
 * then posts one delayed runnable that notifies all waiting containers together, and cancelRequest
 * detaches a container from whichever map holds it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader2 {

    public interface ImageCache {
        @Nullable
        Bitmap getBitmap(String url);
        void putBitmap(String url, Bitmap bitmap);
    }

    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    /**
     * Handle returned for one load, non-static so cancelRequest can reach the loader's maps. A
     * null listener and null cacheKey mark a cache hit that has nothing pending.
     */
    public class ImageContainer {
        private Bitmap bitmap;
        private final String requestUrl;
        private final String cacheKey;
        private final ImageListener listener;

        public ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageListener listener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }
        @MainThread
        public void cancelRequest() {
            // The two maps are plain HashMaps shared with loadImage and the dispatch runnable
            // without locking, so every access is kept on the main thread.
            ThreadUtils.assertMainThread();
            if(listener == null){
                return;
            }

            // In-flight requests are checked first. The Volley request is cancelled and its entry
            // removed only when the last container leaves, so other callers on the same key still
            // get the result.
            PendingRequest request = inFlightRequests.get(cacheKey);
            if(request != null){
                boolean canceled = request.removeContainer(this);
                if (canceled) {
                    inFlightRequests.remove(cacheKey);
                }
            }else{
                // If the result already arrived, the request is waiting in batchedRequests for
                // dispatch. Removing the container stops its listener from being called, and an
                // emptied entry is dropped.
                request = batchedRequests.get(cacheKey);
                if(request != null){
                    request.removeContainer(this);
                    if(request.containers.size() == 0){
                        batchedRequests.remove(cacheKey);
                    }
                }
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getRequestUrl() {
            return requestUrl;
        }
    }


    /**
     * Ties one Volley request to every container waiting on its key. bitmap and error are filled
     * in when Volley responds, and the dispatch runnable checks error to choose which listener
     * method to call.
     */
    public static class PendingRequest {
        private final Request<?> request;
        private final List<ImageContainer> containers = new ArrayList<ImageContainer>();
        private Bitmap bitmap;
        private VolleyError error;

        public PendingRequest(Request<?> request, ImageContainer imageContainer) {
            this.request = request;
            containers.add(imageContainer);
        }

        /**
         * Returns true, after cancelling the request, once no containers remain. For example, if
         * two callers share a request, the first removal returns false and the second returns
         * true.
         */
        public boolean removeContainer(ImageContainer container) {
            containers.remove(container);
            if(containers.size() == 0){
                request.cancel();
                return true;
            }
            return false;
        }

        public void addContainer(ImageContainer container) {
            containers.add(container);
        }

        public VolleyError getError() {
            return error;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }
    }

    /**
     * Non-null while a dispatch runnable is posted but has not yet run; enqueueBatch then adds
     * later results to that same batch instead of posting again.
     */
    private Runnable pendingDispatch;

    /**
     * Delay in milliseconds before batched results are delivered. A new value applies to the next
     * batch posted, not to one already waiting.
     */
    private int batchDelayMs = 100;

    /**
     * Key to request still waiting on Volley; the entry moves to batchedRequests once its response
     * or error arrives.
     */
    private final HashMap<String, PendingRequest> inFlightRequests = new HashMap<String, PendingRequest>();

    private final HashMap<String, PendingRequest> batchedRequests = new HashMap<String, PendingRequest>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final RequestQueue requestQueue;

    private final ImageCache imageCache;

    public ImageLoader2(RequestQueue requestQueue, ImageCache imageCache){
        this.requestQueue = requestQueue;
        this.imageCache = imageCache;
    }

    private void enqueueBatch(String cacheKey, PendingRequest request){
        batchedRequests.put(cacheKey, request);
        if(pendingDispatch == null){
            pendingDispatch = new Runnable(){
                @Override
                public void run() {
                    // Every container of every batched request is notified in one pass. Containers
                    // without a listener are skipped, and a set error takes precedence over the
                    // bitmap.
                    for(PendingRequest request : batchedRequests.values()){
                        for(ImageContainer container : request.containers){
                            if(container.listener == null){
                                continue;
                            }
                            if(request.getError() == null){
                                container.bitmap = request.bitmap;
                                container.listener.onResponse(container, false);
                            }else{
                                container.listener.onErrorResponse(request.getError());
                            }

                        }
                    }

                    // Clearing the map and the runnable reference together lets the next result
                    // start a fresh batch and a new posting.
                    batchedRequests.clear();
                    pendingDispatch = null;
                }
            };
            mainHandler.postDelayed(pendingDispatch, batchDelayMs);
        }
    }

    public void setBatchDelayMs(int batchDelayMs) {
        this.batchDelayMs = batchDelayMs;
    }

    /**
     * Called from the ImageRequest error listener. A key no longer in flight is ignored; otherwise
     * the error is stored on the request and delivered with the next batch.
     */
    public void onError(String cacheKey, VolleyError error){
        PendingRequest request = inFlightRequests.remove(cacheKey);
        if (request != null) {
            request.setError(error);
            enqueueBatch(cacheKey, request);
        }
    }

    /**
     * The returned listener shows the bitmap when one is present. It falls back to
     * defaultImageResId while there is none, as in the immediate callback before loading, and
     * shows errorImageResId on failure. A resource id of 0 leaves the view unchanged.
     */
    public static ImageListener newImageListener(final ImageView view, final int defaultImageResId, final int errorImageResId){
        return new ImageListener(){
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if(response.getBitmap() != null){
                    view.setImageBitmap(response.getBitmap());
                }else if(defaultImageResId != 0){
                    view.setImageResource(defaultImageResId);
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if(errorImageResId != 0){
                    view.setImageResource(errorImageResId);
                }
            }
        };
    }

    /**
     * Uses CENTER_INSIDE so the key matches the one loadScaled builds for the same URL and size.
     */
    public boolean isCached(String requestUrl, int maxWidth, int maxHeight){
        return isCachedWithScale(requestUrl, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    @MainThread
    public boolean isCachedWithScale(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType){
        ThreadUtils.assertMainThread();
        String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
        return imageCache.getBitmap(cacheKey) != null;
    }

    public ImageContainer load(String requestUrl, ImageListener imageListener) {
        return loadScaled(requestUrl, imageListener, 0, 0);//no scale
    }

    public ImageContainer loadScaled(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight) {
        return loadImage(requestUrl, imageListener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    @MainThread
    public ImageContainer loadImage(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType){
        ThreadUtils.assertMainThread();
        String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
        Bitmap cachedBitmap = imageCache.getBitmap(cacheKey);
        // A cache-hit container has no listener and no key, so it never enters either map and
        // cancelRequest on it does nothing.
        if(cachedBitmap != null){
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, null, null);
            imageListener.onResponse(container, true);
            return container;
        }

        ImageContainer imageContainer = new ImageContainer(null, requestUrl, cacheKey, imageListener);
        //new request put to listener first
        imageListener.onResponse(imageContainer, true);
        // A request for this key may still be waiting on Volley, or may have finished and be
        // waiting for batch dispatch. Either way the new container joins it and no second download
        // starts; three views asking for the same URL at the same size share one request.
        PendingRequest pendingRequest = inFlightRequests.get(cacheKey);
        if(pendingRequest == null){
            pendingRequest = batchedRequests.get(cacheKey);

        }

        if(pendingRequest != null){
            pendingRequest.addContainer(imageContainer);
            return imageContainer;
        }

        Request<Bitmap> request = makeRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);

        requestQueue.add(request);

        pendingRequest = new PendingRequest(request, imageContainer);
        // Registered by key so that onResponse and onError can find the waiting containers.
        inFlightRequests.put(cacheKey, pendingRequest);

        return imageContainer;
    }

    /**
     * The ImageRequest's success and error listeners call back into onResponse and onError with
     * the same cacheKey. RGB_565 decoding uses two bytes per pixel and has no alpha channel.
     */
    public Request<Bitmap> makeRequest(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, final String cacheKey) {
        return new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                ImageLoader2.this.onResponse(cacheKey, response);
            }
        }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ImageLoader2.this.onError(cacheKey, error);
            }
        });
    }

    /**
     * Joins max width, max height, the scale type's ordinal and the URL, so one URL requested at
     * different sizes or scale types is cached and merged separately.
     */
    private static String buildCacheKey(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return new StringBuilder(requestUrl.length() + 12).append("").append(maxWidth).append("").append(maxHeight)
                .append("").append(scaleType.ordinal()).append(requestUrl).toString();
    }

    /**
     * The bitmap is cached before waiters are looked up, so a later loadImage for this key is a
     * cache hit instead of joining the batch. The waiting request then receives the bitmap and is
     * queued for dispatch.
     */
    public void onResponse(String cacheKey, Bitmap response) {
        imageCache.putBitmap(cacheKey, response);

        PendingRequest pendingRequest = inFlightRequests.remove(cacheKey);
        if (pendingRequest != null) {
            pendingRequest.bitmap = response;
            enqueueBatch(cacheKey, pendingRequest);
        }
    }
}
