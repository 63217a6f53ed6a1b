/*
 * Picture-in-picture defaults, a 16:9 ratio plus bounds where the minimum is roughly the
 * reciprocal of the 2.39 maximum.
 */
package app.shared

import android.util.Rational

class PipConfig {

    companion object {
        val defaultRatio : Rational= Rational(16, 9)
        const val PIP_MIN_RATIO : Double = 0.4184
        const val PIP_MAX_RATIO : Double= 2.39
    }

}
