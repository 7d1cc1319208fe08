/*
 * Holds a titled, ordered group of debug items, made through the static factory and filled by
 * appendItem, and turns it into a vertical layout with the title first and each item's own view
 * below in the order the items were added.
 */
package com.talratra.guang.debugtools.model;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** A titled group of debug items (switches, edits, buttons) shown together on the debug page. */
public class DebugModel {

    private final Application application;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    /**
     * Private, so groups are made only through newDebugModel.
     */
    private DebugModel(Application application, String title) {
        this.application = application;
        this.title = title;
    }

    public static DebugModel newDebugModel(Application application, String title) {
        return new DebugModel(application, title);
    }

    /**
     * Null items are dropped and this is returned for chaining, e.g. newDebugModel(app,
     * title).appendItem(a).appendItem(null).appendItem(b) gives a group of two items.
     */
    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list, so a caller's changes show up in the next createView.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }

    /** The group's view: its title, then each item's view. */
    public View createView(Context context) {
        // Builds new views on each call; each item's createView must return a view with no parent,
        // since addView throws for a child that already has one.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        for (DebugModelItem item : items) {
            layout.addView(item.createView(context));
        }
        return layout;
    }
}
