package unnamed;

import java.util.NoSuchElementException;

/**
 * A container object which may or may not contain a {@code boolean} value. If a
 * value is present, {@code isPresent()} will return {@code true} and
 * {@code get()} will return the value.
 */
public final class OptionalBoolean {

	private final boolean present;

	private final boolean value;

	private static final OptionalBoolean EMPTY = new OptionalBoolean();

	/**
	 * Returns an {@code OptionalBoolean} describing the given
	 * {@code boolean} value.
	 *
	 * @param value the value to describe
	 * @return an OptionalBoolean with the value present
	 */
	public static OptionalBoolean of(boolean value) {
		return value ? TRUE : FALSE;
	}

	/**
	 * Returns an {@code OptionalBoolean} describing the given
	 * {@code Boolean} value, if non null, otherwise returns an empty
	 * {@code OptionalBoolean}.
	 *
	 * @param value
	 *            the possibly-null value to describe
	 * @return an {@code OptionalBoolean} with a present value if the specified
	 *         value is non-null, otherwise an empty {@code OptionalBoolean}
	 */
	public static OptionalBoolean ofNullable(Boolean value) {
		return value == null ? EMPTY : of(value.booleanValue());
	}

	/**
	 * Returns the empty {@code OptionalBoolean} instance. No value is present
	 * for this {@code OptionalBoolean}.
	 *
	 * @return an empty {@code OptionalBoolean}
	 */
	public static OptionalBoolean empty() {
		return EMPTY;
	}

	public boolean isEmpty() {
		return !present;
	}

	/**
	 * Returns the contained {@code boolean} value if present, otherwise returns
	 * {@code other}.
	 *
	 * @param other
	 *            the value to be returned if there is no contained value
	 * @return the value, if present, otherwise {@code other}
	 */
	public boolean orElse(boolean other) {
		return present ? value : other;
	}

	/**
	 * Constructs the empty instance.
	 */
	private OptionalBoolean() {
		this.present = false;
		this.value = false;
	}

	/**
	 * Indicates whether some other object is "equal to" this
	 * {@code OptionalBoolean}. The other object is considered equal if:
	 * <ul>
	 * <li>it is also an {@code OptionalBoolean} and; <li>both instances have no
	 * value present or; <li>the present values are "equal to" each other using
	 * {@code ==}.
	 * </ul>
	 *
	 * @param obj an object to be tested for equality
	 * @return {@code true} if the other object is "equal to" this object
	 *         otherwise {@code false}
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof OptionalBoolean)) {
			return false;
		}

		OptionalBoolean other = (OptionalBoolean) obj;
		return (present && other.present)
				? value == other.value
				: present == other.present;
	}

	/**
	 * Returns the hash code of the contained value, if present, otherwise
	 * returns a hash code of zero.
	 *
	 * @return hash code value of the present value or zero if no value is
	 *         present
	 */
	@Override
	public int hashCode() {
		return present ? (value ? 1231 : 1237) : 0;
	}

	public boolean isPresent() {
		return present;
	}

	/**
	 * If a value is present, and the value matches the given predicate,
	 * returns this {@code OptionalBoolean}, otherwise returns an empty
	 * {@code OptionalBoolean}. An empty instance is returned as is.
	 *
	 * @param predicate the predicate to apply to a value, if present
	 * @return this {@code OptionalBoolean} if it is empty or its value
	 *         matches the given predicate, otherwise an empty
	 *         {@code OptionalBoolean}
	 */
	public OptionalBoolean filter(ValuePredicate predicate) {
		if (!isPresent()) {
			return this;
		} else {
			return predicate.test(value) ? this : empty();
		}
	}

	/**
	 * Same as {@link #filter(ValuePredicate)} with the negated predicate.
	 *
	 * @param predicate the predicate whose negation is applied to a value, if present
	 * @return the filtered {@code OptionalBoolean}
	 */
	public OptionalBoolean filterNot(ValuePredicate predicate) {
		return filter(ValuePredicate.BoolPredicates.not(predicate));
	}

	/**
	 * If a value is present, applies the mapping function to it and wraps the
	 * result in a {@code NetResult}, otherwise returns an empty
	 * {@code NetResult}.
	 *
	 * @param <U> the type of the result of the mapping function
	 * @param mapper a mapping function to apply to the value, if present
	 * @return the wrapped result of the mapping function, or an empty
	 *         {@code NetResult} if no value is present
	 * @throws NullPointerException if a value is present and the mapping
	 *             function is {@code null}
	 */
	public <U> NetResult<U> flatMap(ValueMapper<U> mapper) {
		if (!isPresent()) {
			return NetResult.empty();
		} else {
			ObjectsUtil.requireNonNull(mapper);
			return NetResult.of(mapper.apply(value));
		}
	}

	/**
	 * If a value is present, performs the given action with the value,
	 * otherwise does nothing.
	 * 
	 * @param action the action to be performed, if a value is present
	 * @return this {@code OptionalBoolean}
	 * @throws NullPointerException if value is present and the given action is
	 *         {@code null}
	 */
	public OptionalBoolean peek(ValueConsumer action) {
		ifPresent(action);
		return this;
	}

