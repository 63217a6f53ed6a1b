/*
 * Lets a screen receive an androidx ActivityResult through one callback.
 */
package app.oblaza

import androidx.activity.result.ActivityResult

interface ActivityResultListener {
    fun onActivityResult(result: ActivityResult)
}
