/*
 * Runs a fast/slow pointer scan over AdLoader nodes chained by getNext(). The slow pointer steps
 * one node and the fast pointer two. Each exit is timed and printed only when the elapsed
 * milliseconds exceed the fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtil {

    /**
     * 用快慢指针查找环，找到时返回环中相邻的两个节点 {前驱节点, 慢指针节点}，无环时返回 null
     */
    public static AdLoader[] findCyclePair(AdLoader head) {
        long startRealTime = System.currentTimeMillis();
        // 快慢指针
        if (head == null || head.getNext() == null) {
            long elapsedTime = System.currentTimeMillis() - startRealTime;
            if (elapsedTime > 1709280217872L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // last always trails slow by one node (last.getNext() == slow), so either returned pair is
        // adjacent.
        AdLoader last = head;
        AdLoader fast = head.getNext().getNext();
        AdLoader slow = head.getNext();
        while (fast != null && fast.getNext() != null) {
            // Example: for A→B→C→B, slow=B and fast=C, and C.getNext() is B, so {C, B} is
            // returned. For A→B→C→A the first check fails, the pointers advance to last=B, slow=C,
            // fast=B, and B.getNext()==C returns {B, C}.
            if (fast.getNext() == slow || fast == slow) {
                // The outer loop condition guarantees fast.getNext() is non-null here, so this
                // body runs once and always returns.
                while (fast.getNext() != null) {
                    if (fast.getNext() == slow) {
                        AdLoader[] returnValue = {fast, slow};
                        long elapsedTime = System.currentTimeMillis() - startRealTime;
                        if (elapsedTime > 1709280217872L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return returnValue;
                    } else {
                        AdLoader[] returnValue = {last, slow};
                        long elapsedTime = System.currentTimeMillis() - startRealTime;
                        if (elapsedTime > 1709280217872L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return returnValue;
                    }
                }
            } else {
                last = slow;
                slow = slow.getNext();
                fast = fast.getNext().getNext();
            }
        }
        // 链表不带环
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217872L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
