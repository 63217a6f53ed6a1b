package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

/**
 * [FontScaleConverter] is a converter that caches a set of (Sp, Dp)
 * pairs to convert between Dp,Sp, and vice versa.
 */
class FontScaleConverter(fromSp: FloatArray, toDp: FloatArray) : FontScaleMapper {
    init {
        // binarySearch also needs each array sorted ascending: fromSp for toDpValues and toDp for
        // fromSpValues. This is not checked.
        require(fromSp.size == toDp.size && fromSp.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * The arrays are kept as given, not copied, so later changes to them alter results, equality
     * and hash.
     */
    private val mFromSpValues = fromSp
    private val mToDpValues = toDp

    override fun fromSpValues(dp: Float): Float {
        return interpolateScale(dp, mToDpValues, mFromSpValues)
    }

    override fun toDpValues(sp: Float): Float {
        return interpolateScale(sp, mFromSpValues, mToDpValues)
    }

    /**
     * Equality and hash compare array contents, so converters built from equal tables match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return mFromSpValues.contentEquals(other.mFromSpValues) &&
            mToDpValues.contentEquals(other.mToDpValues)
    }

    override fun hashCode(): Int {
        var result = mFromSpValues.contentHashCode()
        result = 31 * result + mToDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + mFromSpValues.contentToString() +
            ", toDpValues=" + mToDpValues.contentToString() +
            '}'
    }

    companion object {
        /**
         * Maps [sourceValue] from [sourceValues] to [targetValues], interpolating between
         * the neighbouring entries when there is no exact match. Beyond the last entry the
         * last ratio is applied linearly. The sign of [sourceValue] is kept.
         */
        private fun interpolateScale(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            val absoluteValue = abs(sourceValue)
            // sign(0f) is 0, so a zero input returns 0.
            val valueSign = sign(sourceValue)
            val index = sourceValues.binarySearch(absoluteValue)
            // if index found, use pre-calculated value
            if (index >= 0) return valueSign * targetValues[index]
            // else, interpolate the input using nearest point.
            val nearestSmallIndex = -index - 1 - 1
            // Past the last entry, the last entry's ratio is applied. For example, a last pair of
            // 100 to 200 maps 150 to 300. sourceValue still has its sign, so valueSign is not
            // applied. The zero check avoids dividing by zero.
            if (nearestSmallIndex >= sourceValues.lastIndex) {
                if (sourceValues[sourceValues.lastIndex] == 0.0f) return 0.0f
                return sourceValue * (targetValues[sourceValues.lastIndex] /
                    sourceValues[sourceValues.lastIndex])
            }

            val prevS: Float
            val prevT: Float
            val nextS: Float
            val nextT: Float
            // Below the first entry, interpolation starts from the origin (0, 0).
            if (nearestSmallIndex == -1) {
                prevS = 0.0f
                prevT = 0.0f
                nextS = sourceValues[0]
                nextT = targetValues[0]
            } else {
                prevS = sourceValues[nearestSmallIndex]
                prevT = targetValues[nearestSmallIndex]
                nextS = sourceValues[nearestSmallIndex + 1]
                nextT = targetValues[nearestSmallIndex + 1]
            }
            return valueSign * FontScaleMath.interpolate(prevT, nextT, prevS, nextS, absoluteValue)
        }
    }
}
