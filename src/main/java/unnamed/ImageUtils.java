/*
 * Loads, orients, crops, rounds and draws bitmaps, and turns content URIs into file paths.
 * decodeBitmapWithRotation chains getExifRotation, decodeSampledBitmap and rotateBitmap, so one
 * image file is opened three times: once for its EXIF data, once for its bounds and once for its
 * pixels. drawDrawableWithMode uses the MODE_ constants to pick the tile, stretch or center
 * drawer, and tiling falls back to stretching when the bitmap is larger than the box.
 * getPathCompat hands URIs to resolveUriPath on API 19 and above, which sorts them by authority
 * and scheme and reads paths through getDataColumn. Every method is static and no state is shared
 * between calls.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Mode values read by drawDrawableWithMode; for a bitmap drawable, any other value draws
     * nothing.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    public static final int MODE_TILE = 0;

    /**
     * Maps the orientation read under the decoded attribute name to an angle of 90, 180 or 270.
     * Every other value, including the mirrored orientations, gives 0, and so does an IOException.
     * The angle is logged in all cases.
     */
    public static int getExifRotation(String referance) {
        int rotationAngle = 0;
        try {
            ExifInterface ei = new ExifInterface(referance);

            // A missing attribute falls back to ORIENTATION_NORMAL, which matches no case and so
            // leaves the angle at 0.
            int orientation = ei.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);


            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotationAngle);
        return rotationAngle;
    }

    /**
     * Decodes in two passes, first the bounds and then the pixels, using the largest power-of-two
     * sample size whose halved dimensions still reach the requested width and height. Any
     * IOException, including a missing file, makes it return null.
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: here decodeStream returns null and only fills outWidth and
            // outHeight, so the size is learned without allocating pixels.
            options.inJustDecodeBounds = true;
            int scale = 1;
            File file1 = new File(path);
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(file1)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // Doubles scale while halving once more would still meet both targets. Example: a
            // 4000x3000 image with a 1000x750 request goes 1 to 2 (2000 and 1500 still fit) and
            // then to 4 (1000 and 750 still fit). It stops at 4 because 500 is below 1000, which
            // decodes to 1000x750.
            while (true) {
                if (options.outWidth / scale / 2 >= width
                        && options.outHeight / scale / 2 >= height) {
                    scale *= 2;
                } else {
                    break;
                }
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // A new stream is opened because the first one was closed by its try-with-resources
            // block and was already read to the end.
            options2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file1)) {
                bitmap = BitmapFactory.decodeStream(in, null, options2);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads the angle before decoding and rotates only when it is non-zero. If the decode gives
     * null and the angle is non-zero, rotateBitmap throws, and the broad catch turns that into
     * null.
     */
    public static Bitmap decodeBitmapWithRotation(String referance, int reqWidth, int reqHeight) {
        try {
            int rotationAngle = getExifRotation(referance);

            Bitmap bmp = decodeSampledBitmap(referance, reqWidth, reqHeight);
            if (rotationAngle == 0)
                return bmp;
            return rotateBitmap(rotationAngle, bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new filtered bitmap through the rotation matrix; for 90 or 270 degrees the output
     * width and height are swapped.
     */
    public static Bitmap rotateBitmap(int rotationAngle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the bitmap uniformly until it covers width by height, then cuts out the centered
     * region of exactly that size. A null bitmap, or one already at the target size, is returned
     * unchanged.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height) {
        int drawableHeight = 0, drawableWidth = 0;
        if (bitmap != null) {
            drawableWidth = bitmap.getWidth();
            drawableHeight = bitmap.getHeight();
            if (drawableWidth != width || drawableHeight != height) {

                int targetWidth = width;
                int targetheight = height;

                Bitmap sourceBitmap = bitmap;

                float scaleFactor;
                Matrix m = new Matrix();
                // Starts from the height ratio and switches to the width ratio when the scaled
                // width would fall short, which gives the smallest uniform scale that covers both
                // sides. Example: 400x300 into 200x200 gives 200/300 = 0.667, and the scaled width
                // of 267 already covers 200, so 0.667 is kept.
                scaleFactor = (float) targetheight / (float) drawableHeight;
                if (drawableWidth * scaleFactor < targetWidth) {
                    scaleFactor = (float) targetWidth / (float) drawableWidth;
                }
                m.postScale(scaleFactor, scaleFactor);

                float limitTestX = drawableWidth * scaleFactor - targetWidth;
                float limitTestY = drawableHeight * scaleFactor - targetheight;
                // Only an overflowing dimension gets an offset. For 400x300 into 200x200,
                // limitTestX is about 66.7, so x = 66 / 2 = 33 because the int cast happens before
                // the division, and y stays 0.
                if (limitTestX > 0 || limitTestY > 0) {
                    sourceBitmap = Bitmap.createBitmap(bitmap, 0, 0, drawableWidth, drawableHeight, m, true);

                    int x = 0;
                    if (limitTestX > 0) x = (int) limitTestX / 2;

                    int y = 0;
                    if (limitTestY > 0) y = (int) limitTestY / 2;
                    bitmap = Bitmap.createBitmap(sourceBitmap, x, y, targetWidth, targetheight);

                } else bitmap = Bitmap.createBitmap(bitmap, 0, 0, drawableWidth, drawableHeight, m, true);
            }

        }
        return bitmap;
    }

    /**
     * Crops the bitmap to the target aspect ratio and draws it into a new
     * bitmap of the target size with rounded corners.
     *
     * @param bitmap       The bitmap.
     * @param cornerRadius Corner radius for rounded corner.
     * @param targetWidth  Width of the resulting bitmap.
     * @param targetHeight Height of the resulting bitmap.
     * @return Bitmap.
     */
    public static Bitmap cropToRoundedBitmap(Bitmap bitmap, float cornerRadius, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        // Rather than scaling the pixels here, it shrinks srcRect to the region that fills the
        // target at the covering scale, and drawBitmap later scales that region into dstRect.
        if (bitmapWidth != targetWidth || bitmapHeight != targetHeight) {
            int cropWidth = bitmapWidth;
            int cropHeight = bitmapHeight;

            float scaleFactor = (float) targetHeight / (float) bitmapHeight;
            if (bitmapWidth * scaleFactor < targetWidth) {
                scaleFactor = (float) targetWidth / (float) bitmapWidth;
            }

            float limitTestX = bitmapWidth * scaleFactor - targetWidth;
            float limitTestY = bitmapHeight * scaleFactor - targetHeight;
            if (limitTestX > 0 || limitTestY > 0) {
                // Example: 400x300 into 200x200 with a factor of 0.667 gives cropWidth = 400 - 300
                // = 100, so x = 50, and cropHeight = 0, so y = 0. srcRect becomes 50,0 to 350,300,
                // a 300x300 square drawn into 200x200.
                cropWidth = (int) (bitmapWidth - ((float) targetWidth / scaleFactor));
                int x = cropWidth > 0 ? ((int) cropWidth / 2) : 0;

                cropHeight = (int) (bitmapHeight - ((float) targetHeight / scaleFactor));
                int y = cropHeight > 0 ? ((int) cropHeight / 2) : 0;

                srcRect.set(x, y, bitmapWidth - x, bitmapHeight - y);
            }
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(dstRect);

        paint.setAntiAlias(true);
        // The output starts fully transparent, so the corners outside the rounded shape stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rectangle acts only as an alpha mask, so its grey color never shows and only
        // its opaque alpha matters.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // With SRC_IN, the bitmap is kept only where the rounded rectangle was drawn, which is
        // what rounds the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        return output;
    }

    /**
     * Applies the same rounded-corner masking as cropToRoundedBitmap, but at the bitmap's own size
     * with no crop or scaling. A null bitmap gives null.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float cornerRadius) {
        if (bitmap == null) {
            return null;
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Scales the bitmap uniformly so it fills the box, centers it and clips whatever overflows.
     * Restoring the canvas afterwards keeps the clip and transform from affecting later draws. A
     * null bitmap draws nothing.
     */
    public static void drawBitmapFitCenter(Canvas c, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) return;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int dwidth = right - left;
        int dheight = bottom - top;

        c.save();
        c.clipRect(left, top, right, bottom);

        // Cross-multiplying compares the two aspect ratios without dividing; when the box is
        // relatively narrower than the bitmap, it scales by height and overflows sideways.
        // Example: a 100x100 box and a 200x100 bitmap give 10000 < 20000, so scale is 1 and the x
        // offset is (100 - 200) / 2 = -50. The clip then trims 50 px from each side.
        if (dwidth * bitmapHeight < dheight * bitmapWidth) {
            float scale = (float) dheight / (float) bitmapHeight;
            c.translate(left + (dwidth - (int) (bitmapWidth * scale)) / 2, top + (dheight - (int) (bitmapHeight * scale)) / 2);
            c.scale(scale, scale);
        } else {
            float scale = (float) dwidth / (float) bitmapWidth;
            c.translate(left + (dwidth - (int) (bitmapWidth * scale)) / 2, top + (dheight - (int) (bitmapHeight * scale)) / 2);
            c.scale(scale, scale);
        }

        c.drawBitmap(bitmap, 0, 0, paint);
        c.restore();
    }

    /**
     * Draws the main icon at its intrinsic size into a new bitmap, then draws the badge at its
     * intrinsic size in the top-right corner, 5 dp in from the top and right edges. The target
     * density of the resulting drawable is taken from the display metrics.
     */
    public static Drawable overlayBadge(Context context, Drawable mainIcon, Drawable badge) {
        // width holds the intrinsic height and height holds the intrinsic width. The bitmap and
        // bounds take them as (height, width), so the bitmap ends up intrinsic width by intrinsic
        // height.
        int width = mainIcon.getIntrinsicHeight();
        int height = mainIcon.getIntrinsicWidth();
        // now lets combined double icon
        Bitmap finalicon = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(finalicon);
        int badgeWidth = badge.getIntrinsicWidth();
        int badgeHeight = badge.getIntrinsicHeight();
        mainIcon.setBounds(0, 0, height, width);
        mainIcon.draw(c);
        // save and restore keep the badge translation from affecting anything drawn on this canvas
        // later.
        c.save();
        c.translate(height - badgeWidth - DisplayHelper.dpToPxFloat(5.0F), DisplayHelper.dpToPxFloat(5.0F));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(c);
        c.restore();
        BitmapDrawable result = new BitmapDrawable(finalicon);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Works like overlayBadge, except the badge goes at the top-left corner with no inset; any
     * part of a badge larger than the main icon falls outside the bitmap.
     */
    public static Drawable overlayDrawables(Context context, Drawable mainIcon, Drawable badge) {
        int width = mainIcon.getIntrinsicHeight();
        int height = mainIcon.getIntrinsicWidth();
        // now lets combined double icon
        Bitmap finalicon = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(finalicon);
        int badgeWidth = badge.getIntrinsicWidth();
        int badgeHeight = badge.getIntrinsicHeight();
        mainIcon.setBounds(0, 0, height, width);
        mainIcon.draw(c);
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(c);
        BitmapDrawable result = new BitmapDrawable(finalicon);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Maps the bitmap onto the area from (x, y) to (width, height); width and height are far-edge
     * coordinates, so the extent is width - x. preScale is applied before the translation, so the
     * bitmap is scaled about its origin and then shifted. Example: a 100x50 bitmap with x = 10, y
     * = 0, width = 210 and height = 100 gives ratios of 2.02 and 2.02, covering 202x101 from (10,
     * 0).
     */
    public static void setScaleMatrix(Matrix m, int bmpWidth, int bmpHeight, int x, int y, int width, int height) {
        m.setTranslate(x, y);
        // scale one percent beyond the target area so no gap stays at the edges
        float firstRatioX = (float) ((width - x) * 1.01 / bmpWidth);
        float firstRatioY = (float) ((height - y) * 1.01 / bmpHeight);
        m.preScale(firstRatioX, firstRatioY);
    }


    /**
     * A nine-patch drawable ignores mode and is drawn to the bounds. A bitmap drawable goes to the
     * drawer for its MODE_ value. A null or recycled bitmap, an unknown mode or any other drawable
     * type draws nothing.
     */
    public static void drawDrawableWithMode(Canvas c, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint p) {
        if (drawable instanceof NinePatchDrawable) {
            NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) drawable;
            ninePatchDrawable.setBounds(left, top, right, bottom);
            ninePatchDrawable.draw(c);
        } else if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTile(c, bitmap, left, top, right, bottom, p);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(c, bitmap, left, top, right, bottom, p);
                        break;
                    case MODE_CENTER:
                        drawBitmapCenter(c, bitmap, left, top, right, bottom, p);
                        break;
                }

        }
    }

    /**
     * A bitmap larger than the box in either dimension is stretched instead of tiled.
     */
    public static void drawBitmapTile(Canvas c, Bitmap bitmap, int left, int top, int right, int bottom, Paint p) {
        if (bitmap.getWidth() > (right - left) || bitmap.getHeight() > (bottom - top)) {
            drawBitmapStretch(c, bitmap, left, top, right, bottom, p);
        } else {
            Rect rect = new Rect(0, 0, right - left, bottom - top);
            BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's shader is saved here and put back after drawing, so the paint leaves
            // unchanged.
            Shader paintShader = p.getShader();
            p.setShader(bs);
            c.save();
            // The shader follows the canvas transform, so translating first makes the first tile
            // start at the box's top-left corner.
            c.translate(left, top);
            c.drawRect(rect, p);
            p.setShader(paintShader);
            c.restore();
        }
    }

    /**
     * A bitmap that fits is drawn unscaled and centered; a larger one is scaled down uniformly to
     * fit inside the box with nothing clipped. Example: a 100x100 box and a 200x100 bitmap fail
     * the 10000 > 20000 test, so the width branch uses a scale of 0.5 and draws 100x50 at offset
     * (0, 25).
     */
    public static void drawBitmapCenter(Canvas c, Bitmap bitmap, int left, int top, int right, int bottom, Paint p) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int dwidth = right - left;
        int dheight = bottom - top;
        c.save();
        if ((bitmapWidth <= dwidth && bitmapHeight <= dheight)) {
            c.translate(left + (dwidth - bitmapWidth) / 2, top + (dheight - bitmapHeight) / 2);
        } else if (dwidth * bitmapHeight > dheight * bitmapWidth) {
            float scale = (float) dheight / (float) bitmapHeight;
            c.translate(left + (dwidth - (int) (bitmapWidth * scale)) / 2, top + (dheight - (int) (bitmapHeight * scale)) / 2);
            c.scale(scale, scale);
        } else {
            float scale = (float) dwidth / (float) bitmapWidth;
            c.translate(left + (dwidth - (int) (bitmapWidth * scale)) / 2, top + (dheight - (int) (bitmapHeight * scale)) / 2);
            c.scale(scale, scale);
        }
        c.drawBitmap(bitmap, 0, 0, p);
        c.restore();
    }

    /**
     * Scales each axis on its own so the bitmap exactly fills the box, which distorts it when the
     * shapes differ. Example: a 50x50 bitmap in a 200x100 box is scaled 4 by 2.
     */
    public static void drawBitmapStretch(Canvas c, Bitmap bitmap, int left, int top, int right, int bottom, Paint p) {
        float boxWidth = (right - left);
        float boxHeight = (bottom - top);

        float widthScale = boxWidth / bitmap.getWidth();
        float heightScale = boxHeight / bitmap.getHeight();
        c.save();
        c.translate(left, top);
        c.scale(widthScale, heightScale);
        c.drawBitmap(bitmap, 0, 0, p);
        c.restore();
    }

    /**
     * From API 19 on, every URI goes through resolveUriPath. Below that, a URI whose text after
     * its first ten characters starts with the decoded prefix returns null, and any other URI is
     * queried through the content resolver.
     */
    public static String getPathCompat(Context context, Uri selectedImageUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return resolveUriPath(context, selectedImageUri);
        } else {
            if (selectedImageUri != null && selectedImageUri.toString().substring(10, selectedImageUri.toString().length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                return null;
            String filepath = null;
            String[] filePathColumn = {};
            Cursor cursor = context.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            // A null cursor leaves filepath null; otherwise the value is read from the first row
            // and the cursor is then closed.
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filepath = cursor.getString(columnIndex);
                cursor.close();
            }
            return filepath;
        }
    }


    /**
     * Document URIs are sorted by authority into external-storage, downloads and media cases.
     * Other URIs are matched by scheme: one scheme goes through getDataColumn and another returns
     * the URI's own path. Anything unmatched returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String resolveUriPath(Context context, Uri uri) {

        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // document URIs exist only from API 19 on
        if (needToCheckUri && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on the decoded separator. split[0] must match the
                // decoded storage type, and split[1] is appended to the external storage
                // directory.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }

            } else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException; it is appended as an id to the decoded base URI.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // contentUri stays null when the type matches none of the three decoded type
                // names.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The query filters on the decoded selection, with split[1] as its only argument.
                selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // A URI whose authority matches returns its last path segment without running a query.
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();
            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();

        return null;
    }

    /**
     * Get the value of a single column for this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value of the first row, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the decoded column is
                // absent. The finally block closes the cursor on every path, including this return
                // and that exception.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the expected authority.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // String.equals returns false for a null authority, so a URI without an authority never
        // matches here or in the checks below.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the expected authority.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the expected authority.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the expected authority.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

}
