package ad.mediation

import android.graphics.drawable.Drawable

interface ImageAsset2 {
    /**
     * May be null, so callers must check before drawing.
     */
    val drawable: Drawable?
}
