package ad.mediation

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * Images with the scale applied.
 */
open class ImageAsset(
    override val drawable: Drawable?,
    val uri: Uri,
    val scale: Double,
    val width: Int,
    val height: Int,
    val requiredWidth: Int = width,
    val requiredHeight: Int = height
) : ImageAsset2
