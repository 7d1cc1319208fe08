/*
 * Renders one entry of a content feed as a RelativeLayout. An entry has a title, either one large
 * image or a row of three images, an optional video play icon and duration, a label, and a bottom
 * row of author and time text. Ads add an ad logo and an app download block. bindInfo copies a
 * TimedContentInfo into the view's own fields, formats the time, duration or like count, wires ad
 * click listeners, and then calls refreshViews to push that state into the child views.
 * applyTextStyle separately recolors and resizes the text; both rely on the child views that the
 * constructor looks up through initViews.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.TimedContentInfo;
import unnamed.LogUtil;
import unnamed.StringDecoder;

/**
 * 资讯列表内容项目布局
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

	/**
	 * Fixed-length units used by formatUpdateTime; a month is taken as 30 days and a year as 365,
	 * so ages are approximate.
	 */
	private static final long SECONDS_PER_YEAR     = TimeUnit.DAYS.toSeconds(365);
	private static final long SECONDS_PER_MONTH    = TimeUnit.DAYS.toSeconds(30);
	private static final long SECONDS_PER_DAY      = TimeUnit.DAYS.toSeconds(1);
	private static final long SECONDS_PER_HOUR     = TimeUnit.HOURS.toSeconds(1);
	private static final long SECONDS_PER_MINUTE   = TimeUnit.MINUTES.toSeconds(1);

	/**
	 * Display state filled by bindInfo and read by refreshViews; it stays null until the first
	 * bind.
	 */
	private InfoType infoType;
	private String   titleString;
	private String   timeString;
	private String   labelString;
	private String   durationString;

	/**
	 * Up to three image URLs picked by bindInfo; an empty string marks an unused slot, which
	 * refreshViews and loadImage treat as no image.
	 */
	private String leftUrl;
	private String midUrl;
	private String rightUrl;

	/**
	 * Text for the first bottom-row view; for ads it holds the ad description or a decoded
	 * default.
	 */
	private String author;

	private ImageView leftImage;
	private ImageView midImage;
	private ImageView rightImage;
	private ImageView bigImage;
	private TextView  topView;
	private TextView  labelView;
	private TextView  durationView;
	private ImageView videoPlayIcon;

	private View      bottomLayout;
	private TextView  explainView;
	private TextView  explainView2;
	private ImageView adLogo;

	private View      appDownloadLayout;
	private TextView  appNameView;
	private TextView  appVersionView;
	private TextView  privacyLinkView;
	private TextView  permissionLinkView;
	private TextView  publisherView;

	private View itemView;

	public ContentBaiduInfoItemBaiduView(Context context) {
		this(context, null);
	}

	public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	/**
	 * All constructors end here, so the child views are inflated and looked up before any bind or
	 * style call.
	 */
	public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attributeSet, int defaultStyleAttr) {
		super(context, attributeSet, defaultStyleAttr);

		initViews(context);
	}

	/**
	 * Turns a timestamp string into a relative age. It parses the string with a decoded pattern,
	 * takes the elapsed seconds, picks the largest unit that fits and appends a decoded unit
	 * suffix to the whole count. Example: an update 7500 seconds ago passes the minute and hour
	 * checks and yields 2 followed by the hour suffix, since 7500 / 3600 = 2.
	 */
	private String formatUpdateTime(String updateTime) {
		try {

			long nowTime = System.currentTimeMillis();

			SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);

			Date updateDate = format.parse(updateTime);

			if (updateDate == null) {
				return updateTime;
			}

			long updateTimesttamp = updateDate.getTime();

			// A future timestamp would give a negative difference, so the raw string is shown
			// instead.
			if (nowTime < updateTimesttamp) {
				return updateTime;
			}

			long diff = nowTime - ((long) updateTimesttamp);
			// Milliseconds to whole seconds; the truncation means 59.9 seconds still counts as
			// under a minute.
			diff = diff / 1000;

			// Under a minute a fixed decoded string is returned with no number.
			if (diff < SECONDS_PER_MINUTE) {
				return StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			if (diff < SECONDS_PER_HOUR) {
				return ((int) (diff / SECONDS_PER_MINUTE)) + StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			if (diff < SECONDS_PER_DAY) {
				return ((int) (diff / SECONDS_PER_HOUR)) + StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			if (diff < SECONDS_PER_MONTH) {
				return ((int) (diff / SECONDS_PER_DAY)) + StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			if (diff < SECONDS_PER_YEAR) {
				return ((int) (diff / SECONDS_PER_MONTH)) + StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			return ((int) (diff / SECONDS_PER_YEAR)) + StringDecoder.decode(new byte[]{}, new byte[]{});

		} catch (Throwable tr) {
			// Any failure, including a ParseException or a null argument, falls back to the raw
			// string.
			return updateTime;
		}
	}

	/**
	 * Splits a length in seconds into minutes and remaining seconds for the decoded format
	 * pattern; 125 gives minutes 2 and seconds 5. Minutes are not capped at 60, so an hour-long
	 * video shows 60 or more minutes.
	 */
	private String formatDuration(int videoDuration) {
		int seconds = videoDuration % 60;
		int minutes = videoDuration / 60;

		return String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, seconds);
	}

	/**
	 * Starts with a decoded prefix and writes counts below 10000 as they are. Larger counts are
	 * written in units of ten thousand with one decimal digit: 12345 gives 1, a decoded separator,
	 * 2 (2345 / 1000) and a decoded unit suffix. For 20000 the remainder is zero, so the separator
	 * and digit are skipped. Negative counts print as 0.
	 */
	private String formatCount(int likeCount) {

		StringBuilder builder =new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

		if (likeCount < 0) {
			builder.append(0);
		} else if (likeCount < 10000) {
			builder.append(likeCount);
		} else {
			int wans = likeCount / 10000;
			int gewan = likeCount % 10000;

			builder.append(wans);
			if (gewan > 0) {
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(gewan/1000);
			}
			builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return builder.toString();
	}

	/**
	 * Pushes the state set by bindInfo into the child views. Views are made visible again when
	 * their value is present, which matters because a view may be rebound to different content.
	 */
	private void refreshViews() {

		boolean isVideo = (InfoType.VIDEO == infoType);

		setTextOrHide(topView, titleString);

		// The three-image row is used only when both the second and third URLs are present; with
		// one or two URLs only the first is shown, in the large image.
		if (!TextUtils.isEmpty(midUrl) && !TextUtils.isEmpty(rightUrl)) {
			bigImage.setVisibility(GONE);

			loadImage(leftImage, leftUrl);
			loadImage(midImage, midUrl);
			loadImage(rightImage, rightUrl);

		} else {
			leftImage.setVisibility(GONE);
			midImage.setVisibility(GONE);
			rightImage.setVisibility(GONE);

			loadImage(bigImage, leftUrl);
		}

		// The play icon and duration appear only for video items, though the duration text is set
		// in every case.
		videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
		durationView.setVisibility(isVideo ? VISIBLE : GONE);
		durationView.setText(durationString);

		setTextOrHide(labelView, labelString);
		setTextOrHide(explainView, author);
		setTextOrHide(explainView2, timeString);

	}

	private void initViews(Context context) {
		// The inflater is fetched by a decoded service name.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

		// Attaching to this view means inflate returns this view itself, so itemView and this are
		// the same object and the lookups below search the inflated children.
		itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);

		topView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);

		leftImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
		midImage  = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
		rightImage= itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
		bigImage  = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);

		videoPlayIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
		durationView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

		bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
		labelView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
		explainView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
		adLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
		explainView2 = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

		appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
		appNameView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
		appVersionView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
		privacyLinkView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
		permissionLinkView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
		publisherView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
	}

	/**
	 * Empty or null text hides the view instead of leaving a blank gap; a null view is ignored.
	 */
	private void setTextOrHide(TextView textView, String text) {
		if (textView == null) {
			return;
		}

		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(GONE);
		} else {
			textView.setVisibility(VISIBLE);
			textView.setText(text);
		}

	}

	/**
	 * Starts an activity for the URL from this view's context, using a decoded intent action. Any
	 * failure, such as a malformed URL or no activity to handle it, is logged and swallowed so a
	 * click does not propagate an exception.
	 */
	private void openUrl(String url) {
		try {

			Intent intent = new Intent();
			intent.setData(Uri.parse(url));
			intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
			getContext().startActivity(intent);

		} catch (Throwable tr) {
			LogUtil.traceException(tr);
		}
	}

	/**
	 * Same show-or-hide rule as setTextOrHide; Glide loads the image asynchronously into the view.
	 */
	private void loadImage(ImageView imageView, String url) {
		if (imageView == null) {
			return;
		}

		if (TextUtils.isEmpty(url)) {
			imageView.setVisibility(GONE);
		} else {
			imageView.setVisibility(VISIBLE);
			Glide.with(imageView).load(url).into(imageView);
		}

	}

	/**
	 * Static entry point that the anonymous click listeners use to reach the private openUrl.
	 */
	public static void openUrlFor(ContentBaiduInfoItemBaiduView thizz, String url) {
		thizz.openUrl(url);
	}

	/**
	 * Copies one item into the view and then refreshes it; a null item leaves the view showing
	 * whatever it had before.
	 */
	public void bindInfo(TimedContentInfo contentInfo) {
		if (contentInfo == null) {
			return;
		}

		this.infoType = contentInfo.getInfoType();
		this.titleString = contentInfo.getTitle();
		this.labelString = contentInfo.getLabel();
		this.durationString = formatDuration(contentInfo.getVideoDuration());

		List<String>  tags = contentInfo.getSmallImageList();
		List<String>  imageUrlList = contentInfo.getImages();

		// Image choice follows a fixed priority: a main image list of one to three URLs, then the
		// small image list of one to three, then the cover URL. A list that is empty or longer
		// than three is skipped as if absent, so a four-image list falls back to the next source.
		if (imageUrlList != null && imageUrlList.size() == 1) {
			this.leftUrl = imageUrlList.get(0);
			this.midUrl = "";
			this.rightUrl = "";

		} else if (imageUrlList != null && imageUrlList.size() == 2) {
			this.leftUrl = imageUrlList.get(0);
			this.midUrl = imageUrlList.get(1);
			this.rightUrl = "";

		} else if (imageUrlList != null && imageUrlList.size() == 3) {
			this.leftUrl = imageUrlList.get(0);
			this.midUrl = imageUrlList.get(1);
			this.rightUrl = imageUrlList.get(2);

		} else if (tags != null && tags.size() == 1) {
			this.leftUrl = tags.get(0);
			this.midUrl = "";
			this.rightUrl = "";

		} else if (tags != null && tags.size() == 2) {
			this.leftUrl = tags.get(0);
			this.midUrl = tags.get(1);
			this.rightUrl = "";

		} else if (tags != null && tags.size() == 3) {
			this.leftUrl = tags.get(0);
			this.midUrl = tags.get(1);
			this.rightUrl = tags.get(2);

		} else {
			this.leftUrl = contentInfo.getCoverUrl();
			this.midUrl = "";
			this.rightUrl = "";
		}

		// Ads get an author fallback, a fixed decoded time text, a visible ad logo and clickable
		// links; the other types hide the logo and the download block.
		if (this.infoType == InfoType.Ad) {

			String adName = contentInfo.getDescription();

			this.author = TextUtils.isEmpty(adName) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adName;
			this.timeString = StringDecoder.decode(new byte[]{}, new byte[]{});

			this.adLogo.setVisibility(VISIBLE);
			// The logo and the second bottom text both open the same decoded link.
			this.adLogo.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					openUrlFor(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			this.explainView2.setClickable(true);
			this.explainView2.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					openUrlFor(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

			// When isFree() is true, the app download block with name, version, publisher and
			// links replaces the author and time row.
			bottomLayout.setVisibility(contentInfo.isFree() ? GONE : VISIBLE);
			appDownloadLayout.setVisibility(contentInfo.isFree() ? VISIBLE : GONE);

			appNameView.setText(contentInfo.getDescription());
			appVersionView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.getAppVersion());
			publisherView.setText(contentInfo.getAppPublisher());

			// The listener keeps a reference to this contentInfo, so the link follows the item
			// bound at that time until a later ad bind replaces the listener.
			privacyLinkView.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					openUrlFor(ContentBaiduInfoItemBaiduView.this, contentInfo.getAppPrivacyUrl());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

			permissionLinkView.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					openUrlFor(ContentBaiduInfoItemBaiduView.this, contentInfo.getAppPermissionUrl());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

		} else {
			this.appDownloadLayout.setVisibility(GONE);
			this.bottomLayout.setVisibility(VISIBLE);

			this.adLogo.setVisibility(GONE);

			// Info and image items show the author and the relative update time; video items show
			// the author and a formatted like count in the time slot.
			if (this.infoType == InfoType.INFO) {
				this.author = contentInfo.getAuthor();
				this.timeString = formatUpdateTime(contentInfo.getUpdateTime());

			} else if (this.infoType == InfoType.IMAGE) {
				this.author = contentInfo.getAuthor();
				this.timeString = formatUpdateTime(contentInfo.getUpdateTime());

			} else if (this.infoType == InfoType.VIDEO) {
				this.author = contentInfo.getAuthor();
				this.timeString = formatCount(contentInfo.getLikeCount());

			}
		}

		// Runs last so the child views reflect the fields just set above.
		refreshViews();
	}

	/**
	 * Restyles the item for a given background and base text size in sp. A decoded color is the
	 * default text color; on an opaque white background the main text turns black and the
	 * secondary text grey instead.
	 */
	public void applyTextStyle(int bgColor, int textSize) {

		int fgColor  = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
		int fgColor2 = fgColor;

		if (bgColor == 0xFFFFFFFF) {
			fgColor = 0xFF000000;
		}

		if (bgColor == 0xFFFFFFFF) {
			fgColor2 = 0xFF888888;
		}

		itemView.setBackgroundColor(bgColor);

		topView.setTextColor(fgColor);
		topView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		bottomLayout.setBackgroundColor(bgColor);

		explainView.setTextColor(fgColor2);
		// Secondary text is 4 sp smaller and the label 6 sp smaller; with textSize 18 they become
		// 14 and 12.
		explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

		explainView2.setTextColor(fgColor2);
		explainView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

		appDownloadLayout.setBackgroundColor(bgColor);

		appNameView.setTextColor(fgColor);
		appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		appVersionView.setTextColor(fgColor);
		appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		privacyLinkView.setTextColor(fgColor);
		privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		permissionLinkView.setTextColor(fgColor);
		permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		publisherView.setTextColor(fgColor);
		publisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		// The label's color is left as it was; only its size changes.
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);

		// Only sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1 and 1.5; any other size leaves
		// the scale from an earlier call.
		switch (textSize) {
			case 18: {
				this.adLogo.setScaleX(1f);
				this.adLogo.setScaleY(1f);

			} break;

			case 23: {
				this.adLogo.setScaleX(1.5f);
				this.adLogo.setScaleY(1.5f);

			} break;

			case 13: {
				this.adLogo.setScaleX(0.7f);
				this.adLogo.setScaleY(0.7f);

			} break;
		}
	}

}
