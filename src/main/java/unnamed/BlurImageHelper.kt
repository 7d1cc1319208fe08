/*
 * Loads an image URL into a view with Glide and, when the bitmap arrives, blurs a downscaled copy
 * on a background executor. The blurred result is cached in memory under the URL's hashCode.
 * loadBlurred feeds scheduleBlur through the request listener. showCached shows the bitmap only
 * after a blur for that key has finished, and clearCache empties the cache. Both collections are
 * synchronized because the executor task writes them while other threads read them.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Collections
import kotlin.math.roundToInt

/**
 * radius is handed to renderScriptBlur; the annotations limit radius to above 0 and up to 25, and
 * scale to above 0 and up to 1.
 */
class BlurImageHelper(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float
) {
    val cacheKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Keyed by String.hashCode, so two URLs with equal hashes share one entry.
     */
    private val bitmapCache = Collections.synchronizedMap(mutableMapOf<Int, Bitmap>())
    /**
     * Hashes of keys whose blur job is running, so a repeat call does not start a second job.
     */
    private val pendingKeys = Collections.synchronizedSet(mutableSetOf<Int>())

    fun loadBlurred(context: Context, imageView: ImageView, url: String) {
        Glide.with(context).asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to set its own failure handling on the
                    // view.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        scheduleBlur(it, url)
                    }
                    // Returning false lets Glide still put the unblurred bitmap into the view.
                    return false
                }
            })
            .into(imageView)
    }

    fun clearCache() {
        bitmapCache.clear()
    }

    fun scheduleBlur(src: Bitmap, key: String) {
        // A job for this key is already running, so nothing is scheduled.
        if (pendingKeys.contains(key.hashCode())) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            return
        }
        // Keys already cached are skipped until clearCache removes them.
        if (!bitmapCache.containsKey(key.hashCode())) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            // Marked before submission so a call arriving while the job runs returns early.
            pendingKeys.add(key.hashCode())
            BackgroundExecutor2.getInstance().execute {
                // Keeps the full-size source if scaling throws.
                var bitmap = src
                try {
                    // Downscale to an eighth before blurring
                    bitmap =
                        Bitmap.createScaledBitmap(
                            src,
                            (src.width * 0.125f).roundToInt(),
                            (src.height * 0.125f).roundToInt(),
                            false
                        ) ?: bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val blurred: Bitmap? = ImageUtils.renderScriptBlur(bitmap, radius)
                // A null blur result caches nothing, so a later call for this key can try again.
                if (blurred != null) {
                    bitmapCache[key.hashCode()] = blurred
                }
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + key
                // Released after the cache write, so the next call finds the cached bitmap.
                pendingKeys.remove(key.hashCode())
            }
        }
    }

    fun showCached(imageView: ImageView, key: String) {
        // With no cached entry, the view keeps whatever it shows.
        bitmapCache[key.hashCode()]?.let {
            imageView.setImageBitmap(it)
        }
    }
}
