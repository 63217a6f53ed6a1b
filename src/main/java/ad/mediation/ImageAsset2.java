package ad.mediation;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ImageAsset2 {
    /**
     * May return null, so callers must check before drawing.
     */
    @Nullable Drawable getDrawable();
}
