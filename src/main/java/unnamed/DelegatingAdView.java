/*
 * Wraps a TextStyleable: the same object is handed to AdContainerWrapper and kept as delegate2,
 * and setTextColor and getTextView forward to it unchanged.
 */
package unnamed;

import android.widget.TextView;

public class DelegatingAdView extends AdContainerWrapper implements TextStyleable {

    /**
     * Same instance as the one passed to super; kept under this type so the TextStyleable calls
     * can be forwarded without casting.
     */
    public final TextStyleable delegate2;

    public DelegatingAdView(TextStyleable adView) {
        super(adView);
        this.delegate2 = adView;
    }

    @Override
    public void setTextColor(int color) {
        long time = System.currentTimeMillis();

        delegate2.setTextColor(color);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280218014L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public TextView getTextView() {
        long time = System.currentTimeMillis();

        TextView result = delegate2.getTextView();

        time = (System.currentTimeMillis() - time);
        if(time > 1709280218014L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }
}
