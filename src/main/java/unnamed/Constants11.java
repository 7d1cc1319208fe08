/*
 * Groups shared constants: strings produced by StringDecoder.decode from byte arrays, and integer
 * mode flags. Each string is computed once, when its nested interface is first initialized, not on
 * each use.
 */
package unnamed;

public interface Constants11 {
	public static interface Labels {
		static final String label = StringDecoder.decode(new byte[] {},
				new byte[] {});

	}

	public static interface Texts {
		static final String encodedText1 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		static final String encodedText2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		static final String encodedText3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		static final String encodedText4 = StringDecoder.decode(new byte[] {}, new byte[] {});
		static final String encodedText5 = StringDecoder.decode(new byte[] {}, new byte[] {});
		static final String encodedText6 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		static final String encodedText7 = StringDecoder.decode(new byte[] {}, new byte[] {});

	}

	public static interface Modes {
		/**
		 * Single-bit flags that can be combined with OR: MODE_ONE | MODE_TWO is 3, and MODE_NONE
		 * (0) means no bit is set.
		 */
		static final int MODE_ONE = 0b0000000000000000000000000000001;
		static final int MODE_TWO = 0b0000000000000000000000000000010;
		static final int MODE_NONE = 0b0000000000000000000000000000000;
	}

}
