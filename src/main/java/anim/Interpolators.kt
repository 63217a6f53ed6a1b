package anim

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** The ad views' easing curves. */
object Interpolators {
    /** Starts slowly and ends at full speed (cubic-bezier 0.42, 0, 1, 1). */
    @JvmField
    val EASE_IN: Interpolator = PathInterpolatorCompat.create(0.42f, 0f, 1f, 1f)
}
