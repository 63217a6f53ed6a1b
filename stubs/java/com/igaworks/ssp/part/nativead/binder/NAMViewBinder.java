// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp.part.nativead.binder;

/** Which view of the layout shows a mediated (NAM) native ad. */
public class NAMViewBinder {
    public final int nativeAdViewId;

    private NAMViewBinder(Builder builder) {
        nativeAdViewId = builder.nativeAdViewId;
    }

    public static class Builder {
        private final int nativeAdViewId;

        public Builder(int nativeAdViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public NAMViewBinder build() {
            return new NAMViewBinder(this);
        }
    }
}
