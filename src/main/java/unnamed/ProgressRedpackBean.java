package unnamed;

import java.util.List;

/**
 * The progress red packet of the play page (from the earn-progress query, parsed with fastjson): type 0 fills a
 * circle of {@code detail.total} steps, one a watched period, each step giving the amount of {@code detail.list}.
 */
public class ProgressRedpackBean {
    public int id;
    public int redpackId;
    public int type;
    public double amount;
    public RedEnvelopeDetail detail;

    public static class RedEnvelopeDetail {
        /** Seconds a step of the circle takes. */
        public int id;
        /**
         * The number of steps in one circle. With id seconds per step, 5 steps of 30 give a circle
         * of 150 seconds.
         */
        public int total;
        public int current;
        /** The amount of each step. */
        public List<String> list;
    }
}
