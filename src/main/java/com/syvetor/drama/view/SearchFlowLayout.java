/*
 * Shows search tags as clickable text chips in a flow layout, with the newest tag first. The
 * string list tags is changed at once by callers, while the matching TagTextView children are
 * built, inserted or removed in runnables posted to the view, so the chips catch up on a later
 * pass of the UI thread. setTags rebuilds every chip from the given list. addTag rejects blank or
 * duplicate text, drops the last tag when ten or more are held, and inserts the new tag at the
 * front. Each chip passes its own text to the listener that was set when the chip was built.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    /**
     * Copy-on-write list, so the loop in addTag iterates over a snapshot of the tags.
     */
    private List<String> tags = new CopyOnWriteArrayList<String>(); // 标签集合
    /**
     * Chip views in the same order as tags; addTag takes an entry out of this list at once but
     * removes the child only in a posted runnable.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>(); // 标签View集合
    /**
     * Read when chips are built, so a listener set later applies only to chips built after that.
     */
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears both the list and the children, then builds one chip per tag starting at index 0, so
     * child order matches tag order.
     */
    private void refreshTagViews() {
        this.tagViews.clear();
        this.removeAllViews();
        for (int i = 0; i < this.tags.size(); i++) {
            TagTextView tagView = new TagTextView(this.getContext(), this.tags.get(i), this.getOnTagClickListener());
            this.tagViews.add(tagView);
            this.addView(tagView);
        }
    }

    /**
     * Puts the chip at index 0 in both the list and the layout, matching the tags.add(0, ...) done
     * in addTag.
     */
    private void insertTagView(String tag) {
        TagTextView newTagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, newTagTextView);
        this.addView(newTagTextView, 0);
    }

    /**
     * Removes only the child; addTag has already taken the chip out of tagViews.
     */
    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the chips only after
     * setTags or addTag runs.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * 设置标签
     *
     * @param flowLayoutTagList 标签集合
     */

    public void setTags(List<String> flowLayoutTagList) {
        // A null list leaves tags and chips unchanged, while an empty list clears both.
        if (flowLayoutTagList == null) {
            return;
        }
        this.tags.clear();
        this.tags.addAll(flowLayoutTagList);
        // The rebuild is posted, so the chips change only after the current UI message finishes.
        post(this::refreshTagViews);
    }

    /**
     * 设置点击事件
     *
     * @param onTagClickListener 点击事件
     */

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }


    /**
     * Returns false for null, empty or whitespace-only text and for an exact, case-sensitive
     * duplicate; otherwise it returns true once the new chip is queued.
     */
    public boolean addTag(String flowLayoutTag) {
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }

        for (String s : tags) {
            if (flowLayoutTag.equals(s)) {
                return false;
            }
        }

        // The size is read before the insert: with 10 tags, index 9 (the oldest, at the end) is
        // dropped and the count stays at 10; if setTags left 12 tags, index 11 is dropped and the
        // count stays at 12.
        int tagIndex = this.tags.size();
        if (tagIndex >= 10) {
            this.tags.remove(tagIndex - 1);
            TagTextView tagTextView = tagViews.remove(tagIndex - 1);
            if (tagTextView != null) {
                post(() -> SearchFlowLayout.this.removeTagView(tagTextView));
            }
        }
        //添加到头信息
        this.tags.add(0, flowLayoutTag);
        // Posted after any pending removal, so the layout sees the removal and then the insert, in
        // the same order as the list changes.
        post(() -> SearchFlowLayout.this.insertTagView(flowLayoutTag));
        return true;
    }


    /**
     * 定义点击的接口
     */
    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }

    /**
     * Chip styled in code; the constructors without a tag get the style but no text and no click
     * handler.
     */
    public static class TagTextView extends AppCompatTextView {
        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bindTag(flowLayoutTag, onTagClickListener);
        }

        public TagTextView(@NonNull Context context) {
            super(context);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        private void applyStyle() {
            // The text colour comes from a decoded colour string; the chip uses 14sp text,
            // centring, padding from dimension resources and a background drawable resource.
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            setGravity(Gravity.CENTER);
            setPadding(DimenUtil.dimenPixelSize(R.dimen.gz_dp_8), DimenUtil.dimenPixelSize(R.dimen.gz_dp_4), DimenUtil.dimenPixelSize(R.dimen.gz_dp_8), DimenUtil.dimenPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        /**
         * The style is applied before text and click handling so that every constructor shares it;
         * a null tag leaves the text empty.
         */
        private void bindTag(String tag, OnTagClickListener tagClickListener) {
            applyStyle();
            if (tagClickListener != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the chip's own tag string to the listener, then reports the click
                        // to the tracking helper.
                        tagClickListener.onTagClick(tag);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (tag != null) {
                setText(tag);
            }
        }
    }

}
