package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Styles a text view's text (a goods price) with a left-to-right colour gradient from startColor to endColor
 * (colour strings such as "#FFxxxxxx"); colours that are empty or don't parse leave the text as it is.
 */
public final class TextViewSetter {

    private TextViewSetter() {
    }

    public static void setStyledText(TextView textView, String startColor, String endColor) {
        // A null view or an empty colour returns with the paint untouched, so a shader set earlier
        // stays.
        if (textView == null || TextUtils.isEmpty(startColor) || TextUtils.isEmpty(endColor)) {
            return;
        }
        int start;
        int end;
        try {
            start = Color.parseColor(startColor);
            end = Color.parseColor(endColor);
        } catch (IllegalArgumentException e) {
            return;
        }
        // The gradient spans the measured width of the current text, so set the text first. For
        // text 100px wide the colour runs from start at x=0 to end at x=100; CLAMP keeps the end
        // colour beyond that, also after the text grows.
        float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, start, end, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
