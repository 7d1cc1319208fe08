package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (the app's name for Kotlin's (P) -> R): Java callers implement invoke, Kotlin callers may
 * call it like a function.
 */
public interface Callback3<P, R> extends Function1<P, R> {
}