	/**
	 * If a value is present, applies the given predicate to it and returns an
	 * {@code OptionalBoolean} describing the result. Otherwise returns an empty
	 * {@code OptionalBoolean}.
	 *
	 * @param mapper a function to apply to the value, if present
	 * @return an {@code OptionalBoolean} describing the result of the
	 *         function, or an empty {@code OptionalBoolean}
	 * @throws NullPointerException if a value is present and the function
	 *         is {@code null}
	 */
	public OptionalBoolean map(ValuePredicate mapper) {
		if (!isPresent()) {
			return empty();
		} else {
			ObjectsUtil.requireNonNull(mapper);
			return of(mapper.test(value));
		}
	}

	/**
	 * If a value is present, returns the value, otherwise throws
	 * {@code NoSuchElementException}.
	 *
	 * @return the value described by this {@code OptionalBoolean}
	 * @throws NoSuchElementException if no value is present
	 */
	public boolean get() {
		return getValue();
	}

	/**
	 * If a value is present, returns the value, otherwise throws
	 * {@code NoSuchElementException}.
	 *
	 * @return the value described by this {@code OptionalBoolean}
	 * @throws NoSuchElementException if no value is present
	 */
	public boolean getValue() {
		if (!present)
			throw new NoSuchElementException("No value present");
		return value;
	}

	/**
	 * If a value is present, returns the value, otherwise throws an exception
	 * produced by the exception supplying function.
	 *
	 * @param <X> Type of the exception to be thrown
	 * @param exceptionSupplier the supplying function that produces an
	 *        exception to be thrown
	 * @return the value, if present
	 * @throws X if no value is present
	 */
	public <X extends Throwable> boolean orElseThrow(ThrowingSupplier<X> exceptionSupplier) throws X {
		if (!present) {
			throw exceptionSupplier.get();
		}
		return value;
	}

	/**
	 * If a value is present, performs the given action with the value,
	 * otherwise performs the given empty-based action.
	 *
	 * @param action the action to be performed, if a value is present
	 * @param emptyAction the empty-based action to be performed, if no value is
	 *            present
	 */
	public void ifPresentOrElse(ValueConsumer action, Runnable emptyAction) {
		if (present) {
			action.accept(value);
		} else {
			emptyAction.run();
		}
	}

	/**
	 * If a value is present, returns this {@code OptionalBoolean}, otherwise
	 * returns the {@code OptionalBoolean} produced by the supplying function.
	 *
	 * @param supplier the supplying function that produces an {@code OptionalBoolean}
	 *        to be returned
	 * @return this {@code OptionalBoolean} if a value is present, otherwise the
	 *         {@code OptionalBoolean} produced by the supplying function
	 * @throws NullPointerException if no value is present and the supplying
	 *            function is {@code null} or produces a {@code null} result
	 */
	public OptionalBoolean or(ThrowingSupplier<OptionalBoolean> supplier) {
		if (isPresent()) {
			return this;
		} else {
			ObjectsUtil.requireNonNull(supplier);
			return ObjectsUtil.requireNonNull(supplier.get());
		}
	}

	/**
	 * If a value is not present, performs the given empty-based action.
	 *
	 * @param action the empty-based action to be performed, if no value is
	 *        present
	 * @return this {@code OptionalBoolean}
	 */
	public OptionalBoolean ifAbsent(Runnable action) {
		if (!isPresent()) {
			action.run();
		}
		return this;
	}

	/**
	 * If a value is present, performs the given action with the value, otherwise does
	 * nothing.
	 *
	 * @param action the action to be performed, if a value is present
	 * @throws NullPointerException if value is present and the given action is
	 *         {@code null}
	 */
	public void ifPresent(ValueConsumer action) {
		if (present)
			action.accept(value);
	}

	/**
	 * Applies the given function to this {@code OptionalBoolean} and returns
	 * the result.
	 *
	 * @param transformer a transforming function to apply to this
	 *        {@code OptionalBoolean}
	 * @return the result of applying the transformer to this
	 *         {@code OptionalBoolean}
	 */
	public <R> R transform(ValueFunction<OptionalBoolean, R> transformer) {
		return ObjectsUtil.requireNonNull(transformer).apply(this);
	}

	/**
	 * If a value is present, returns the value, otherwise returns the result
	 * of {@code other}.
	 *
	 * @param other a {@code BooleanProvider} whose result is returned if no value
	 *        is present
	 * @return the value, if present, otherwise the result of
	 *         {@code other.getAsBoolean()}
	 */
	public boolean orElseGet(BooleanProvider other) {
		return present ? value : other.getAsBoolean();
	}

	/**
	 * Returns a string representation of this OptionalBoolean.
	 *
	 * @return the string representation of this instance
	 */
	@Override
	public String toString() {
		return present
				? (value ? "OptionalBoolean[true]" : "OptionalBoolean[false]")
				: "OptionalBoolean.empty";
	}

	/**
	 * Constructs an instance with the described value.
	 *
	 * @param value the value to describe
	 */
	private OptionalBoolean(boolean value) {
		this.present = true;
		this.value = value;
	}

	private static final OptionalBoolean TRUE = new OptionalBoolean(true);

	private static final OptionalBoolean FALSE = new OptionalBoolean(false);
}
