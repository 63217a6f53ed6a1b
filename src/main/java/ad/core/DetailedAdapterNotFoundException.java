/*
 * Adapter-not-found exception that also records a native ad type and builds a message listing
 * network, format, ad type and that value.
 */
package ad.core;

import com.naver.gfpsdk.internal.NativeAdType;

public class DetailedAdapterNotFoundException extends AdapterNotFoundException {
    public final NativeAdType reason;

    @Override
    public String getMessage() {
        return String.format("Not found adapter: %s, %s, %s, %s", new Object[]{this.network, this.format, this.adType, this.reason});
    }

    public DetailedAdapterNotFoundException(AdNetwork network, AdFormat format, AdType adType) {
        // Without a native ad type, the field is set to NativeAdType.NONE.
        this(network, format, adType, NativeAdType.NONE);
    }

    public DetailedAdapterNotFoundException(AdNetwork network, AdFormat format, AdType adType, NativeAdType reason) {
        super(network, format, adType);
        this.reason = reason;
    }
}
