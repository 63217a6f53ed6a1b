package ad.mediation;

import com.naver.gfpsdk.provider.NativeSimpleApi;
import com.naver.gfpsdk.provider.NativeSimpleAssetProvider;

/**
 * 네이티브 심플 광고 처리를 위한 내부 구현.
 *
 */
public abstract class NativeSimpleAdapter implements Ad2, NativeSimpleAssetProvider {
    /**
     * 기본 Native ad API {@link NativeSimpleApi}를 가져옵니다.
     *
     * @return {@link NativeSimpleApi}
     */
    public abstract NativeSimpleApi getNativeSimpleApi();

    /**
     * Called through UnifiedAdApi once a native simple ad has been rendered, if a listener was
     * set.
     */
    public interface NativeSimpleAdListener {
        void onNativeSimpleAdLoaded(NativeSimpleAdapter adapter);
    }
}
