/*
 * Plain holder pairing a list of items with a NamedItemList of metadata; the setters store the
 * given references and the getters return them.
 */
package unnamed;

import java.util.ArrayList;

public class PageData {
    /**
     * Null until setItems is called.
     */
    private ArrayList<Item> items;
    private NamedItemList meta;

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setMeta(NamedItemList meta) {
        this.meta = meta;
    }

    public NamedItemList getMeta() {
        return meta;
    }
}
