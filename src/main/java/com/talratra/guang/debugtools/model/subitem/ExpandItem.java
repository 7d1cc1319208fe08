package com.talratra.guang.debugtools.model.subitem;

/** One choice of a debug item's expand dialog. */
public class ExpandItem {

    /**
     * Public and mutable; this is the text shown for the choice.
     */
    public String title;

    public ExpandItem(String title) {
        this.title = title;
    }
}
