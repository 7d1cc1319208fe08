/*
 * Holds the settings of one position request, filled once through the nested Builder and then read
 * through getters and alias accessors. Builder setters store into builder fields, and build()
 * copies them into a new instance through the outer class's static setters, which take the target
 * instance first and return the value they stored. The copy is crosswise: builder label, title and
 * name become request name, label and title, and builder count and code become request flag and
 * count. Many methods time their own body and print a decoded message when the elapsed
 * milliseconds exceed DELAY.
 */
package unnamed;

import java.util.Map;

public class PositionRequest {
    /**
     * Receives Builder.label in build(), so it holds the position() value; getName, getPositionId
     * and getPosition all return it.
     */
    private String name;
    /**
     * Copied straight from Builder.price; getPrice and getCachePrice both return it.
     */
    private Double price;
    /**
     * Receives Builder.title, the identifier() value; getLabel and getSessionId return it.
     */
    private String label;

    /**
     * Receives Builder.code, the bidStrategyType() value, not Builder.count; getCount and
     * getRealTimeBidType return it.
     */
    private int count;
    /**
     * Receives Builder.name, the adSource() value; getTitle and getProductId return it.
     */
    private String title;

    /**
     * Receives Builder.count, the requestType() value; isFlag, hasPrices and hasNoPrices only test
     * whether it equals 1.
     */
    private int flag;

    /**
     * Stored by reference from the builder with no copy, so later changes to the caller's map show
     * through getPrices, getMaxBidEcpmMap and getPoolIds.
     */
    private Map<String, Double> prices;


    /**
     * Passed unchanged from Builder.parent; getParent and getCallback return it.
     */
    private PositionCallback parent;

    /**
     * describeCode gives each of the four codes 0 to 3 its own branch; any other value falls
     * through to an empty string.
     */
    public static final int CODE_ZERO = 0;

    public static final int CODE_ONE = 1;

    public static final int CODE_TWO = 2;

    public static final int CODE_THREE = 3;

    // Elapsed-time threshold for the diagnostic print in each method
    private static final long DELAY = 1709280217520L;

    public PositionRequest() {
    }

