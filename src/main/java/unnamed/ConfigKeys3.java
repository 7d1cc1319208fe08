/*
 * Groups numeric mode constants and several sets of string keys into nested interfaces, where each
 * field is implicitly public static final.
 */
package unnamed;

public interface ConfigKeys3 {
    /**
     * The values 1 to 4 come from the initializers, not from declaration order, so reordering
     * these lines changes nothing.
     */
    interface ModeConstants {
        int modeTwo = 2;
        int modeFour = 4;
        int modeThree = 3;
        int modeOne = 1;
    }

    interface HeaderNames {
        /**
         * Each decode call runs once, when its nested interface is first initialized, and every
         * reader shares the result.
         */
        String headerKey1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String headerKey2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String headerKey3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Fifteen device keys, numbered 1 to 15, all decoded the same way as the header names.
     */
    interface DeviceKeys {
        String deviceKey1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String deviceKey15 = StringDecoder.decode(new byte[] {}, new byte[] {});

    }

    /**
     * Three extra keys, decoded like the others.
     */
    interface ExtraKeys {
        String extraKey1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String extraKey2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String extraKey3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    }
}
