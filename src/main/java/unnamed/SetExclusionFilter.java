/*
 * Implements ExclusionFilter's checks as plain set membership, where a value passes only when
 * absent from the inherited excludedSet or the given set.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class SetExclusionFilter extends ExclusionFilter {
    
    public SetExclusionFilter(HashSet<String> set, HashMap<String, HashSet<String>> map) {
        super(set, map);
    }

    @Override
    public boolean isNotExcluded(String value) {
        return !this.excludedSet.contains(value);
    }

    @Override
    public boolean isNotInSet(HashSet<String> set, String value) {
        return !set.contains(value);
    }

}
