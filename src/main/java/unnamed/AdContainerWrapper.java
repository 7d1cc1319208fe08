/*
 * Wraps an ad view holder so that its container sits inside the ad SDK's NativeAdContainer, which
 * stands in for it in the view tree. The constructor moves the delegate's container into the new
 * wrapper. getContainer hands back the wrapper. Every other method forwards to the delegate
 * unchanged. Each method times its own body with System.currentTimeMillis and prints to standard
 * output only when the elapsed milliseconds exceed a fixed threshold. The delegate's container
 * must exist when the wrapper is built, and it must already have a parent if the wrapper is to
 * take its place.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdContainerWrapper implements AdViewHolder {

    /**
     * Receives every interface call except getContainer, which is answered from adContainer
     * instead.
     */
    public final AdViewHolder delegate;
    /**
     * Created once in the constructor, it holds the delegate's container as a child and is what
     * getContainer returns for the wrapper's whole life.
     */
    public final NativeAdContainer adContainer;

    /**
     * delegate.getContainer() must return a non-null view here, because its context and parent are
     * read straight away.
     */
    public AdContainerWrapper(AdViewHolder delegate) {

        this.delegate = delegate;
        // Wrap the delegate's container in a NativeAdContainer, taking its place in the parent
        ViewGroup parentView = delegate.getContainer();
        // The wrapper is built with the container's own context, so both views share the same
        // context.
        adContainer = new NativeAdContainer(parentView.getContext());
        // A detached container is only placed inside the wrapper. The caller must then attach
        // adContainer itself, and the container keeps its existing layout params.
        if (parentView.getParent() != null) {
            ViewGroup parent = (ViewGroup) parentView.getParent();
            // The index is read before removal so the wrapper takes the same slot. For example, if
            // the container is child 2 of 4, it is removed, the wrapper is inserted at 2, and the
            // siblings keep their order.
            int index = parent.indexOfChild(parentView);
            parent.removeView(parentView);
            // The wrapper reuses the container's original layout params, so it occupies exactly
            // the space the container had in the parent.
            parent.addView(adContainer, index, parentView.getLayoutParams());
            // Once the wrapper has taken over the old params, the container is set to fill the
            // wrapper in both directions.
            parentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Android rejects adding a view that still has a parent. In the attached case, the
        // removeView call above is what makes this addView legal.
        adContainer.addView(parentView);

    }

    /**
     * Forwards to the delegate and returns its result unchanged. The timing around the call only
     * prints when elapsed time passes the threshold, and the same pattern wraps every method
     * below.
     */
    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();
        TextView result;
        result = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();
        ImageView result;
        result = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        ViewGroup result;
        result = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public Context getContext() {

        long startTime = System.currentTimeMillis();
        Context result;
        result = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Forwards the flag to the delegate. The wrapper keeps no copy of it.
     */
    @Override
    public void setShowClose(boolean needShow) {

        long startTime = System.currentTimeMillis();
        delegate.setShowClose(needShow);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public TextView getDescView() {

        long startTime = System.currentTimeMillis();
        TextView result;
        result = delegate.getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void setHighlighted(boolean isOn) {

        long startTime = System.currentTimeMillis();
        delegate.setHighlighted(isOn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the delegate's root view, not adContainer.
     */
    @NonNull
    @Override
    public View getRootView() {

        long startTime = System.currentTimeMillis();
        View result;
        result = delegate.getRootView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the wrapper rather than the delegate's container. The cast is unchecked, so a caller
     * asking for any T that NativeAdContainer is not gets a ClassCastException where it uses the
     * result.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {

        long startTime = System.currentTimeMillis();
        NativeAdContainer result;
        result = adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (T) result;
    }

    @Override
    public ImageView getTagView() {

        long startTime = System.currentTimeMillis();
        ImageView result;
        result = delegate.getTagView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the delegate's layout id. The wrapper adds no layout of its own.
     */
    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        int result;
        result = delegate.getLayoutId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {

        long startTime = System.currentTimeMillis();
        TextView result;
        result = delegate.getTitleTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public View getActionView() {

        long startTime = System.currentTimeMillis();
        View result;
        result = delegate.getActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void setDeprecatedFlag(boolean isOn) {

        long startTime = System.currentTimeMillis();
        delegate.setDeprecatedFlag(isOn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();
        ImageView result;
        result = delegate.getLogoView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * The renderer is passed to the delegate as is. The wrapper neither inspects nor keeps it.
     */
    @Override
    public void setNativeDate(NativeAdRenderer<?> renderer) {

        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
