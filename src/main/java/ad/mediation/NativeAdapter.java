package ad.mediation;

import com.naver.gfpsdk.provider.NativeAssetProvider;
import com.naver.gfpsdk.provider.NativeNormalApi;

/**
 * 네이티브 광고 처리를 위한 내부 구현.
 */
public abstract class NativeAdapter implements Ad2, NativeAssetProvider {

    /**
     * Native normal API {@link NativeNormalApi}를 가져옵니다.
     *
     * @return {@link NativeNormalApi}
     */
    public abstract NativeNormalApi getNormalApi();
}
