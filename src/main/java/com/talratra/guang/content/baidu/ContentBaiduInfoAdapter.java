/*
 * Feeds a ListView with a mixed list, where TextHolder items become ContentBaiduInfoItemXmView ad
 * slots and every other item a ContentBaiduInfoItemBaiduView, bound only when it is a
 * TimedContentInfo. The adapter keeps its own copy of the items, and the item listener set on it
 * is handed to each ad view as it is bound.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;
import unnamed.TextHolder;
import unnamed.TimedContentInfo;

/** The Baidu information feed's list: news items (TimedContentInfo) with ad slots (TextHolder) between them. */
final class ContentBaiduInfoAdapter extends BaseAdapter {

    /**
     * View type ids must stay in the range 0 to getViewTypeCount() minus 1, which ListView
     * requires for recycling.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentItem> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemListener itemListener;

    /**
     * Replaces the contents with a copy; null leaves the list empty, and later changes to the
     * caller's list don't reach the adapter.
     */
    public void setData(List<ContentItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    /** Told when an ad slot has nothing to show, so that the fragment drops it. */
    public void setItemListener(ContentBaiduInfoItemXmView.ItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The same test getView uses, so ListView only offers an ad view back for an ad position.
        return data.get(position) instanceof TextHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = data.get(position);
        if (item instanceof TextHolder) {
            // A recycled view is reused only when it has the right class; otherwise a new one is
            // made.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind so recycled views also carry the adapter's current listener.
            view.setListener(itemListener);
            view.showItem((TextHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof TimedContentInfo) {
            view.bindInfo((TimedContentInfo) item);
        }
        return view;
    }
}
