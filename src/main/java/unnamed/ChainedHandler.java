/*
 * Forms a chain of AdChainNode objects. canShow asks this node's canHandle first and, if that is
 * false, defers to the next node. A query therefore walks the chain until some node accepts or the
 * end is reached. Subclasses supply only canHandle; links are set with setNext.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedHandler implements AdChainNode {
    /**
     * Public and mutable, so it can also be changed directly without setNext; null marks the end
     * of the chain.
     */
    public AdChainNode next;

    @Override
    public void setNext(final AdChainNode next) {
        final long startTime = System.currentTimeMillis();
        this.next = next;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdChainNode getNext() {
        final long startTime = System.currentTimeMillis();
        final AdChainNode result = this.next;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canShow(final Context context, final String s) {
        final long startTime = System.currentTimeMillis();
        if (this.canHandle(context, s)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Not handled here: hand over to the next node in the chain, if any
        if (this.next != null) {
            final boolean result = this.next.canShow(context, s);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Answers for this node alone; forwarding to next is done by canShow.
     */
    public abstract boolean canHandle(final Context p0, final String p1);
}
