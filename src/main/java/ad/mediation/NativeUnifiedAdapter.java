/*
 * Native ad whose asset getters all delegate to a NativeNormalApi supplied after construction.
 * Until setNormalApi is called with a non-null value, every asset getter returns null instead of
 * throwing. The AdParam and the owning UnifiedAdMediator are fixed at construction.
 */
package ad.mediation;

import com.naver.gfpsdk.provider.NativeNormalApi;

class NativeUnifiedAdapter extends NativeAdapter {
    public final AdParam adType;
    public final UnifiedAdMediator mediator;
    /**
     * Set through setNormalApi, and it may be null or replaced later. Each getter reads the
     * current value on every call, so nothing is cached.
     */
    public NativeNormalApi normalApi;

    public NativeUnifiedAdapter(AdParam adType, UnifiedAdMediator mediator) {
        this.adType = adType;
        this.mediator = mediator;
    }

    @Override
    public NativeNormalApi getNormalApi() {
        return normalApi;
    }

    /**
     * Passing null puts every asset getter back to returning null.
     */
    public void setNormalApi(NativeNormalApi assetProvider) {
        this.normalApi = assetProvider;
    }

    /**
     * The style option is read live from the API like the text getters below, so a replaced API
     * takes effect on the next call.
     */
    @Override
    public AdStyleOption getAdStyleOption() {
        return normalApi != null ? normalApi.getAdStyleOption() : null;
    }

    @Override
    public String getAdvertiserName() {
        return normalApi != null ? normalApi.getAdvertiserName() : null;
    }

    @Override
    public TextStyle getAdvertiserNameWithOption() {
        return normalApi != null ? normalApi.getAdvertiserNameWithOption() : null;
    }

    @Override
    public String getBody() {
        return normalApi != null ? normalApi.getBody() : null;
    }

    @Override
    public TextStyle getBodyWithOption() {
        return normalApi != null ? normalApi.getBodyWithOption() : null;
    }

    @Override
    public String getCallToAction() {
        return normalApi != null ? normalApi.getCallToAction() : null;
    }

    @Override
    public TextStyle getCallToActionWithOption() {
        return normalApi != null ? normalApi.getCallToActionWithOption() : null;
    }

    /**
     * The key is passed through unchanged. With no API set, the result is null whatever the key.
     */
    @Override
    public ImageAsset2 getExtraImage(String s) {
        return normalApi != null ? normalApi.getExtraImage(s) : null;
    }

    @Override
    public String getExtraText(String s) {
        return normalApi != null ? normalApi.getExtraText(s) : null;
    }

    @Override
    public TextStyle getExtraTextWithOption(String s) {
        return normalApi != null ? normalApi.getExtraTextWithOption(s) : null;
    }

    @Override
    public ImageAsset2 getIcon() {
        return normalApi != null ? normalApi.getIcon() : null;
    }

    @Override
    public ImageAsset2 getImage() {
        return normalApi != null ? normalApi.getImage() : null;
    }

    @Override
    public String getNotice() {
        return normalApi != null ? normalApi.getNotice() : null;
    }

    @Override
    public TextStyle getNoticeWithOption() {
        return normalApi != null ? normalApi.getNoticeWithOption() : null;
    }

    @Override
    public String getSocialContext() {
        return normalApi != null ? normalApi.getSocialContext() : null;
    }

    @Override
    public TextStyle getSocialContextWithOption() {
        return normalApi != null ? normalApi.getSocialContextWithOption() : null;
    }

    @Override
    public String getTitle() {
        return normalApi != null ? normalApi.getTitle() : null;
    }

    @Override
    public TextStyle getTitleWithOption() {
        return normalApi != null ? normalApi.getTitleWithOption() : null;
    }
}
