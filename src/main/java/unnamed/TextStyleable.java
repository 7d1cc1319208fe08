/*
 * Ad view holder whose text colour can be set and whose TextView is exposed.
 */
package unnamed;

import android.widget.TextView;

public interface TextStyleable extends AdViewHolder {
    void setTextColor(int color);

    TextView getTextView();
}
