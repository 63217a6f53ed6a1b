// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp.part.nativead.binder;

/** Which view of the layout shows the SSP native ad, and how. */
public class AdPopcornSSPViewBinder {
    public final int nativeAdViewId;
    public final boolean privacyIconVisibility;
    public final boolean useTemplate;

    private AdPopcornSSPViewBinder(Builder builder) {
        nativeAdViewId = builder.nativeAdViewId;
        privacyIconVisibility = builder.privacyIconVisibility;
        useTemplate = builder.useTemplate;
    }

    public static class Builder {
        private final int nativeAdViewId;
        private boolean privacyIconVisibility = true;
        private boolean useTemplate;

        public Builder(int nativeAdViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public Builder privacyIconVisibility(boolean visible) {
            privacyIconVisibility = visible;
            return this;
        }

        public Builder useTemplate(boolean use) {
            useTemplate = use;
            return this;
        }

        public AdPopcornSSPViewBinder build() {
            return new AdPopcornSSPViewBinder(this);
        }
    }
}
