/*
 * Sets each list item's spacing through its item offsets. The first item gets the start space
 * before it, every other item gets the item space before it, and the last item also gets the end
 * space after it. The offsets go on top and bottom for a vertical LinearLayoutManager, and on left
 * and right for every other case.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list: a space before the first item, one between items, one after the last,
 * along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpace;
    private final int itemSpace;
    private final int endSpace;

    public SpaceItemDecoration(int startSpace, int itemSpace, int endSpace) {
        this.startSpace = startSpace;
        this.itemSpace = itemSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position, for example ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? startSpace : itemSpace;
        // A list of one item treats it as both first and last, so it gets the start space before
        // it and the end space after it.
        int after = position == state.getItemCount() - 1 ? endSpace : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager, or none, is laid out as horizontal.
        boolean vertical = lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
