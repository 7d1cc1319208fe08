package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageTarget {

	/**
	 * 获取被包装的 view
	 */
	View getWrappedView();

	/**
	 * 加载目标的标识符
	 */
	int getId();

	/**
	 * 目标宽度
	 */
	int getWidth();

	/**
	 * 目标高度
	 */
	int getHeight();

	/**
	 * 目标的缩放类型
	 */
	ViewScaleType getScaleType();

	boolean isValid();

	/**
	 * 将图片设置给自己
	 * @param bmp 要设置的图片
	 */
	boolean setImageBitmap(Bitmap bmp);

	/**
	 * 将 drawable 设置给自己
	 * @param drawable 要设置的 drawable
	 */
	boolean setImageDrawable(Drawable drawable);

}
