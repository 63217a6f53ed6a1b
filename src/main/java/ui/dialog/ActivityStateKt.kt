/*
 * Is true only for an Activity that is finishing; any other context gives false.
 */
package ui.dialog

import android.app.Activity
import android.content.Context

val Context.isFinishing: Boolean
    get() {
        val activity = this as? Activity
        return activity != null && activity.isFinishing
    }
