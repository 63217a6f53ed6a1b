package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Drawables by resource id for the binding classes; null for an id that isn't there. */
object DrawableHelper {
    @JvmStatic
    fun getDrawable(context: Context, drawableId: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, drawableId)
        } catch (e: Exception) {
            null
        }
    }
}
