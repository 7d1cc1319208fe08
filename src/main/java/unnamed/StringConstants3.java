/*
 * Holds String values that are built when their interface is initialized, each by one call to
 * StringDecoder.decode with a pair of byte arrays, grouped into nested interfaces, plus one group
 * of small int codes. The text of every value comes from what decode returns for its pair of
 * arguments. Each String initializer is a method call, not a compile-time constant, so callers
 * read these fields at run time. Each interface runs its own decode calls in source order the
 * first time one of its String fields is used. The outer interface and each nested one are
 * initialized separately, so reading from one section does not run the calls of any other.
 */
package unnamed;

/**
 * Decoded string constants, grouped by section.
 */
public interface StringConstants3
{
    /**
     * The only field declared directly on the outer interface; it is decoded when the outer
     * interface itself is initialized, which does not initialize any nested section. If decode
     * throws here, the first use fails with ExceptionInInitializerError, and later uses of the
     * interface fail with NoClassDefFoundError.
     */
    String VALUE= StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Nested interfaces are implicitly static and their fields implicitly public static final, so
     * each value is fixed once its section is initialized and can be read from anywhere as
     * SectionOneStrings.FIRST. The ordinal names repeat across sections, so a class that
     * implements two sections and writes FIRST unqualified will not compile, because the reference
     * is ambiguous.
     */
    public interface SectionOneStrings
    {
        /**
         * Each field passes its own pair of arrays to decode, so changing one value means editing
         * both arguments on that line only; the neighbouring fields are not affected.
         */
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Eight values, decoded in order from FIRST to EIGHTH when any one of them is first read. The
     * names only record position, so inserting a value in the middle either breaks the ordinal
     * naming or forces renames and updates at every use site.
     */
    public interface SectionTwoStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Three values; this section is initialized on its own, so an exception inside decode here
     * surfaces only where code first reads a SectionThreeStrings field.
     */
    public interface SectionThreeStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Five values; as final fields they cannot be reassigned after initialization, so a different
     * value has to come from different decode arguments on the line itself.
     */
    public interface SectionFourStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Four values, decoded together on first access to any field of this section.
     */
    public interface SectionFiveStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Four values; the names match those in SectionFiveStrings, so code must qualify them with the
     * section name to pick the right one.
     */
    public interface SectionSixStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Unlike the string sections, these are int literals and therefore compile-time constants: the
     * compiler copies 0 through 5 into every class that uses them, and reading them does not
     * initialize NumericCodes. A changed value reaches a caller only after that caller is
     * recompiled.
     */
    public interface NumericCodes
    {
        /**
         * Six codes numbered 0 to 5 in a row. For example, CODE_THREE is the constant expression
         * 3, so it can serve as a case label in a switch, which none of the String fields here
         * can.
         */
        int CODE_ZERO= 0, CODE_ONE= 1, CODE_TWO= 2, CODE_THREE= 3, CODE_FOUR= 4, CODE_FIVE= 5;
    }

    /**
     * Sixteen values, FIRST to SIXTEENTH; all sixteen decode calls run in source order when any
     * one of them is first read.
     */
    public interface SectionEightStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String ELEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWELFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * The largest section, with 139 values from FIRST to HUNDRED_THIRTY_NINTH. All 139 decode
     * calls run together the first time any one field is read, so reading even a single value here
     * runs every call in this list.
     */
    public interface SectionNineStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String ELEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWELFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FORTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        /**
         * HUNDREDTH is the 100th field, counting FIRST as position 1; after it the names take a
         * HUNDRED_ prefix up to position 139.
         */
        String HUNDREDTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_ELEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWELFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_FOURTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_FIFTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_SIXTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_SEVENTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_EIGHTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_NINETEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_TWENTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String HUNDRED_THIRTY_NINTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Twenty-seven values, FIRST to TWENTY_SEVENTH, initialized as a unit on first access and
     * apart from every other section.
     */
    public interface SectionTenStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String ELEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWELFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Twenty-five values, FIRST to TWENTY_FIFTH; like every String section, reading one field runs
     * all of its decode calls, top to bottom.
     */
    public interface SectionElevenStrings
    {
        String FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String ELEVENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWELFTH= StringDecoder.decode(new byte[0], new byte[0]);
        String THIRTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FOURTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String FIFTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SIXTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String SEVENTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String EIGHTEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String NINETEENTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTIETH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FIRST= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_SECOND= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_THIRD= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FOURTH= StringDecoder.decode(new byte[0], new byte[0]);
        String TWENTY_FIFTH= StringDecoder.decode(new byte[0], new byte[0]);
    }
}
