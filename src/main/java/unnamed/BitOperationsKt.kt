/*
 * Extension functions that count, isolate and rotate bits on Byte and Short. Each one widens the
 * value to Int and then masks or adjusts the result, so the sign extension of negative values does
 * not skew it.
 */
package unnamed

@SinceKotlin(version = "1.4")
public inline fun Short.countOneBits(): Int = Integer.bitCount(toInt() and 0xFFFF)

@SinceKotlin(version = "1.4")
public inline fun Byte.countOneBits(): Int = Integer.bitCount(toInt() and 0xFF)

@SinceKotlin(version = "1.4")
public inline fun Short.countLeadingZeroBits(): Int = Integer.numberOfLeadingZeros(toInt() and 0xFFFF) - 16

/**
 * An Int has 32 bits, so 24 of the leading zeros come from the widening; Byte 1 gives 31 - 24 = 7.
 */
@SinceKotlin(version = "1.4")
public inline fun Byte.countLeadingZeroBits(): Int = Integer.numberOfLeadingZeros(toInt() and 0xFF) - 24

/**
 * Setting bit 16 caps the count at the type's width, so Short 0 gives 16 instead of 32.
 */
@SinceKotlin(version = "1.4")
public inline fun Short.countTrailingZeroBits(): Int = Integer.numberOfTrailingZeros(toInt() or 0x10000)

@SinceKotlin(version = "1.4")
public inline fun Byte.countTrailingZeroBits(): Int = Integer.numberOfTrailingZeros(toInt() or 0x100)

@SinceKotlin(version = "1.4")
public inline fun Short.takeHighestOneBit(): Short = Integer.highestOneBit(toInt() and 0xFFFF).toShort()

@SinceKotlin(version = "1.4")
public inline fun Byte.takeHighestOneBit(): Byte = Integer.highestOneBit(toInt() and 0xFF).toByte()

@SinceKotlin(version = "1.4")
public inline fun Short.takeLowestOneBit(): Short = Integer.lowestOneBit(toInt()).toShort()

@SinceKotlin(version = "1.4")
public inline fun Byte.takeLowestOneBit(): Byte = Integer.lowestOneBit(toInt()).toByte()

@SinceKotlin(version = "1.6")
public fun Short.rotateLeft(bitCount: Int): Short {
    val shift = bitCount and 15
    return (((toInt() and 0xFFFF) ushr (16 - shift)) or (toInt() shl shift)).toShort()
}

@SinceKotlin(version = "1.6")
public fun Byte.rotateLeft(bitCount: Int): Byte {
    // Masking the count with 7 keeps the shift in 0..7, so -1 acts as 7; Byte 0x81 rotated left by
    // 1 gives 0x01 or 0x02 = 0x03.
    val shift = bitCount and 7
    return (((toInt() and 0xFF) ushr (8 - shift)) or (toInt() shl shift)).toByte()
}

@SinceKotlin(version = "1.6")
public fun Short.rotateRight(bitCount: Int): Short {
    val shift = bitCount and 15
    return (((toInt() and 0xFFFF) ushr shift) or (toInt() shl (16 - shift))).toShort()
}

@SinceKotlin(version = "1.6")
public fun Byte.rotateRight(bitCount: Int): Byte {
    val shift = bitCount and 7
    return (((toInt() and 0xFF) ushr shift) or (toInt() shl (8 - shift))).toByte()
}
