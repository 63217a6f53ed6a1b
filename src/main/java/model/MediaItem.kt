package model

import android.net.Uri

/**
 * A picture or video of the device's gallery: where to read it and the key the gallery sorts it by
 * (its date).
 */
class MediaItem(val uri: Uri, val sortKey: Long)
