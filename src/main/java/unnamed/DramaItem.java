package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the home list: the dramas of one type.
 */
public class DramaItem {
    public int typeId;
    public String typeName;
    /**
     * Starts as an empty list, so a group with no dramas still iterates without a null check.
     */
    public List<DramaItem2> items = new ArrayList<>();
}
