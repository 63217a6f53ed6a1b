/*
 * Immutable native ad settings made by a Builder. The constructor copies each Builder field
 * through the Builder's static getters, so changing the Builder afterward leaves built options
 * unchanged. Defaults are AdChoices at the top right, a maxHeight of MATCH_PARENT, not muted, no
 * video autoplay and a NoopExtraOptions.
 */
package ad.mediation;

import androidx.annotation.NonNull;

public class NativeAdOptions2 {
    /**
     * Holds the same value that getUnlimitedHeight returns, which differs from the Builder's
     * default maxHeight of MATCH_PARENT.
     */
    public static final int MAXHEIGHT_UNLIMITED     = Integer.MAX_VALUE;

    // Native Options
    public static final int ADCHOICES_TOP_LEFT      = 0;
    /**
     * Corner codes 0 to 3 choose where the AdChoices mark goes. setAdChoicesPosition accepts any
     * int without checking the range.
     */
    public static final int ADCHOICES_TOP_RIGHT     = 1;
    public static final int ADCHOICES_BOTTOM_LEFT   = 2;
    public static final int ADCHOICES_BOTTOM_RIGHT  = 3;

    /**
     * Declares no methods. NoopExtraOptions is the Builder's default implementation.
     */
    public interface ExtraOptions {}

    public final int adChoicesPosition;
    public final int maxHeight;
    public final boolean muted;
    public final boolean videoAutoPlay;
    /**
     * Comes from the Builder's public imageSize field, which has no setter and starts as null.
     */
    public final ThemeSetting imageSize;
    public final ExtraOptions extraOptions;

    public NativeAdOptions2(Builder builder) {
        this.imageSize = Builder.getImageSize(builder);
        this.adChoicesPosition = Builder.getAdChoicesPosition(builder);
        this.maxHeight = Builder.getMaxHeight(builder);
        this.muted = Builder.isMuted(builder);
        this.videoAutoPlay = Builder.isVideoAutoPlay(builder);
        this.extraOptions = Builder.getExtraOptions(builder);
    }

    public int getAdChoicesPosition() {
        return adChoicesPosition;
    }

    public ExtraOptions getExtraOptions() {
        return extraOptions;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public ThemeSetting getImageSize()  {
        return imageSize;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isVideoAutoPlay() {
        return videoAutoPlay;
    }

    public static final class Builder {
        public ThemeSetting imageSize;
        public int adChoicesPosition = ADCHOICES_TOP_RIGHT;
        /**
         * MATCH_PARENT is the Android constant -1, not a pixel height.
         */
        public int maxHeight = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        public boolean muted = false;
        public boolean videoAutoPlay = false;
        /**
         * A non-null default, so getExtraOptions returns an object unless the field is set to
         * null.
         */
        public ExtraOptions extraOptions = new NoopExtraOptions();

        public NativeAdOptions2 build() {
            return new NativeAdOptions2(this);
        }

        public Builder setAdChoicesPosition(int adChoicesPosition) {
            this.adChoicesPosition = adChoicesPosition;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVideoAutoPlay(boolean videoAutoPlay) {
            this.videoAutoPlay = videoAutoPlay;
            return this;
        }

        /**
         * Returns Integer.MAX_VALUE, the same value as MAXHEIGHT_UNLIMITED.
         */
        public static int getUnlimitedHeight() {
            return Integer.MAX_VALUE;
        }

        public static int getAdChoicesPosition(@NonNull final Builder builder) {
            return builder.adChoicesPosition;
        }

        public static int getMaxHeight(@NonNull final Builder builder) {
            return builder.maxHeight;
        }

        public static boolean isMuted(@NonNull final Builder builder) {
            return builder.muted;
        }

        public static boolean isVideoAutoPlay(@NonNull final Builder builder) {
            return builder.videoAutoPlay;
        }

        public static ThemeSetting getImageSize(@NonNull final Builder builder) {
            return builder.imageSize;
        }

        public static ExtraOptions getExtraOptions(@NonNull final Builder builder) {
            return builder.extraOptions;
        }
    }
}
