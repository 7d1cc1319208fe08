/*
 * Holds build metadata and grouped public constants for the rest of the program. The int and
 * literal String fields are compile-time constants, so javac copies their values into every class
 * that reads them, and changing one takes effect there only after those classes are recompiled.
 * The decoded String fields are not constants: StringDecoder.decode computes them once, when
 * AppConstants or the nested interface that declares them is first initialized. The nested
 * interfaces only group related values under a shared name; none has methods or changing state.
 */
package unnamed;

import java.io.File;

/**
 * 类描述：构建信息常量
 */

public final class AppConstants {

    /**
     * Compile-time constant, so callers keep the value 13 they were compiled with until they are
     * rebuilt.
     */
    public static final int versionCode = 13;

    /**
     * Plain literal, set separately from versionCode; nothing here derives one value from the
     * other.
     */
    public static final String versionName = "1.0.0.12.jar";

    /**
     * Literal build type, inlined into callers like the other literal fields.
     */
    public static final String buildType = "release";

    /**
     * Constant false, so code in other classes guarded by a plain if on this flag is legal but
     * never runs, and javac may leave it out of their bytecode.
     */
    public static final boolean debugEnabled = false;

    /**
     * Package-name literal, inlined into callers like the fields above.
     */
    public static final String vendorPackage = "com.vivo.identifier";

    /**
     * InstallReadyDialog uses this literal both as its message format and as the label of every
     * button it adds.
     */
    public static final String emptyValue = "";

    /**
     * This and the other decoded fields are not constant expressions, so they are computed while
     * AppConstants initializes, in declaration order. If StringDecoder.decode throws,
     * initialization fails with ExceptionInInitializerError, and every later use of the class
     * fails with NoClassDefFoundError.
     */
    public static final String SERVER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Int compile-time constant: every user needs a rebuild after a change.
     */
    public static final int REQUEST_CODE = 3001;
    /**
     * A second false flag, separate from debugEnabled, so either can be changed without the other.
     */
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Decoded in the same class-initialization pass as SERVER_KEY and PREF_NAME.
     */
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * These top-level TEXT_1 and TEXT_2 fields differ from the fields of the same names in the
    * nested interfaces, so callers must qualify the name to pick the right one.
    */
   public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Read from java.io.File during initialization, so it holds the running platform's separator;
    * it is not a compile-time constant and is not inlined.
    */
   public static final String fileSeparator = File.separator;

   /**
    * Interface fields are implicitly public static final. Because these are decoded rather than
    * literal, ClientKeys runs its own initialization on first access, separate from AppConstants.
    */
   public interface ClientKeys {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Same layout as ClientKeys, with a TEXT_1 and TEXT_2 of its own; only the enclosing interface
    * name tells the two pairs apart.
    */
   public interface ServerKeys {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * The values 2 and 1. Every int group here holds compile-time constants, so any of them can
    * serve as a case label in a switch.
    */
   public interface ModeFlags {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 1;
   }

   /**
    * Holds 1, 2 and 3, the same set as DisplayModes, RequestQueue2 and Levels; the values are
    * plain ints, so the compiler cannot tell a value from one group from a value from another.
    */
   public interface ViewModes {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 3;
      public static final int VALUE_3 = 1;
   }

   /**
    * The single value 1, the same as Toggles and Counters.
    */
   public interface SingleFlag {
      public static final int VALUE_1 = 1;
   }

   public interface DisplayModes {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 3;
      public static final int VALUE_3 = 1;
   }

   /**
    * Seven distinct values, 1 to 6 plus 9; 7 and 8 are absent and the largest is 9.
    */
   public interface SizeLevels {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
      public static final int VALUE_7 = 9;
   }

   /**
    * Six distinct values, 1 to 4 plus 8 and 12.
    */
   public interface ColorSchemes {
      public static final int VALUE_1 = 8;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 12;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
   }

   /**
    * Seven distinct values, 1 to 6 plus 12.
    */
   public interface LayoutTypes {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
      public static final int VALUE_7 = 12;
   }

   /**
    * Seven distinct values, 1 to 4 plus 8, 9 and 10; 5, 6 and 7 are absent.
    */
   public interface ThemeTypes {
      public static final int VALUE_1 = 9;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 10;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
      public static final int VALUE_7 = 8;
   }

