/*
 * Shows one content item at a time inside a RelativeLayout, keeping one AdContainer per item in a
 * map so that showing the same item again reuses its container instead of building another. Each
 * showItem call finds or creates the container, hides every other child view, then asks the
 * container to load its ad with retries. The listener set through setListener is handed to each
 * container when it is created, and release tears down every cached container and drops both the
 * map and the listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdContainer;
import unnamed.ContentItem;
import unnamed.TextHolder;
import unnamed.StringDecoder;

/**
 * 信息流item
 */

public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * 按条目缓存的广告容器
     */
    private Map<ContentItem, AdContainer> itemViews = new HashMap<>();
    /**
     * Read only when a container is created, so a container made before a later setListener call
     * keeps the listener it was given.
     */
    private ItemListener listener;

    //构造
    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示条目
     *
     * @param item 普通实体
     */
    public void showItem(TextHolder item) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null item changes no child visibility and creates no container; the method just
        // returns.
        if (item == null) {
            //耗时超过阈值时打印
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217989L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //取
        AdContainer itemView = itemViews.get(item);
        // The map lookup uses the item's equals and hashCode, so equal items share one container
        // and it is built only on the first showItem for that item.
        if (itemView == null) {
            //创建并放入缓存
            itemView = new AdContainer(this, item);
            Map<ContentItem, AdContainer> itemViews = this.itemViews;
            itemView.setListener(listener);
            itemViews.put(item, itemView);
        }

        View contentView = itemView.getContentView();

        //隐藏其他条目
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The selected container's own view is skipped, so this loop never changes its
            // visibility; null children are skipped as well.
            if (contentView != child && child != null) {
                // Checking first avoids calling setVisibility on views that are already INVISIBLE;
                // INVISIBLE, unlike GONE, keeps the hidden children in layout.
                if (child.getVisibility() != INVISIBLE) {
                    child.setVisibility(INVISIBLE);
                }
            }
        }

        //加载广告
        itemView.loadAdWithRetry();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ItemListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放持有的资源和容器自身
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second release call skips this block because the map is already null; after release
        // the map stays null, so release has to be the last call on this view.
        if (itemViews != null) {
            //释放每个广告容器
            for (ContentItem info : itemViews.keySet()) {
                AdContainer itemView = itemViews.get(info);
                if (itemView != null) {
                    itemView.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }

        listener = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handed to every AdContainer that showItem creates.
     */
    public interface ItemListener {
        void onItemReady(ContentItem info);
    }
}