    /**
     * Static setters like this one take the target instance first, assign one field and return the
     * argument unchanged; build() uses them to fill a fresh instance.
     */
    public static String setName(PositionRequest PositionRequest, String name) {
        long startTime = System.currentTimeMillis();
        PositionRequest.name=name;
        long totalTime = System.currentTimeMillis() - startTime;
        // Only the single assignment lies between the two clock reads, and the message prints only
        // when the elapsed time is strictly greater than DELAY.
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static Double setPrice(PositionRequest PositionRequest, Double price) {
        long startTime = System.currentTimeMillis();
        PositionRequest.price=price;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return price;
    }

    public static String setLabel(PositionRequest PositionRequest, String label) {
        long startTime = System.currentTimeMillis();
        PositionRequest.label=label;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Codes are tested in order 0, 1, 2, 3, each branch returning a decoded string after the same
     * timing check.
     */
    public static String describeCode(int code) {
        long startTime = System.currentTimeMillis();
        if(code == CODE_ZERO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if(code == CODE_ONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if(code == CODE_TWO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if(code == CODE_THREE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
         else {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Despite the parameter name this writes count; build() passes Builder.code here.
     */
    public static int setCount(PositionRequest PositionRequest, int code) {
        long startTime = System.currentTimeMillis();
        PositionRequest.count=code;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return code;
    }

    /**
     * A Builder can only be obtained from outside through this method or builder(), since its
     * constructor is private.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Raw Map in and out, so nothing checks key or value types when the map is stored.
     */
    public static Map setPrices(PositionRequest positionsRequest, Map prices) {
        long startTime = System.currentTimeMillis();
        positionsRequest.prices=prices;

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return prices;
    }

    /**
     * build() passes Builder.count here, so the requestType() value ends up in flag.
     */
    public static int setFlag(PositionRequest positionsRequest, int flag) {
        long startTime = System.currentTimeMillis();
        positionsRequest.flag=flag;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    public static PositionCallback setParent(PositionRequest positionsRequest, PositionCallback parent) {
        long startTime = System.currentTimeMillis();
        positionsRequest.parent = parent;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    public static String setTitle(PositionRequest positionsRequest, String title) {
        long startTime = System.currentTimeMillis();
        positionsRequest.title = title;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Same test isFlag makes on the field, applied to a given int: 1 gives true, while 0, 2 or 3
     * give false.
     */
    public static boolean matchesFlag(int f) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        result = f == CODE_ONE;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        Double result = price;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when flag is 1 and the map is non-null with at least one entry; with flag 0 it is
     * false whatever the map holds.
     */
    public boolean hasPrices() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // The null test must stay before size(), because the short-circuit && is what keeps size()
        // from running on a null map.
        result = isFlag() && (getPrices() != null) && getPrices().size() != 0;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public Map<String, Double> getPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = prices;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public PositionCallback getParent() {
        long startTime = System.currentTimeMillis();
        PositionCallback result = parent;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getFlag() {
        long startTime = System.currentTimeMillis();
        int result = flag;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Not the negation of hasPrices: with flag other than 1 both return false, and with flag 1
     * exactly one is true, e.g. flag 1 with an empty map gives true here.
     */
    public boolean hasNoPrices() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        result = isFlag() && (getPrices() == null || getPrices().size() == 0);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // The literal 1 is the same value as CODE_ONE.
        result = flag == 1;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > DELAY) {
            System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Builder builder() {
        return newBuilder();
    }

    /**
     * Delegates to describeCode with the same mapping of 0 to 3 and the empty-string fallback.
     */
    public static String describeBidStrategy(int type) {
        return describeCode(type);
    }

    /**
     * Delegates to matchesFlag, so only the value 1 returns true.
     */
    public static boolean skipsPreRequest(int type) {
        return matchesFlag(type);
    }

    /** The position id (Builder.position). */
    public String getPositionId() {
        return name;
    }

    /**
     * Returns the same field as getPositionId.
     */
    public String getPosition() {
        return name;
    }

    /** The request's identifier (Builder.identifier). */
    public String getSessionId() {
        return label;
    }

    /** The ad source / product the position belongs to (Builder.adSource). */
    public String getProductId() {
        return title;
    }

    /**
     * Same value as getPrice but without the timing check.
     */
    public Double getCachePrice() {
        return price;
    }

    public Map<String, Double> getMaxBidEcpmMap() {
        // The stored map itself, so edits made through it change this request.
        return prices;
    }

    /** The bidding pools asked for: the keys of the max bid ecpm map. */
    public java.util.List<String> getPoolIds() {
        // A new list of the keys, so editing it leaves the map alone; its order follows the map's
        // key iteration, and null comes back when no map was set.
        return prices == null ? null : new java.util.ArrayList<>(prices.keySet());
    }

    /** Bid strategy type (Builder.bidStrategyType). */
    public int getRealTimeBidType() {
        return count;
    }

    /** Request type (Builder.requestType). */
    public int getStgType() {
        return flag;
    }

    public boolean isOffline() {
        // True exactly when the request was built with requestType 1.
        return isFlag();
    }

    public PositionCallback getCallback() {
        return parent;
    }

    /**
     * Setters return this for chaining; fields are never reset, so a builder can be reused and
     * each build() call makes a new instance from its current values.
     */
    public static final class Builder {
        private String name;
        private Double price;
        private String label;

        /**
         * Set by requestType() or setCount(); becomes the request's flag, not its count.
         */
        private int count;
        private String title;

        private Map<String, Double> prices;

        /**
         * Set by bidStrategyType() or setCode(); becomes the request's count.
         */
        private int code;

        private PositionCallback parent;

        private Builder() {
        }

        public Builder setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long totalTime = System.currentTimeMillis() - startTime;
            // Builder methods compare with DELAY-1, one millisecond lower than the outer methods,
            // so they also print when the elapsed time equals DELAY.
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPrice(Double price) {
            long startTime = System.currentTimeMillis();
            this.price = price;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPrices(Map<String, Double> prices) {
            long startTime = System.currentTimeMillis();
            this.prices = prices;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCode(int code) {
            long startTime = System.currentTimeMillis();
            this.code = code;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Every field is written on each call; values never set arrive as null for objects and 0
         * for ints, so an unset requestType leaves isFlag false.
         */
        public PositionRequest build() {
            long startTime = System.currentTimeMillis();
            PositionRequest PositionRequest = new PositionRequest();
            PositionRequest.setParent(PositionRequest, parent);
            PositionRequest.setPrice(PositionRequest, price);
            PositionRequest.setPrices( PositionRequest,prices);
            // Builder.code goes to count, so getRealTimeBidType returns the bidStrategyType value.
            PositionRequest.setCount(PositionRequest, code);


            // These four lines cross the fields over: label to name, title to label, name to title
            // and count to flag; the alias builder methods and request getters depend on this
            // exact mapping, so both sides must change together.
            PositionRequest.setName(PositionRequest, label);
            PositionRequest.setLabel(PositionRequest, title);
            PositionRequest.setTitle(PositionRequest, name);
            PositionRequest.setFlag(PositionRequest, count);

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return PositionRequest;
        }

        /**
         * Stored in label, which build() moves into the request's name.
         */
        public Builder position(String position) {
            return setLabel(position);
        }

        /**
         * Stored in title, which build() moves into the request's label.
         */
        public Builder identifier(String identifier) {
            return setTitle(identifier);
        }

        /**
         * Stored in name, which build() moves into the request's title.
         */
        public Builder adSource(String adSource) {
            return setName(adSource);
        }

        public Builder price(Double price) {
            return setPrice(price);
        }

        /**
         * Stored in code, which build() moves into the request's count.
         */
        public Builder bidStrategyType(int type) {
            return setCode(type);
        }

        /**
         * Stored in count, which build() moves into the request's flag; a value of 1 makes
         * isOffline true.
         */
        public Builder requestType(int type) {
            return setCount(type);
        }

        /**
         * Stored in parent and passed to the request unchanged.
         */
        public Builder callback(PositionCallback callback) {
            return setParent(callback);
        }

        public Builder setParent(PositionCallback parent) {
            long startTime = System.currentTimeMillis();
            this.parent = parent;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > DELAY-1) {
                System.out.println( totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }

}
