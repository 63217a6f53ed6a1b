package app.fontscale

/** Converts text sizes between sp and dp under a font scale. */
interface FontScaleMapper {
    /** The sp value that shows at [dp]. */
    fun fromSpValues(dp: Float): Float

    /** The dp value that [sp] shows at. */
    fun toDpValues(sp: Float): Float
}
