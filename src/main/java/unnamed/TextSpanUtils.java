/*
 * Static helpers for styled and formatted text on Android: span builders that colour, size or
 * strike through parts of a CharSequence; count and decimal formatters; a chain of regex
 * replacements; a regex full-match check; and a wrapper that breaks a TextView's text into lines
 * by measuring characters with its Paint. The span helpers skip styling when the text has one
 * character or fewer. The count formatters return an empty string when parsing fails. The decimal
 * formatters round half-up to two places before formatDouble.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * Colours [0, divider) with color1 and [divider, end) with color2; divider must lie in
     * 0..label.length() or setSpan throws. For example, "Price:9" with divider 6 colours "Price:"
     * and "9" differently.
     */
    public static SpannableStringBuilder concatColored(CharSequence label, int divider, int color1, int color2) {
        SpannableStringBuilder result = SpannableStringBuilder.valueOf(label);
        if (label.length() > 1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color1);
            ForegroundColorSpan valueSpan = new ForegroundColorSpan(color2);
            result.setSpan(colorSpan, 0, divider, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(valueSpan, divider, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static CharSequence concatStrikethrough(CharSequence label, CharSequence value) {
        String joined = "" + label + value;

        if (joined.length() > 1) {
            SpannableString spannable = new SpannableString(joined);

            StrikethroughSpan strikeSpan = new StrikethroughSpan();
            // Only the value part, from label.length() to the end, is struck through; "Was " plus
            // "20" strikes through just "20".
            spannable.setSpan(strikeSpan, label.length(), joined.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        // With one character or fewer a plain String comes back, not a Spannable.
        return joined;
    }

    public static String stripHtml(String input) {
        // Applies four replacements in order, each pattern and replacement from StringDecoder, so
        // each one works on the previous output. It then deletes every match of a fifth pattern
        // and trims both ends.
        String result = input.replaceAll(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ).replaceAll(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ).replaceAll(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ).replaceAll(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );


        Pattern pattern = Pattern.compile(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return pattern.matcher(result).replaceAll("").trim();
    }

    public static SpannableStringBuilder createSizedText(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        // The builder holds only text, so its length equals text.length(); size is in pixels for
        // this AbsoluteSizeSpan constructor.
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    public static boolean matchesPattern(String input) {
        // Compiles the pattern on every call; matches() requires the whole input to match, not
        // just a part.
        Pattern pattern = Pattern.compile(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        return pattern.matcher(input).matches();
    }

    public static String formatTenThousands(String countStr) {
        try {
            int count = Integer.parseInt(countStr);
            // Counts of 10000 or more are divided by 10000.0 and passed to the decoded format, so
            // 25000 passes 2.5. Smaller counts return the original string. Non-numeric or
            // int-overflowing input is caught and gives "".
            if (count >= 10000) {
                return String.format(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        count / 10000.0
                );
            }
            return countStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static void setWrappedTextAuto(TextView textView, String text) {
        // Passing 0 makes setWrappedText measure the view to find the width.
        setWrappedText(textView, text, 0);
    }

    // Inserts line breaks so that no line exceeds maxWidth; a width of 0 means measure the view first.
    public static void setWrappedText(TextView textView, String text, int maxWidth) {
        // Wrapping works on the cleaned text, but both early returns below show the original text
        // unchanged.
        String cleanedText = stripHtml(text);
        Paint paint = textView.getPaint();
        if (maxWidth == 0) {
            textView.setText(text);
            // UNSPECIFIED specs make the view report the width it wants for the unwrapped text;
            // horizontal padding is then removed.
            int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(specWidth, specWidth);
            maxWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        float realWidth = maxWidth;
        if ((int) realWidth <= 0) {
            textView.setText(text);
            return;
        }
        // Carriage returns are dropped so CRLF input splits like LF.
        String normalized = cleanedText.replaceAll("\r", "");
        String[] lines = normalized.split("\n");
        StringBuilder resultBuilder = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= realWidth) {
                resultBuilder.append(line);
            } else {
                float acc = 0;
                // Greedy per-character wrap. With width 10 and 4-pixel characters, "abcd" gives
                // a(4), b(8), then c overflows at 12: a newline goes in, i-- retries c on the new
                // line, and the result is "ab\ncd".
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    float wCh = paint.measureText(String.valueOf(ch));
                    acc += wCh;
                    // The acc == wCh case places a character wider than the whole width alone on
                    // its line; without it that character would loop forever.
                    if (acc <= realWidth || acc == wCh) {
                        resultBuilder.append(ch);
                    } else {
                        resultBuilder.append("\n");
                        i--;
                        acc = 0;
                    }
                }
            }
            // Each line gets a newline; the last one is removed below unless the cleaned text
            // itself ended with a newline.
            resultBuilder.append("\n");
        }
        if (!cleanedText.endsWith("\n")) {
            resultBuilder.deleteCharAt(resultBuilder.length() - 1);
        }
        textView.setText(resultBuilder.toString());
    }

    public static String formatDouble(double value) {
        String str = String.valueOf(value);
        String skip = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        // When the text form ends with the decoded suffix, the int cast truncates toward zero and
        // that is returned instead.
        if (str.endsWith(skip)) {
            return String.valueOf((int) value);
        }
        return str;
    }


    public static String formatCount(String countStr) {
        try {
            int count = Integer.parseInt(countStr);
            // Counts of 1000000 or more are divided by 1000000.0 (1500000 passes 1.5), and 10000
            // to 999999 by 10000.0 (52000 passes 5.2), each with its own decoded format; the
            // fallbacks match formatTenThousands.
            if (count >= 1000000) {
                return String.format(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        count / 1000000.0
                );
            } else if (count >= 10000) {
                return String.format(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        count / 10000.0
                );
            }
            return countStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CharSequence formatNonNegative(double value) {
        // The negated test also catches NaN, so negatives, zero and NaN all become 0 before
        // BigDecimal sees them.
        if (!(value > 0)) {
            value = 0;
        }
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below,
        // rounds to 2.67, not 2.68.
        return formatDouble(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static CharSequence formatDecimal(double value) {
        // There is no clamp here, so NaN or an infinity makes this constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(value);

        return formatDouble(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static SpannableStringBuilder createDualSizedText(CharSequence largeText, int largeSize,
                                                             CharSequence smallText, int smallSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(largeText)).append(SpannableString.valueOf(smallText));
        // largeSize covers largeText and smallSize covers smallText; with a total length of one or
        // fewer no span is set.
        if (builder.length() > 1) {
            AbsoluteSizeSpan descSizeSpan = new AbsoluteSizeSpan(largeSize);
            AbsoluteSizeSpan valueSizeSpan = new AbsoluteSizeSpan(smallSize);
            builder.setSpan(descSizeSpan, 0, largeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(valueSizeSpan, largeText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
