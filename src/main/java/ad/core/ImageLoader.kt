/*
 * Defines how an image asset becomes an ImageView, with a listener told when loading starts,
 * succeeds with a drawable, or fails with a message.
 */
package ad.core

import ad.mediation.ImageAsset
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(context: Context, image: ImageAsset, renderListener: RenderListener): ImageView

    interface RenderListener {
        fun onLoadStarted(imageView: ImageView)

        fun onLoadSuccess(imageView: ImageView, drawable: Drawable)

        fun onLoadFailed(imageView: ImageView, errorMessage: String)
    }
}
