/*
 * Turns content and document URIs into file-system paths, decodes image files at a reduced sample
 * size with EXIF rotation applied, and builds cropped, scaled, rounded or layered bitmaps and
 * drawables. getPathFromUri hands off to getFilePath on KitKat and later. getFilePath routes a URI
 * by its document-provider authority (the is...Document and isGooglePhotosUri predicates) or by
 * its scheme, and most branches end in a content-resolver query through getDataColumn.
 * decodeBitmapWithExif chains getExifRotation, decodeSampledBitmap and rotateBitmap, while
 * drawDrawableMode uses the MODE_ constants to pick a drawing routine. No mutable state is shared;
 * each method records its start time and prints the elapsed value only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Utility class for handling Bitmap operations such as resizing, cropping, rounding, and transformations.
 * It also includes methods to work with Drawable and URI paths.
 *
 */
public class BitmapUtils {

    /**
     * Used as the Log tag for the messages written by scaleBitmap.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}); // Logging tag

    // Drawing modes for bitmaps
    public static final int MODE_TILE = 0;
    /**
     * These values are passed as the mode argument of drawDrawableMode; any other value draws
     * nothing for a BitmapDrawable source.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT_INSIDE = 2;

    /**
     * Gets the file path from a given URI, considering Android version and document types.
     *
     * @param context The context.
     * @param uri The URI of the file.
     * @return The file path or null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(final Context context, final Uri uri) {
        long executionTime = System.currentTimeMillis();
        // DocumentsContract only exists from API 19, so this flag guards the document-provider
        // branch; on older versions the method goes straight to the scheme checks below.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // For this provider the document ID holds a type and a relative path joined by a
            // separator. Only a matching type builds a path; any other type falls through to the
            // final return null.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ID must contain the separator, because split[1] is read when the path is
                // built.
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The relative part after the separator is appended to the external storage
                    // root, so the result is an absolute file path rather than a content URI.
                    String filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return filePath;
                }
            } else if (isDownloadsDocument(uri)) {
                // For this provider the document ID is parsed with Long.valueOf, so an ID that is
                // not purely numeric throws NumberFormatException out of this method.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                // No selection is passed, so the row is identified only by the ID appended to the
                // base URI.
                String filePath = getDataColumn(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return filePath;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Despite its name this holds a MediaStore content URI, not a path. It stays null
                // when the type matches none of the three constants.
                Uri filePath = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    filePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    filePath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    filePath = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The single selection argument is the part of the document ID after the
                // separator, and it selects the matching row in the chosen media table.
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                String result = getDataColumn(context, filePath, selection, selectionArgs);
                long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return result;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // URIs that pass isGooglePhotosUri skip the resolver query, and their last path
            // segment is returned as the path.
            if (isGooglePhotosUri(uri)) {
                String lastPathSegment = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return lastPathSegment;
            }
            String dataColumn = getDataColumn(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return dataColumn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the URI path is already a file path, so no query is needed.
            String path = uri.getPath();
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return path;
        }
        // Reached for URIs that match no branch and for document URIs whose type did not match, so
        // callers must handle null.
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * Draws a bitmap in stretched mode within the specified bounds.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long executionTime = System.currentTimeMillis();
        // The two axes are scaled independently, so the aspect ratio is not kept. For example, a
        // 100x50 bitmap drawn into a 200x200 area gives sx = 2 and sy = 4.
        float sx = (float) (right - left) / bitmap.getWidth();
        float sy = (float) (bottom - top) / bitmap.getHeight();
        // save and restore keep the translate and scale from leaking into the caller's canvas
        // state.
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217773L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Extracts the EXIF rotation value from a bitmap file.
     *
     * @param filePath The file path of the bitmap.
     * @return The rotation angle in degrees.
     */
    public static int getExifRotation(String filePath) {
        long executionTime = System.currentTimeMillis();
        int angle = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A file with no orientation tag reads as ORIENTATION_NORMAL and yields 0.
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle. Normal, flipped and transposed
            // orientations all leave the angle at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable or missing file is reported only as a stack trace, and 0 is returned
            // as if no rotation were needed.
            e.printStackTrace();
        }
        // The angle is logged on every path, including after an IOException.
        LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + angle);
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return angle;
    }

    /**
     * Center crops and resizes the bitmap to fit the specified dimensions.
     *
     * @param source The source bitmap.
     * @param width The desired width.
     * @param height The desired height.
     * @return The cropped and scaled bitmap.
     */
    public static Bitmap centerCrop(Bitmap source, int width, int height) {
        long executionTime = System.currentTimeMillis();
        // A null source is returned as null instead of throwing.
        if (source == null) {
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return source;
        }

        int wsrc = source.getWidth();
        int hsrc = source.getHeight();

        // When the size already matches, the same instance is returned, not a copy, so recycling
        // the result also recycles the source.
        if (wsrc == width && hsrc == height) {
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return source;
        }

        Matrix m = new Matrix();
        // Scale to fit the destination rectangle
        float scaleX = (float) height / hsrc;
        float scaleY = (float) width / wsrc;
        float scalef;
        // use the larger scale so the destination is fully covered
        if (wsrc * scaleX < width) {
            scalef = scaleY;
        } else {
            scalef = scaleX;
        }
        m.postScale(scalef, scalef);

        // These are the surplus pixels on each axis after scaling; in the example above dx1 = 100
        // and dy1 = 0.
        float dx1 = wsrc * scalef - width;
        float dy1 = hsrc * scalef - height;
        // If either axis overshoots, the scaled copy is cropped around its center. Otherwise the
        // scaled image already matches the target and is returned directly.
        if (dx1 > 0 || dy1 > 0) {
            Bitmap temp = Bitmap.createBitmap(source, 0, 0, wsrc, hsrc, m, true);
            // The cast binds before the division, so the surplus is truncated and then halved as
            // an integer: 101.6 becomes 101 and then 50. In the example the offset is 50, giving
            // the 100x100 center of the 200x100 image.
            dx1 = dx1 > 0 ? (int) dx1 / 2 : 0;
            dy1 = hsrc * scalef - height;
            dy1 = dy1 > 0 ? (int) dy1 / 2 : 0;
            // The crop rectangle must lie inside temp, with offset plus target size no larger than
            // temp's dimensions, or createBitmap throws IllegalArgumentException.
            Bitmap dest = Bitmap.createBitmap(temp, (int) dx1, (int) dy1, width, height);
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return dest;
        } else {
            Bitmap dest = Bitmap.createBitmap(source, 0, 0, wsrc, hsrc, m, true);
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return dest;
        }
    }

    /**
     * True when the URI's authority equals a decoded constant; getFilePath uses it to route
     * document URIs to the numeric-ID branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long executionTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Draws a bitmap in tiled mode within the specified bounds.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long executionTime = System.currentTimeMillis();
        // A bitmap larger than the area on either axis is not tiled. It is stretched to fit
        // instead, so it gets shrunk.
        if (bitmap.getWidth() > (right - left) || bitmap.getHeight() > (bottom - top)) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rectangle starts at the origin because the canvas is translated to left, top
            // just before drawing.
            Rect srcRect = new Rect(0, 0, right - left, bottom - top);
            // REPEAT on both axes fills the rectangle with copies. Because the shader is anchored
            // to the translated origin, the first tile starts at the area's top-left corner.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's shader is saved and put back after drawing, so the shared paint keeps
            // its old state. paint must not be null on this path.
            Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(srcRect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217773L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Draws a bitmap fitting inside the specified bounds, maintaining aspect ratio.
     */
    public static void drawBitmapFitInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long executionTime = System.currentTimeMillis();
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        int availWidth = right - left;
        int availHeight = bottom - top;
        canvas.save();
        // Only bitmaps that exceed the area are scaled, and always downward. Smaller bitmaps are
        // drawn at natural size and centered.
        if (bmWidth > availWidth || bmHeight > availHeight) {
            // Cross-multiplying compares the aspect ratios without division. If the area is
            // relatively wider than the bitmap, height is the limiting side.
            if (availWidth * bmHeight > availHeight * bmWidth) {
                // Scale to match the availHeight
                float scale = (float) availHeight / (float) bmHeight;
                int newWidth = (int) (bmWidth * scale);
                canvas.translate(left + (availWidth - newWidth) / 2,
                        top + (availHeight - (int) (bmHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                // Scale to match the availWidth
                float scale = (float) availWidth / (float) bmWidth;
                int newHeight = (int) (bmHeight * scale);
                canvas.translate(left + (availWidth - (int) (bmWidth * scale)) / 2,
                        top + (availHeight - newHeight) / 2);
                canvas.scale(scale, scale);
            }
        } else {
            // Integer division centers the bitmap; an odd leftover rounds the offset down.
            canvas.translate(left + (availWidth - bmWidth) / 2,
                    top + (availHeight - bmHeight) / 2);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217773L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Rotates a bitmap by the specified angle.
     *
     * @param angle The rotation angle in degrees.
     * @param bitmap The bitmap to rotate.
     * @return The rotated bitmap.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        long executionTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        // createBitmap with a matrix sizes the result to the bounds of the transformed image, so
        // 90 and 270 degrees swap width and height. Filtering smooths angles that are not right
        // angles.
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return rotatedBitmap;
    }

    /**
     * Decodes a sampled bitmap from a file path with specified dimensions.
     *
     * @param filePath The file path.
     * @param reqWidth The desired width.
     * @param reqHeight The desired height.
     * @return The decoded and sampled bitmap.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        long executionTime = System.currentTimeMillis();
        try {
            File file = new File(filePath);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the header and fills outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            // Each pass opens its own stream because the first decode consumes the one it reads.
            // try-with-resources closes both.
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;

            // The sample size doubles only while one more halving still leaves both sides at least
            // the requested size, so it is always a power of two. Example: a 4000x3000 image with
            // a 1000x1000 request stops at 2, since 3000/2/2 = 750 < 1000, and decodes to about
            // 2000x1500.
            while (width / inSampleSize / 2 >= reqWidth
                    && height / inSampleSize / 2 >= reqHeight) {
                inSampleSize = inSampleSize * 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(file)) {
                // decodeStream returns null when the data is not a decodable image, and that null
                // is passed to the caller.
                bitmap = BitmapFactory.decodeStream(in, null, options2);
            }
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * Rounds the corners of a bitmap by the specified radius.
     *
     * @param bitmap The source bitmap.
     * @param pixels The radius of the corners.
     * @return The bitmap with rounded corners.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        long executionTime = System.currentTimeMillis();
        // A null bitmap is returned as null instead of throwing.
        if (null == bitmap) {
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        // ARGB_8888 is required so the corners outside the rounded rectangle can be transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // This is the mask color. SRC_IN keeps the source bitmap's colors and uses only the mask's
        // alpha, so the hue of this value never reaches the output.
        final int color = -12434878;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The canvas is cleared to fully transparent first, so the corners stay empty after
        // masking.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // The order matters: the mask is drawn before the xfermode is set, so the bitmap drawn
        // next shows only where the mask has alpha. A radius of 0 gives square corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return output;
    }

    /**
     * Computes a scale matrix for resizing a bitmap to fit within the specified bounds.
     */
    public static void computeScaleMatrix(Matrix result, int currBitmapWidth, int currBitmapHeight, int left,
                                          int top, int right, int bottom) {
        long executionTime = System.currentTimeMillis();
        // setTranslate resets the matrix first. preScale then applies the scale before the
        // translation, so points are scaled and then moved to left, top.
        result.setTranslate(left, top);

        // The factor makes the result 1% larger than the bounds. Example: a 100-pixel-wide bitmap
        // in a 200-pixel-wide area gets scale 2.02 and is drawn 202 pixels wide.
        final double SCALE_FACTOR = 1.01;
        result.preScale((float) ((right - left) * SCALE_FACTOR / currBitmapWidth),
                (float) ((bottom - top) * SCALE_FACTOR / currBitmapHeight));
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217773L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Overlays one drawable on top of another.
     *
     * @param context The context.
     * @param main The main drawable.
     * @param overlay The overlay drawable.
     * @return The combined drawable.
     */
    public static Drawable overlayDrawables(Context context, Drawable main, Drawable overlay) {
        long executionTime = System.currentTimeMillis();
        // Create a new Bitmap with the height and width of the main drawable
        int height = main.getIntrinsicHeight();
        int width = main.getIntrinsicWidth();

        Bitmap bkgImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bkgImg);

        int imgHeight = overlay.getIntrinsicHeight();
        int imgWidth = overlay.getIntrinsicWidth();

        // Set background layer parameters
        main.setBounds(0, 0, width, height);
        main.draw(canvas);

        // Draw the overlay layer
        overlay.setBounds(0, 0, imgWidth, imgHeight);
        overlay.draw(canvas);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bkgImg);
        // The target density sets the density used to compute the returned drawable's intrinsic
        // size on this display.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bitmapDrawable;
    }

    /**
     * Gets the file path from URI, considering Android version.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        long executionTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // On API 19 and later, all work is done by getFilePath, including its null result for
        // unrecognised URIs.
        if (isKitKat) {
            String filePath = getFilePath(context, uri);
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return filePath;
        }
        if (uri != null) {
            String strUri = uri.toString();

            // The first ten characters of the URI string are skipped before the prefix test. A URI
            // string shorter than ten characters throws StringIndexOutOfBoundsException here.
            if (strUri.substring(10,
                    strUri.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return null;
            }
        }

        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String result = null;

        if (cursor != null) {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Scales a bitmap to the specified width and height.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int heigth) {
        long executionTime = System.currentTimeMillis();
        // A null source is logged and returned as null instead of throwing.
        if (source == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }

        // When the size already matches, the source instance itself is returned, not a copy.
        if (width == source.getWidth() && heigth == source.getHeight()) {
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return source;
        }

        Bitmap result = null;
        try {
            // The filter flag requests bilinear filtering for a smoother result.
            result = Bitmap.createScaledBitmap(source, width, heigth, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Decodes a bitmap from a file path, considering EXIF rotation.
     */
    public static Bitmap decodeBitmapWithExif(String filePath, int width, int height) {
        long executionTime = System.currentTimeMillis();
        try {
            // The rotation is read from the file before decoding. The requested size therefore
            // applies to the unrotated image, and a 90-degree result has its requested sides
            // swapped.
            int rotationAngle = getExifRotation(filePath);
            Bitmap bitmap = decodeSampledBitmap(filePath, width, height);

            // If the decode returned null and rotation is needed, rotateBitmap throws. The catch
            // below turns that into a null result.
            if (rotationAngle != 0) {
                bitmap = rotateBitmap(rotationAngle, bitmap);
            }
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * Gets the column value for the given URI.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long executionTime = System.currentTimeMillis();
        // The column to read comes from a decoded constant; the row comes from the caller's uri,
        // selection and arguments.
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read. An empty result or a null cursor falls through to return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column throws IllegalArgumentException to the caller, after the
                // finally block has closed the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                String value = cursor.getString(column_index);
                long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return value;
            }
        } finally {
            // The finally block closes the cursor on the normal return, the null path and the
            // exception path alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * True when the URI's authority equals a decoded constant; getFilePath then maps the document
     * type to an image, video or audio table.
     */
    public static boolean isMediaDocument(Uri uri) {
        long executionTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }


    /**
     * Adds a watermark drawable to the main drawable.
     */
    public static Drawable addWatermark(Context context, Drawable main, Drawable watermark) {
        long executionTime = System.currentTimeMillis();
        // Create a new Bitmap with the height and width of the main drawable
        int height = main.getIntrinsicHeight();
        // As in overlayDrawables, main needs a positive intrinsic size for createBitmap to
        // succeed.
        int width = main.getIntrinsicWidth();

        Bitmap bkgImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bkgImg);

        int imgHeight = watermark.getIntrinsicHeight();
        int imgWidth = watermark.getIntrinsicWidth();

        // Set background layer parameters
        main.setBounds(0, 0, width, height);
        main.draw(canvas);


        // save and restore confine the watermark translation, so it does not affect anything drawn
        // on this canvas later.
        canvas.save();
        // Watermark sits in the top-right corner with a small margin
        canvas.translate(width - imgWidth - DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F));
        watermark.setBounds(0, 0, imgWidth, imgHeight);
        watermark.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bkgImg);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bitmapDrawable;
    }

    /**
     * Center crops a bitmap and applies rounded corners with the given radius.
     */
    public static Bitmap centerCropRounded(Bitmap source, float pixels, int width, int height) {
        long executionTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return source;
        }

        int wsrc = source.getWidth();
        int hsrc = source.getHeight();

        Rect rectsrc = new Rect(0, 0, wsrc, hsrc);

        // Unlike centerCrop, this crops in source coordinates. It picks a centered source
        // rectangle with the target's aspect ratio, and drawBitmap scales that rectangle into the
        // output.
        if (wsrc != width || hsrc != height) {
            float scaleX = (float) height / hsrc;
            float scaleY = (float) width / wsrc;
            float scalef;

            if (wsrc * scaleX < width) {
                scalef = scaleY;
            } else {
                scalef = scaleX;
            }

            if (wsrc * scalef - width > 0 || hsrc * scalef - height > 0) {
                // width / scalef is the source span that maps to the target width, so dx is the
                // source surplus. Example: a 400x200 source and a 100x100 target give scalef =
                // 0.5, dx = 400 - 200 = 200 and dx1 = 100, so rectsrc becomes (100, 0, 300, 200).
                float dx = wsrc - width / scalef;
                int dx1 = dx > 0 ? (int) dx / 2 : 0;
                float dy = hsrc - height / scalef;
                int dy1 = dy > 0 ? (int) dy / 2 : 0;
                rectsrc.set(dx1, dy1, wsrc - dx1, hsrc - dy1);
            }
        }

        // The output is always exactly width by height. When the size already matches, the whole
        // source is drawn unscaled.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = -12434878;//0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The rounded mask is drawn before SRC_IN is set, as in roundCorners, so only the source
        // pixels inside the rounded rectangle survive.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rectsrc, rect, paint);
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return output;
    }

    /**
     * Scales a bitmap by a specific factor.
     */
    public static Bitmap scaleByFactor(Bitmap source, float factor) {
        long executionTime = System.currentTimeMillis();
        // source is dereferenced here before scaleBitmap's null check, so it must not be null.
        // Sizes are truncated, so 101 * 0.5 gives 50, and factor 1 returns the same instance.
        Bitmap result = scaleBitmap(source, (int) (source.getWidth() * factor), (int) (source.getHeight() * factor));
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }


    /**
     * Draws a drawable in the specified mode within the given bounds.
     */
    public static void drawDrawableMode(Canvas canvas, Drawable source, int mode, int left, int top, int right, int bottom, Paint paint) {
        long executionTime = System.currentTimeMillis();
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type is ignored
        // silently.
        if (source instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) source).getBitmap();

            // A missing or recycled bitmap is skipped, because drawing a recycled bitmap throws at
            // draw time.
            if (bitmap == null || bitmap.isRecycled()) {
                long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }

            switch (mode) {
                case MODE_TILE:
                    drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;

                case MODE_STRETCH:
                    drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;

                case MODE_FIT_INSIDE:
                    drawBitmapFitInside(canvas, bitmap, left, top, right, bottom, paint);
                    break;
            }
        } else if (source instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and paint. It stretches into the bounds through its own
            // patch regions.
            source.setBounds(left, top, right, bottom);
            source.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Compresses a bitmap to PNG format and returns the compressed byte array.
     */
    public static byte[] compressToPng(Bitmap bitmap) {
        long executionTime = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] bytes2 = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes2 = baos.toByteArray();
        } catch (Exception e) {
            // On failure the byte array stays null, and null is returned.
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bytes2;
    }

    /**
     * True when the URI's authority equals a decoded constant; getFilePath then treats the
     * document ID as a type and relative path.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long executionTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Draws a bitmap with a center crop mode within the specified bounds.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long executionTime = System.currentTimeMillis();
        // A null bitmap draws nothing.
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        int availWidth = right - left;
        int availHeight = bottom - top;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);//必须加入clipRect  否则缩放过程中的图片会显示为不在区域内的图片
        // This is the reverse of the fit-inside comparison: it picks the scale that covers the
        // whole area, and it scales up as well as down. Example: a 400x200 bitmap in a 100x100
        // area gives 20000 < 40000, so scale = 0.5. The bitmap becomes 200x100 and is shifted left
        // by 50, and the clip hides the overflow.
        if (availWidth * bmHeight < availHeight * bmWidth) {
            // Scale to match the availHeight
            float scale = (float) availHeight / (float) bmHeight;//缩放比例
            int newWidth = (int) (bmWidth * scale);
            canvas.translate(left + (availWidth - newWidth) / 2,//图片居中位置
                    top + (availHeight - (int) (bmHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // Scale to match the availWidth
            float scale = (float) availWidth / (float) bmWidth;
            int newHeight = (int) (bmHeight * scale);
            canvas.translate(left + (availWidth - (int) (bmWidth * scale)) / 2,
                    top + (availHeight - newHeight) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // restore also drops the clip, so the caller's canvas is unaffected.
        canvas.restore();
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * True when the URI's authority equals a decoded constant; for content-scheme URIs,
     * getFilePath then returns the last path segment without querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long executionTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - executionTime; if (elapsed > 1709280217774L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

}
