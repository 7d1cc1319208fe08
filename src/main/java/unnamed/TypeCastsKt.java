/*
 * Checks and casts values to Java collection, iterator, map-entry and function types while
 * respecting Kotlin's read-only markers. An object carrying KMappedMarker counts as read-only
 * unless it also carries the matching KMutable marker; the is-methods return false for such
 * objects and the cast methods throw ClassCastException. Function arity comes from FunctionBase or
 * from the numbered function interface the object implements. Failures go through asClassCast,
 * whose stack trimming makes the trace start at the caller outside this class.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableIterable;
import kotlin.jvm.internal.markers.KMutableIterator;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMutableListIterator;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMutableSet;

public class TypeCastsKt {
    /**
     * Message variants throw with the caller's text; the condition z && !(z && mutable) reduces to
     * "read-only marked and not mutable".
     */
    public static Map.Entry castToMapEntryMsg(Object obj, String message) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableMap.Entry))) {
            throwCast(message);
        }
        return asMapEntry(obj);
    }

    /**
     * False for anything that is not a kotlin.Function, null included, before the arity is looked
     * at.
     */
    public static boolean isArity(Object obj, int n) {
        return (obj instanceof Function) && arityOf(obj) == n;
    }

    public static ListIterator castToListIteratorMsg(Object obj, String str) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableListIterator))) {
            throwCast(str);
        }
        return asListIterator(obj);
    }

    /**
     * FunctionBase reports its own arity; otherwise the first matching interface decides, with
     * Callback3 counted as 1 and Callback8 as 8, and -1 means no known function type.
     */
    public static int arityOf(Object obj) {
        if (obj instanceof FunctionBase) {
            return ((FunctionBase) obj).getArity();
        }
        if (obj instanceof Function0) {
            return 0;
        }
        if (obj instanceof Callback3) {
            return 1;
        }
        if (obj instanceof Function2) {
            return 2;
        }
        if (obj instanceof Function3) {
            return 3;
        }
        if (obj instanceof Function4) {
            return 4;
        }
        if (obj instanceof Function5) {
            return 5;
        }
        if (obj instanceof Function6) {
            return 6;
        }
        if (obj instanceof Function7) {
            return 7;
        }
        if (obj instanceof Callback8) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        return obj instanceof Function22 ? 22 : -1;
    }

    /**
     * A plain Java map passes, a map carrying KMappedMarker without KMutableMap fails, and null
     * fails because instanceof is false.
     */
    public static boolean isMapValue(Object obj) {
        return (obj instanceof Map) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap));
    }

    /**
     * The cast error is rethrown through asClassCast so the trace starts at the caller.
     */
    public static Iterator asIterator(Object obj) {
        try {
            return (Iterator) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    public static boolean isCollectionValue(Object obj) {
        return (obj instanceof Collection) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableCollection));
    }

    public static Map.Entry asMapEntry(Object obj) {
        try {
            return (Map.Entry) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    /**
     * Null passes unchanged; any other value needs exactly n parameters, so a two-argument
     * function checked with n = 3 throws "... cannot be cast to kotlin.jvm.functions.Function3".
     */
    public static Object castToFunction(Object obj, int n) {
        if (!(obj == null || isArity(obj, n))) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + n);
        }
        return obj;
    }

    /**
     * Builds a message such as "java.util.ArrayList cannot be cast to X", or "null cannot be cast
     * to X" for null, and throws it.
     */
    public static void throwClassCast(Object obj, String str) {
        throwCast((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
    }

    private static <T extends Throwable> T withClassName(T t) {
        // drops the frames up to the last one of this class (Intrinsics.sanitizeStackTrace is not public)
        StackTraceElement[] stackTrace = t.getStackTrace();
        // Example: frames [throwCast, castToMutableList, Caller.run] give last = 1, so the trace
        // keeps Caller.run onward; when no frame belongs to this class, last stays -1 and the
        // whole trace is kept.
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (TypeCastsKt.class.getName().equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        t.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return t;
    }

    /**
     * Null and any object without KMappedMarker go straight to the cast, so null comes back as
     * null and a non-map fails inside asMap.
     */
    public static Map castToMutableMap(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableMap)) {
                throwClassCast(obj, "kotlin.collections.MutableMap");
            }
        }

        return asMap(obj);
    }

    public static Iterator castToMutableIterator(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableIterator)) {
                throwClassCast(obj, "kotlin.collections.MutableIterator");
            }
        }

        return asIterator(obj);
    }

    public static boolean isSetValue(Object obj) {
        return (obj instanceof Set) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableSet));
    }

    /**
     * Wraps the message in a ClassCastException and throws it after trimming its stack trace.
     */
    public static void throwCast(String str) {
        throw asClassCast(new ClassCastException(str));
    }

    public static boolean isIterableValue(Object obj) {
        return (obj instanceof Iterable) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableIterable));
    }

    public static Set asSet(Object obj) {
        try {
            return (Set) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    public static Map asMap(Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    public static ListIterator asListIterator(Object obj) {
        try {
            return (ListIterator) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    public static boolean isListIteratorValue(Object obj) {
        return (obj instanceof ListIterator) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableListIterator));
    }

    public static Set castToMutableSet(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableSet)) {
                throwClassCast(obj, "kotlin.collections.MutableSet");
            }
        }

        return asSet(obj);
    }

    /**
     * Same marker test as castToMutableCollection, but the thrown message is the caller's text.
     */
    public static Collection castToCollectionMsg(Object obj, String str) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableCollection))) {
            throwCast(str);
        }
        return asCollection(obj);
    }

    public static Iterator castToIteratorMsg(Object obj, String str) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableIterator))) {
            throwCast(str);
        }
        return asIterator(obj);
    }

    public static Map.Entry castToMutableMapEntry(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableMap.Entry)) {
                throwClassCast(obj, "kotlin.collections.MutableMap.MutableEntry");
            }
        }

        return asMapEntry(obj);
    }

    public static Iterable castToIterableMsg(Object obj, String str) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableIterable))) {
            throwCast(str);
        }
        return asIterable(obj);
    }

    /**
     * Null and non-iterators give false; a marked iterator needs KMutableIterator to pass.
     */
    public static boolean isIteratorValue(Object obj) {
        return (obj instanceof Iterator) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableIterator));
    }

    public static boolean isListValue(Object obj) {
        return (obj instanceof List) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableList));
    }

    public static List asList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    public static Map castToMapMsg(Object obj, String message) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableMap))) {
            throwCast(message);
        }
        return asMap(obj);
    }

    public static Iterable asIterable(Object obj) {
        try {
            return (Iterable) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }

    public static ListIterator castToMutableListIterator(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableListIterator)) {
                throwClassCast(obj, "kotlin.collections.MutableListIterator");
            }
        }

        return asListIterator(obj);
    }

    public static Set castToSetMsg(Object obj, String message) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableSet))) {
            throwCast(message);
        }
        return asSet(obj);
    }

    public static Iterable castToMutableIterable(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableIterable)) {
                throwClassCast(obj, "kotlin.collections.MutableIterable");
            }
        }

        return asIterable(obj);
    }

    /**
     * Declared to return the exception but always throws it; callers write throw asClassCast(e) so
     * the compiler treats the call as ending the method.
     */
    public static ClassCastException asClassCast(ClassCastException e) {
        throw withClassName(e);
    }

    public static List castToListMsg(Object obj, String str) {
        boolean z = obj instanceof KMappedMarker;
        if (z && !(z && (obj instanceof KMutableList))) {
            throwCast(str);
        }
        return asList(obj);
    }

    public static Collection castToMutableCollection(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableCollection)) {
                throwClassCast(obj, "kotlin.collections.MutableCollection");
            }
        }

        return asCollection(obj);
    }

    /**
     * Same arity check as castToFunction, but the thrown message is the caller's text.
     */
    public static Object castToFunctionMsg(Object obj, int n, String str) {
        if (!(obj == null || isArity(obj, n))) {
            throwCast(str);
        }
        return obj;
    }

    /**
     * Same marker rule as the other is-methods, applied to map entries with KMutableMap.Entry.
     */
    public static boolean isMapEntryValue(Object obj) {
        return (obj instanceof Map.Entry) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap.Entry));
    }

    public static List castToMutableList(Object obj) {
        if (obj instanceof KMappedMarker) {
            if (!(obj instanceof KMutableList)) {
                throwClassCast(obj, "kotlin.collections.MutableList");
            }
        }
        return asList(obj);
    }

    /**
     * A null obj comes back as null, because casting null never throws.
     */
    public static Collection asCollection(Object obj) {
        try {
            return (Collection) obj;
        } catch (ClassCastException e) {
            throw asClassCast(e);
        }
    }
}
