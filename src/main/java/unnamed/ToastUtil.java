/*
 * Shows custom-view toasts. The show methods hop through ThreadUtils3.runOnMainThread, cancel the
 * toast held in the shared currentToast and create a fresh toast with empty text. On API level 25
 * they hook it through ToastCompat, then replace its view with an inflated layout and show it, so
 * each call supersedes the previous toast. makeToast and makeToastFromResource only build a toast
 * and leave showing it to the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvetor.basis.R;

public class ToastUtil {
	/**
	 * Set by the runnables that the show methods pass to ThreadUtils3.runOnMainThread; each
	 * replaces it after cancelling the previous toast.
	 */
	private static Toast currentToast;
  /**
   * Resolves the string resource to a CharSequence, keeping any styling, and delegates to
   * makeToast.
   */
  public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
    return makeToast(context, context.getResources().getText(resId),duration);
  }

	public static View buildAuditView(Context context, CharSequence message) {
		return inflateAuditView(context, message);
	}

  private static View inflateCommonView(Context context, CharSequence message){
	  View layout = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view,null);
	  TextView tv = layout.findViewById(R.id.text);
	  tv.setText(message);
	  return layout;
  }
  private static View inflateAuditView(Context context, CharSequence message){
	  View layout = LayoutInflater.from(context).inflate(R.layout.audit_toast_image_view,null);
	  TextView tv = layout.findViewById(R.id.text);
	  tv.setText(message);
	  return layout;
  }
  public static View buildCommonView(Context context, CharSequence message) {
    return inflateCommonView(context, message);
  }
  /**
   * Neither shows the toast nor records it in currentToast. A null message becomes an empty string
   * for both the toast text and the custom view, and that view replaces the default one.
   */
  public static Toast makeToast(Context context, CharSequence message, int duration) {
    Toast toast = Toast.makeText(context, message != null ? message : "", duration);
    // Only API level 25 gets ToastCompat.hook; other levels use the toast as created.
    if (Build.VERSION.SDK_INT == 25) {
      ToastCompat.hook(toast);
    }
    toast.setView(inflateCommonView(context, message != null ? message : ""));
    return toast;
  }
  /**
   * Returns its argument so that creating and storing a toast fit in one expression.
   */
  public static Toast setCurrentToast(Toast toast) {
    currentToast = toast;
    return toast;
  }


	/**
	 * 显示通用Toast
	 */
	public static void showToast(final Context context, final String msg, final boolean isLong) {
		// Null or empty messages return before the thread hop, so any toast already showing is
		// left alone.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		ThreadUtils3.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Cancelling first stops repeated calls from stacking toasts. The toast gets empty
				// text because the custom view set below carries the message.
				cancelCurrentToast();
				// The application context creates the toast, while the caller's context inflates
				// its view.
				setCurrentToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
				if (Build.VERSION.SDK_INT == 25) {
					ToastCompat.hook(getCurrentToast());
				}
				getCurrentToast().setView(buildCommonView(context, msg));
				getCurrentToast().show();
			}
		}, false);
	}
	public static void showShortToast(final Context context, final String msg) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		ThreadUtils3.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				cancelCurrentToast();
				setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
				if (Build.VERSION.SDK_INT == 25) {
					ToastCompat.hook(getCurrentToast());
				}
				getCurrentToast().setView(buildCommonView(context, msg));
				getCurrentToast().show();
			}
		}, false);
	}

	/**
	 * 显示审核文本Toast
	 */
	public static void showAuditTextToast(final Context context, final String text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		ThreadUtils3.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				cancelCurrentToast();
				setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
				if (Build.VERSION.SDK_INT == 25) {
					ToastCompat.hook(getCurrentToast());
				}
				// The one difference from showToast: the view comes from the audit layout.
				getCurrentToast().setView(buildAuditView(context, text));
				getCurrentToast().show();
			}
		}, false);
	}

	/**
	 * 详细Toast
	 */
	public static void showDetailedToast(final Context context, final String extent1, final String extent2, final String extent3, final String extent1Color, final String extent2Color, final String extent3Color, final int text1Size, final int text2Size, final int text3Size) {
		// There is no emptiness check here. Blank parts are hidden by inflateBigTextView, so
		// all-empty input still shows an empty centred toast.
		ThreadUtils3.runOnMainThread(() -> {
			cancelCurrentToast();
			currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
			if (Build.VERSION.SDK_INT == 25) {
				ToastCompat.hook(currentToast);
			}
			currentToast.setView(inflateBigTextView(context, extent1, extent2, extent3, extent1Color, extent2Color, extent3Color, text1Size, text2Size, text3Size));

			currentToast.setGravity(Gravity.CENTER, 0, 0);
			currentToast.show();
		}, false);
	}

	public static Toast getCurrentToast() {
		return currentToast;
	}

	/**
	 * Cancels but keeps the reference, so getCurrentToast can still return a cancelled toast.
	 */
	public static void cancelCurrentToast() {
		if (currentToast != null) {
			currentToast.cancel();
		}
	}

	/**
	 * Shows HTML-formatted text at the top of the screen. A null or empty message still shows a
	 * toast, but with its text view hidden.
	 */
	public static void showTopBigText(Context context, String message) {
		ThreadUtils3.runOnMainThread(() -> {
			cancelCurrentToast();
			currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
			if (Build.VERSION.SDK_INT == 25) {
				ToastCompat.hook(currentToast);
			}
			currentToast.setView(inflateBigTextView2(context, message));

			currentToast.setGravity(Gravity.TOP, 0, 0);
			currentToast.show();
		}, false);
	}

	public static void showCenteredBigText(Context context, String message) {
		ThreadUtils3.runOnMainThread(() -> {
			cancelCurrentToast();
			currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
			if (Build.VERSION.SDK_INT == 25) {
				ToastCompat.hook(currentToast);
			}
			currentToast.setView(inflateBigTextView3(context, message));

			currentToast.setGravity(Gravity.CENTER, 0, 0);
			currentToast.show();
		}, false);
	}

	private static View inflateBigTextView2(Context context, String extent) {
		View layout = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view2, null);
		TextView tv = layout.findViewById(R.id.text1);
		if (!TextUtils.isEmpty(extent)) {
			// Html.fromHtml interprets tags in the text, e.g. "<b>5</b> left" shows a bold 5.
			tv.setText(Html.fromHtml(extent));
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
		return layout;
	}

	private static View inflateBigTextView3(Context context, String extent) {
		View layout = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view3, null);
		TextView tv = layout.findViewById(R.id.text1);
		if (!TextUtils.isEmpty(extent)) {
			tv.setText(Html.fromHtml(extent));
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
		return layout;
	}

	/**
	 * Fills three optional text rows. Each row is shown only when its text is non-empty, and then
	 * gets its own colour and size.
	 */
	private static View inflateBigTextView(Context context, CharSequence extent1, CharSequence extent2, CharSequence extent3, String extent1Color, String extent2Color, String extent3Color, int text1Size, int text2Size, int text3Size) {
		View layout = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view, null);
		TextView tv1 = layout.findViewById(R.id.text1);
		TextView tv2 = layout.findViewById(R.id.text2);
		TextView tv3 = layout.findViewById(R.id.text3);
		if (!TextUtils.isEmpty(extent1)) {
			// Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
			// on unknown strings. Colours are parsed only for rows that are shown.
			tv1.setTextColor(Color.parseColor(extent1Color));
			// setTextSize with a plain number uses scaled pixels, so 18 means 18sp.
			tv1.setTextSize(text1Size);
			tv1.setText(extent1);
			tv1.setVisibility(View.VISIBLE);
		} else {
			tv1.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(extent2)) {
			tv2.setTextColor(Color.parseColor(extent2Color));
			tv2.setTextSize(text2Size);
			tv2.setText(extent2);
			tv2.setVisibility(View.VISIBLE);
		} else {
			tv2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(extent3)) {
			tv3.setTextColor(Color.parseColor(extent3Color));
			tv3.setTextSize(text3Size);
			tv3.setText(extent3);
			tv3.setVisibility(View.VISIBLE);
		} else {
			tv3.setVisibility(View.GONE);
		}
		return layout;
	}
}
