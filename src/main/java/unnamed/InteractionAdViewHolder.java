/*
 * Supplies the parent AbstractBannerView with a fixed layout resource and with child views looked
 * up by ID in the inherited rootView. Each getter does one lookup or returns one constant, and the
 * parent class decides when to call them. Every getter measures its own elapsed milliseconds and
 * prints only when that value exceeds a very large fixed threshold. Because findViewById returns
 * null for an ID missing from the hierarchy, any getter here can yield null if rootView holds a
 * different layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Subclasses override only these getters, so which slot shows which view is decided entirely by
 * the IDs chosen below.
 */
public class InteractionAdViewHolder extends AbstractBannerView {
    public InteractionAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        // The timestamp pair around the lookup feeds the threshold check after it; the result
        // returned is unaffected by that check.
        long now = System.currentTimeMillis();
        // The view that fills the parent's title slot comes from R.id.des, while getTitleTextView
        // below reads R.id.title, so the two slots hold different views.
        TextView view = rootView.findViewById(R.id.des);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long now = System.currentTimeMillis();
        // This fills the parent's icon slot; it is null if the layout has no view with this ID.
        ImageView view = rootView.findViewById(R.id.little_icon);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long now = System.currentTimeMillis();
        // The ad creative goes into this inner container, so the container must be a ViewGroup in
        // the layout or the assignment fails with a ClassCastException.
        ViewGroup view = rootView.findViewById(R.id.banner_container_inner);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long now = System.currentTimeMillis();
        // The description slot reads R.id.btn, the same ID that getRootView below returns.
        TextView view = rootView.findViewById(R.id.btn);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long now = System.currentTimeMillis();
        // The image style is the constant 1 for every instance, not read from the layout.
        int style = 1;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    @Override
    public @NonNull View getRootView() {
        long now = System.currentTimeMillis();
        // The value returned here is the R.id.btn child found inside rootView, not the rootView
        // field.
        View view = rootView.findViewById(R.id.btn);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long now = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long now = System.currentTimeMillis();
        // The parent is given this layout resource; every ID looked up in this class is expected
        // to exist inside it.
        int layout =  R.layout.yg_sdk_interction_style_2;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleTextView() {
        long now = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.title);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long now = System.currentTimeMillis();
        // No logo view exists for this style, so callers of getLogoView must handle a null result.
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long now = System.currentTimeMillis();
        // The countdown text view comes from R.id.native_interction_countdown_text.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getActionView() {
        long now = System.currentTimeMillis();
        // The action slot is given the close button view, R.id.naive_interction_ad_close_btn.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217843L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
