/*
 * Holds a NativeSimpleApi that is set after construction, along with the request settings and a
 * mediator. The getters delegate to that API.
 */
package ad.mediation;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.provider.NativeSimpleApi;

class NativeSimpleAdHolder extends NativeSimpleAdapter {
    public final AdParam requestConfig;
    public final UnifiedAdMediator assetListener;
    public NativeSimpleApi api;

    public NativeSimpleAdHolder(final AdParam requestConfig, final UnifiedAdMediator assetListener) {
        this.requestConfig = requestConfig;
        this.assetListener = assetListener;
    }

    @Nullable
    @Override
    public NativeSimpleApi getNativeSimpleApi() {
        return api;
    }

    @Nullable
    @Override
    public ImageAsset2 getImage() {
        // Returns null until setApi has supplied an API.
        if(api != null) {
            return api.getImage();
        }
        return null;
    }

    /**
     * Can be called again to replace the API. Passing null makes getImage return null.
     */
    public void setApi(final NativeSimpleApi api) {
        this.api = api;
    }
}
