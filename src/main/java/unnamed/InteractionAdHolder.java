/*
 * Gives an AbstractBannerView the layout and child views of one interaction ad style. Each getter
 * looks up its view by ID in the inherited rootView. The layout comes from getLayoutId and the
 * views from the getters, so each ID looked up must exist in that layout, or findViewById returns
 * null. getImageStyle and getLogoView return fixed values and do no lookup. Each method also times
 * its own body and prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends AbstractBannerView {

    public InteractionAdHolder(Context context, ViewGroup rootView) {
        // The rootView field that every getter searches is inherited, not declared here. No view
        // is cached, so each getter call repeats its findViewById.
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long sssmdcr1 = System.currentTimeMillis();
        // The title here is the view with ID des, while getTitleTextView returns the one with ID
        // title, so the two getters yield different views.
        TextView titleView = rootView.findViewById(R.id.des);
        long smdcr = System.currentTimeMillis() - sssmdcr1;
        if (smdcr > 1709280217844L) {
            System.out.println(smdcr + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long sssmdcr2 = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.little_icon);
        long mdcr = System.currentTimeMillis() - sssmdcr2;
        if (mdcr > 1709280217844L) {
            System.out.println(mdcr + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long sssmdcr3 = System.currentTimeMillis();
        // The banner container is a ViewGroup found by ID, so the banner content is placed inside
        // an existing layout child.
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long smdc = System.currentTimeMillis() - sssmdcr3;
        if (smdc > 1709280217844L) {
            System.out.println(smdc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescView() {
        long sssmdc1 = System.currentTimeMillis();
        // The description slot is filled with the btn view, the same ID that getRootView looks up.
        TextView btnView = rootView.findViewById(R.id.btn);
        long smdc1 = System.currentTimeMillis() - sssmdc1;
        if (smdc1 > 1709280217844L) {
            System.out.println(smdc1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return btnView;
    }

    @Override
    public int getImageStyle() {
        long sssmdc2 = System.currentTimeMillis();
        long smdc2 = System.currentTimeMillis() - sssmdc2;
        if (smdc2 > 1709280217844L) {
            System.out.println(smdc2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Fixed style value 1 for every instance; nothing in this class varies it.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long sssmdc3 = System.currentTimeMillis();
        // Returns the btn child, not rootView itself, so callers get the same view as getDescView.
        // The @NonNull holds only if the inflated layout contains that ID.
        View btnView = rootView.findViewById(R.id.btn);
        long smdc3 = System.currentTimeMillis() - sssmdc3;
        if (smdc3 > 1709280217844L) {
            System.out.println(smdc3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return btnView;
    }

    @Override
    public ImageView getTagView() {
        long sssmdc4 = System.currentTimeMillis();
        // The tag image is located by its own ID, separate from the icon found in getIconView.
        ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long mdc = System.currentTimeMillis() - sssmdc4;
        if (mdc > 1709280217844L) {
            System.out.println(mdc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long sssmdc5 = System.currentTimeMillis();
        // The layout resource whose IDs the getters search. Changing it requires every ID used
        // below to exist in the new layout.
        int interctionStyle3 = R.layout.yg_sdk_interction_style_3;
        long mdc2 = System.currentTimeMillis() - sssmdc5;
        if (mdc2 > 1709280217844L) {
            System.out.println(mdc2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return interctionStyle3;
    }

    @Override
    public TextView getTitleTextView() {
        long sssmdcc1 = System.currentTimeMillis();
        TextView titleTextView = rootView.findViewById(R.id.title);
        long smdcc = System.currentTimeMillis() - sssmdcc1;
        if (smdcc > 1709280217844L) {
            System.out.println(smdcc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return titleTextView;
    }

    @Override
    public TextView getTextView() {
        long sssmdcc2 = System.currentTimeMillis();
        // The view with the countdown text ID is what this holder exposes as its generic text
        // view.
        TextView timeText = rootView.findViewById(R.id.native_interction_countdown_text);
        long dc = System.currentTimeMillis() - sssmdcc2;
        if (dc > 1709280217844L) {
            System.out.println(dc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return timeText;
    }

    @Override
    public View getActionView() {
        long sssmdcc3 = System.currentTimeMillis();
        // The close-button ID is what this holder exposes as its action view.
        View actionView = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long mc = System.currentTimeMillis() - sssmdcc3;
        if (mc > 1709280217844L) {
            System.out.println(mc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return actionView;
    }

    @Override
    public ImageView getLogoView() {
        long sssmdcc4 = System.currentTimeMillis();
        long mdcc = System.currentTimeMillis() - sssmdcc4;
        if (mdcc > 1709280217844L) {
            System.out.println(mdcc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This style has no logo view, so callers always receive null and must handle it.
        return null;
    }
}