   /**
    * Holds 1, 2 and 4, the same set as AlignModes; each is a distinct power of two, so they could
    * be OR-ed into one int without overlapping.
    */
   public interface StatusCodes {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 4;
      public static final int VALUE_3 = 1;
   }

   /**
    * Six distinct values: 1, 2, 4, 8, 9 and 12.
    */
   public interface PriorityLevels {
      public static final int VALUE_1 = 9;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 12;
      public static final int VALUE_4 = 8;
      public static final int VALUE_5 = 4;
      public static final int VALUE_6 = 1;
   }

   /**
    * The only group with a negative value.
    */
   public interface Categories {
      /**
       * -1 is marked deprecated, so uses of it draw compiler warnings; the other three values, 1,
       * 2 and 5, are not deprecated.
       */
      @Deprecated
      public static final int VALUE_1 = -1;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 5;
      public static final int VALUE_4 = 1;
   }

   /**
    * Seven distinct values: 1, 2, 4, 5, 8, 9 and 12.
    */
   public interface NetworkStates {
      public static final int VALUE_1 = 8;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 9;
      public static final int VALUE_4 = 5;
      public static final int VALUE_5 = 4;
      public static final int VALUE_6 = 1;
      public static final int VALUE_7 = 12;
   }

   /**
    * Three distinct values: 1, 6 and 8.
    */
   public interface FormatTypes {
      public static final int VALUE_1 = 6;
      public static final int VALUE_2 = 8;
      public static final int VALUE_3 = 1;
   }

   /**
    * Holds 1, 2 and 4, as StatusCodes does.
    */
   public interface AlignModes {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 4;
      public static final int VALUE_3 = 1;
   }

   /**
    * Holds each value from 1 to 7 exactly once, declared out of numeric order.
    */
   public interface TextStyles {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
      public static final int VALUE_7 = 7;
   }

   /**
    * Four decoded strings, computed together when LaunchMode is first initialized.
    */
   public interface LaunchMode {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Three decoded strings; reading any one field initializes the interface, which decodes all
    * three.
    */
   public interface ExpireController {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Holds each value from 1 to 4 once, like FontSizes, Orientations and Buckets.
    */
   public interface SortOrders {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 4;
      public static final int VALUE_3 = 3;
      public static final int VALUE_4 = 1;
   }

   /**
    * The only group that contains 0.
    */
   public interface UpdateMessages {
      public static final int VALUE_1 = 1;
      public static final int VALUE_2 = 0;
   }

   public interface Toggles {
      public static final int VALUE_1 = 1;
   }

   public interface Counters {
      public static final int VALUE_1 = 1;
   }

   public interface FontSizes {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 4;
      public static final int VALUE_3 = 3;
      public static final int VALUE_4 = 1;
   }

   /**
    * Holds each value from 1 to 5 once, like Weights.
    */
   public interface AnimationTypes {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 4;
      public static final int VALUE_4 = 3;
      public static final int VALUE_5 = 1;
   }

   public interface Orientations {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 4;
      public static final int VALUE_3 = 3;
      public static final int VALUE_4 = 1;
   }

   /**
    * Holds each value from 1 to 6 once, like Positions, AdSwitchConfig and Sections.
    */
   public interface Sources {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
   }

   public interface Buckets {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 4;
      public static final int VALUE_3 = 3;
      public static final int VALUE_4 = 1;
   }

   /**
    * Ten distinct values covering 1 to 11 except 8.
    */
   public interface Dimensions {
      public static final int VALUE_1 = 11;
      public static final int VALUE_2 = 5;
      public static final int VALUE_3 = 2;
      public static final int VALUE_4 = 6;
      public static final int VALUE_5 = 4;
      public static final int VALUE_6 = 10;
      public static final int VALUE_7 = 3;
      public static final int VALUE_8 = 9;
      public static final int VALUE_9 = 1;
      public static final int VALUE_10 = 7;
   }

   public interface RequestQueue2 {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 3;
      public static final int VALUE_3 = 1;
   }

   /**
    * Holds each value from 1 to 7 once.
    */
   public interface Sizes {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 7;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
      public static final int VALUE_7 = 6;
   }

   public interface Positions {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
   }

   public interface AdSwitchConfig {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
   }

   public interface Sections {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 6;
      public static final int VALUE_4 = 4;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 1;
   }

   public interface Levels {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 3;
      public static final int VALUE_3 = 1;
   }

