/*
 * Mutable bean pairing a name with a list of Item objects; the setters store the given references
 * with no copying or null checks.
 */
package unnamed;

import java.util.ArrayList;

public class NamedItemList {
    private ArrayList<Item> items;
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setItems(ArrayList<Item> arrayList) {
        this.items = arrayList;
    }

    public ArrayList<Item> getItems() {
        return this.items;
    }
}
