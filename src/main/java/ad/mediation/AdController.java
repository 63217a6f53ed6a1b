/*
 * Wraps a UnifiedAdApi. AdController starts loading and tears down the mediator through it.
 * AdRequestBuilder creates one UnifiedAdApi per builder, applies each with-call to it, and wraps
 * it in a UnifiedAd on build, so settings made before build reach the requester the ad receives.
 */
package ad.mediation;

import android.content.Context;

import androidx.annotation.Nullable;

public class AdController {
    public final UnifiedAdApi core;

    public AdController(UnifiedAdApi core) {
        this.core = core;
    }

    public void start() {
        this.core.loadWith(null);
    }

    public void stop() {
        this.core.destroyMediator();
    }

    /**
     * Uses the self-type pattern: T is the concrete subclass, so each with-method returns that
     * subclass and a chain of calls keeps the subclass's own methods available.
     */
    public static abstract class AdRequestBuilder<T extends AdRequestBuilder<T>> {
        protected final UnifiedAdApi requester;

        public AdRequestBuilder(Context context, AdParam config) {
            this.requester = new UnifiedAdApi(context, config);
        }

        @SuppressWarnings("unchecked")
        public T withAdListener(@Nullable final AdRequestListener adListener) {
            this.requester.setListener(adListener);
            return self();
        }

        @SuppressWarnings("unchecked")
        public T withRequestListener(final AdRequestConfig prepareOptions,
                                     final BannerAd2.BannerViewListener bannerViewListener) {
            this.requester.setBannerOptions(prepareOptions, bannerViewListener);
            return self();
        }

        @SuppressWarnings("unchecked")
        public T withNativeOptions(final NativeAdOptions2 nativeOptions,
                                   final NativeSimpleAdapter.NativeSimpleAdListener nativeSimpleAdListener) {
            this.requester.setNativeOptions(nativeOptions, nativeSimpleAdListener);
            return self();
        }

        /**
         * Passes the builder's requester to UnifiedAd, so every build call creates a new UnifiedAd
         * around that same requester instance.
         */
        public UnifiedAd build() {
            return new UnifiedAd(this.requester);
        }

        /**
         * each subclass of builder must implement to return itself.
         * @return AdRequestBuilder subclass itself
         */
        public abstract T self();
    }
}
