package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableHelper {

    public static String ensureSuffix(String filePath) {
        return filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !filePath
                .contains(StringDecoder.decode(new byte[]{},
                                                new byte[]{})) && !filePath.contains(StringDecoder
                .decode(new byte[]{}, new byte[]{})) ? filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) : filePath;
    }


    public static Drawable loadDrawableWithBounds(Context context, int resId){
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
