/*
 * Groups media kinds, each listing a MIME wildcard first and then file extensions, and works out
 * which runtime read permissions each kind needs on the device's Android version. Below API 33
 * every kind asks only for READ_EXTERNAL_STORAGE. From API 33 onward, images, video and audio use
 * their own media permissions, and documents need none.
 */
package app.shared

import android.os.Build

enum class MediaType2(val extensions: Array<String>) {
    IMAGE(arrayOf("image/*", ".jpg", ".jpeg", ".png", ".gif")),
    VIDEO(arrayOf("video/*", ".mpeg", ".mpg", ".mpe", ".avi", ".mp4", ".mov", ".qt")),
    AUDIO(arrayOf("audio/*", ".mp3", ".wav")),
    DOCUMENT(arrayOf("text/*", ".hwp", ".hwpx", ".doc", ".pdf", ".zip"));

    // Runtime permissions needed to read this media type on the current API level.
    val permissions: Array<String>
        get() {
            // Recomputed on every access, returning a new array each time.
            return when (this) {
                IMAGE -> {
                    // Android 13 (API 33, TIRAMISU) replaced broad storage reads with per-media
                    // permissions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    } else {
                        val perms = arrayOf("android.permission.READ_MEDIA_IMAGES").toMutableList()
                        // From API 34 the partial-selection permission is added too, so an API 34
                        // device gets two entries: READ_MEDIA_IMAGES and
                        // READ_MEDIA_VISUAL_USER_SELECTED.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            perms.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                        }
                        perms.toTypedArray()
                    }
                }

                VIDEO -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    } else {
                        val perms = arrayOf("android.permission.READ_MEDIA_VIDEO").toMutableList()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            // Video shares the same partial-selection permission as images on API
                            // 34 and above.
                            perms.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                        }
                        perms.toTypedArray()
                    }
                }

                AUDIO -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    } else {
                        // Audio has no partial-selection permission, so this is a single entry
                        // from API 33 on.
                        arrayOf("android.permission.READ_MEDIA_AUDIO")
                    }
                }

                DOCUMENT -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    } else {
                        // From API 33 documents require no runtime permission, so callers receive
                        // an empty array.
                        arrayOf()
                    }
                }
            }
        }

}
