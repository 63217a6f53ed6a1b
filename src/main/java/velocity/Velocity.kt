package velocity

import stability.Immutable

/**
 * Represents a velocity in two-dimensional space.
 *
 * Contains values for both the X axis and the Y axis.
 */
@Immutable
@JvmInline
value class Velocity(
    private val packedValue: Long
) {
    /**
     * Lets callers destructure as val (x, y) = velocity.
     */
    operator fun component1(): Float {
        return x
    }

    operator fun component2(): Float {
        return y
    }

    /**
     * The X axis value, stored in the upper 32 bits.
     */
    val x: Float
        get() {
            // shr is arithmetic, but toInt keeps only the low 32 bits, so sign extension from x
            // never matters.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * The Y axis value, stored in the lower 32 bits.
     */
    val y: Float
        get() {
            // The mask drops x's bits; toInt then reinterprets the remaining 32 bits, so a
            // negative y keeps its sign bit.
            return Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        }

    /**
     * Returns a copy of this value with the given [x] and [y].
     */
    fun copy(x: Float = this.x, y: Float = this.y): Velocity {
        // y's bits are masked because toLong sign-extends. For example, y = -1f has bits
        // 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would overwrite x in the upper half.
        return Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF))
    }

    /**
     * Returns the negation of this value.
     */
    operator fun unaryMinus(): Velocity {
        // flips the sign bit of both packed values
        return Velocity(packedValue xor -0x7fffffff80000000L)
    }

    /**
     * Returns the difference of this and [other].
     */
    operator fun minus(other: Velocity): Velocity {
        return Velocity(((x - other.x).toRawBits().toLong() shl 32) or ((y - other.y).toRawBits().toLong() and 0xFFFFFFFF))
    }

    /**
     * Returns the sum of this and [other].
     */
    operator fun plus(other: Velocity): Velocity {
        return Velocity(((x + other.x).toRawBits().toLong() shl 32) or ((y + other.y).toRawBits().toLong() and 0xFFFFFFFF))
    }

    /**
     * Returns this value multiplied by the scalar [operand].
     */
    operator fun times(operand: Float): Velocity {
        return Velocity(((x * operand).toRawBits().toLong() shl 32) or ((y * operand).toRawBits().toLong() and 0xFFFFFFFF))
    }

    /**
     * Returns this value divided by the scalar [operand].
     */
    operator fun div(operand: Float): Velocity {
        // Dividing by 0f gives Infinity or NaN per axis and never throws.
        return Velocity(((x / operand).toRawBits().toLong() shl 32) or ((y / operand).toRawBits().toLong() and 0xFFFFFFFF))
    }

    /**
     * Returns the remainder of this value divided by the scalar [operand].
     */
    operator fun rem(operand: Float): Velocity {
        return Velocity(((x % operand).toRawBits().toLong() shl 32) or ((y % operand).toRawBits().toLong() and 0xFFFFFFFF))
    }

    companion object {
        /**
         * All-zero bits decode as 0f on both axes.
         */
        val Zero: Velocity = Velocity(0L)
    }

    override fun toString(): String = "($x, $y) px/sec"
}
