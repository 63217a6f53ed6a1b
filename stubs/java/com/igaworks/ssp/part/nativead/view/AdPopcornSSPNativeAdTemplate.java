// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp.part.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The template view an SSP native ad is drawn into. */
public class AdPopcornSSPNativeAdTemplate extends FrameLayout {
    public AdPopcornSSPNativeAdTemplate(Context context) {
        super(context);
    }

    public AdPopcornSSPNativeAdTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
