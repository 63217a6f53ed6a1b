/*
 * Immutable request settings built from a Builder. The constructor copies the size mode, params
 * and secure flag through the Builder's static getters, so reassigning Builder fields afterward
 * does not change a config that is already built.
 */
package ad.mediation;

public class AdRequestConfig {
    public final AdSizeMode sizeMode;
    public final boolean secure;
    public final AdParams params;

    public AdSizeMode getSizeMode() {
        return this.sizeMode;
    }
    public AdParams getParams() { return this.params; }
    public boolean isSecure() { return this.secure; }
    public AdRequestConfig(Builder builder) {
        this.sizeMode = Builder.getSizeMode(builder);
        this.params = Builder.getParams(builder);
        this.secure = Builder.isSecure(builder);
    }

    public static final class Builder {
        public AdSizeMode sizeMode;
        public AdParams params;
        public boolean secure;

        /**
         * Defaults are FIXED size mode, no params and non-secure. The Builder has no setter for
         * params, so they stay null unless the public field is assigned directly.
         */
        public Builder() {
            this.sizeMode = AdSizeMode.FIXED;
            this.params = null;
            this.secure = false;
        }

        public Builder setSizeMode(final AdSizeMode sizeMode) {
            this.sizeMode = sizeMode;
            return this;
        }

        public Builder setSecure(final boolean secure) {
            this.secure = secure;
            return this;
        }

        public AdRequestConfig build() {
            return new AdRequestConfig(this);
        }

        /**
         * These static accessors read the fields directly, and they are what the AdRequestConfig
         * constructor uses.
         */
        public static AdSizeMode getSizeMode(final Builder builder) {
            return builder.sizeMode;
        }

        public static AdParams getParams(final Builder builder) {
            return builder.params;
        }

        public static boolean isSecure(final Builder builder) {
            return builder.secure;
        }
    }
}
