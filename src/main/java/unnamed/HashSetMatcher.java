/*
 * ExclusionFilter variant that matches by exact string equality: both a given set and the
 * inherited patterns set are checked with HashSet.contains.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class HashSetMatcher extends ExclusionFilter {
    public HashSetMatcher(HashSet<String> hashSet, HashMap<String, HashSet<String>> hashMap) {
        super(hashSet, hashMap);
    }

    @Override
    public boolean matchesIn(HashSet<String> hashSet, String str) {
        return hashSet.contains(str);
    }

    @Override
    public boolean matches(String str) {
        return this.patterns.contains(str);
    }
}