   /**
    * The values 2 and 1, the same as ModeFlags.
    */
   public interface Widths {
      public static final int VALUE_1 = 2;
      public static final int VALUE_2 = 1;
   }

   public interface Weights {
      public static final int VALUE_1 = 5;
      public static final int VALUE_2 = 2;
      public static final int VALUE_3 = 4;
      public static final int VALUE_4 = 3;
      public static final int VALUE_5 = 1;
   }

   /**
    * Twelve names for the eleven values 1 to 11: VALUE_3 and VALUE_5 both equal 5. A switch cannot
    * list both as case labels, and a reverse lookup from 5 cannot tell which name was meant.
    */
   public interface Tags {
      public static final int VALUE_1 = 9;
      public static final int VALUE_2 = 10;
      /**
       * Deprecated fields stay compile-time constants; the annotation only adds warnings where
       * they are used.
       */
      @Deprecated
      public static final int VALUE_3 = 5;
      public static final int VALUE_4 = 2;
      public static final int VALUE_5 = 5;
      public static final int VALUE_6 = 4;
      public static final int VALUE_7 = 11;
      public static final int VALUE_8 = 8;
      @Deprecated
      public static final int VALUE_9 = 3;
      @Deprecated
      public static final int VALUE_10 = 7;
      public static final int VALUE_11 = 1;
      public static final int VALUE_12 = 6;
   }

   /**
    * Fourteen names covering each value from 2 to 15 exactly once; 1 is absent, and VALUE_11 (9)
    * and VALUE_14 (7) are deprecated.
    */
   public interface Codes {
      public static final int VALUE_1 = 15;
      public static final int VALUE_2 = 11;
      public static final int VALUE_3 = 12;
      public static final int VALUE_4 = 5;
      public static final int VALUE_5 = 3;
      public static final int VALUE_6 = 6;
      public static final int VALUE_7 = 14;
      public static final int VALUE_8 = 4;
      public static final int VALUE_9 = 13;
      public static final int VALUE_10 = 10;
      @Deprecated
      public static final int VALUE_11 = 9;
      public static final int VALUE_12 = 8;
      public static final int VALUE_13 = 2;
      @Deprecated
      public static final int VALUE_14 = 7;
   }

   /**
    * Eighteen distinct values between 1 and 27, with gaps such as 3, 9 to 11 and 24.
    */
   public interface Durations {
      public static final int VALUE_1 = 21;
      public static final int VALUE_2 = 15;
      public static final int VALUE_3 = 25;
      public static final int VALUE_4 = 16;
      public static final int VALUE_5 = 6;
      public static final int VALUE_6 = 23;
      public static final int VALUE_7 = 2;
      public static final int VALUE_8 = 7;
      public static final int VALUE_9 = 20;
      public static final int VALUE_10 = 5;
      public static final int VALUE_11 = 17;
      public static final int VALUE_12 = 12;
      public static final int VALUE_13 = 26;
      public static final int VALUE_14 = 4;
      public static final int VALUE_15 = 8;
      public static final int VALUE_16 = 1;
      public static final int VALUE_17 = 27;
      public static final int VALUE_18 = 22;
   }

   /**
    * Twelve distinct values from 3 to 23; 4 and 14 to 21 are among the values absent.
    */
   public interface Indexes {
      public static final int VALUE_1 = 12;
      public static final int VALUE_2 = 13;
      public static final int VALUE_3 = 8;
      public static final int VALUE_4 = 5;
      public static final int VALUE_5 = 22;
      public static final int VALUE_6 = 7;
      public static final int VALUE_7 = 23;
      public static final int VALUE_8 = 11;
      public static final int VALUE_9 = 6;
      public static final int VALUE_10 = 10;
      public static final int VALUE_11 = 3;
      public static final int VALUE_12 = 9;
   }

   /**
    * Twenty-four decoded strings, all produced when Endpoints is first initialized; the deprecated
    * TEXT_3 is decoded at that time like the rest.
    */
   public interface Endpoints {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      @Deprecated
      public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Two decoded strings, computed when Hosts is first initialized.
    */
   public interface Hosts {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Two decoded strings, computed when Paths is first initialized.
    */
   public interface Paths {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Eighteen decoded strings, computed together on the interface's first use.
    */
   public interface Urls {
      public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
   }
}
