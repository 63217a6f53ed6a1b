/*
 * Maps MRAID orientation keys to Android screen-orientation constants and checks whether the
 * current activity's manifest can honor one. fromKey resolves a key without regard to case,
 * falling back to NONE, and matchesManifest then reads the activity's declared settings from the
 * package manager. NONE always reports a match.
 */
package mraid

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo

enum class MraidOrientation(val key: String, val activityInfoOrientation: Int) {
    PORTRAIT("portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE("landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    NONE("none", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
        override fun matchesManifest(context: Context): Boolean {
            return true
        }
    };

    /**
     * Returns false for a non-Activity context, and getOrDefault turns any exception from the
     * package-manager lookup into false.
     */
    open fun matchesManifest(context: Context): Boolean {
        if (context !is Activity) {
            return false
        }
        return runCatching {
            val manifestConfig = context.packageManager.getActivityInfo(
                ComponentName(context, context.javaClass),
                0
            )
            val manifestOrientation = manifestConfig.screenOrientation
            // An orientation declared in the manifest must match; otherwise the activity
            // has to handle orientation and screen size changes itself.
            if (manifestOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                return manifestOrientation == activityInfoOrientation
            }
            return manifestConfig.configChanges.hasFlag(ActivityInfo.CONFIG_ORIENTATION) &&
                manifestConfig.configChanges.hasFlag(ActivityInfo.CONFIG_SCREEN_SIZE)
        }.getOrDefault(false)
    }

    /**
     * Infix calls bind tighter than != in Kotlin, so this reads as (this and flag) != 0, which is
     * true when any bit of flag is set.
     */
    fun Int.hasFlag(flag: Int): Boolean = this and flag != 0

    companion object {
        @JvmStatic
        fun fromKey(key: String?): MraidOrientation {
            // The comparison ignores case, so "Landscape" gives LANDSCAPE. A null or unknown key
            // gives NONE.
            enumValues<MraidOrientation>().forEach {
                if (it.key.equals(key, true)) {
                    return it
                }
            }
            return NONE
        }
    }
}
