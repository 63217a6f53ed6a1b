package ad.mediation

import android.content.Context

/**
 * The style an ad asks to be drawn with: its background colour for the given context (theme), or
 * null when it sets none.
 */
interface AdStyleOption {
    fun getBackgroundColor(context: Context): Int?
}
