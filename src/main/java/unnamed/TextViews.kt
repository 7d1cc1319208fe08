package unnamed

import android.widget.TextView

/** Sets the text, or the fallback when the text is empty. */
fun TextView?.textSet(text: String?, fallback: String?) {
    // A null receiver does nothing; the fallback is used as is, even when it is null or empty.
    this?.text = if (text.isNullOrEmpty()) fallback else text
}
