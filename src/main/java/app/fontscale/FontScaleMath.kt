package app.fontscale

object FontScaleMath {
    /**
     * Maps [value] from the range [valueMin]..[valueMax] onto [rangeMin]..[rangeMax] linearly,
     * held to the target range.
     */
    fun interpolate(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
        val fraction = ((value - valueMin) / (valueMax - valueMin)).coerceIn(0f, 1f)
        return rangeMin + (rangeMax - rangeMin) * fraction
    }
}
