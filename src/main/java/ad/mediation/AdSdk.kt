package ad.mediation

import ads.AdSlotInfo
import ads.AdTargetingInfo
import android.content.Context
import com.naver.gfpsdk.internal.GfpInitializer

/**
 * 광고 sdk 초기화 및 광고집행 관련 속성값 설정하기위한 활용하기 위한 유틸성 객체
 *
 *
 */
object AdSdk {
    @JvmStatic
    var sdkProperties: AdSlotInfo
        get() = GfpInitializer.sdkProperties
        set(sdkProperties) {
            GfpInitializer.sdkProperties = sdkProperties
        }
    @JvmStatic
    var userProperties: AdTargetingInfo
        get() = GfpInitializer.userProperties
        set(userProperties) {
            GfpInitializer.userProperties = userProperties
        }
    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, callback: InitializationCallback? = null) {
        GfpInitializer.initializeWithCallback(context, callback)
    }

    @JvmStatic
    val isInitialized: Boolean
        get() = GfpInitializer.isInitialized

    /**
     * GF SDK 초기화 완료 콜백.
     */
    interface InitializationCallback {
        /**
         * 성공 여부와 메시지 객체를 포함한 초기화 결과
         *
         * @param initializationResult 초기화 결과
         */
        fun onInitializationComplete(initializationResult: InitializationResult?)
    }

    /**
     * GF SDK 초기화 결과
     */
    interface InitializationResult {
        val isSuccess: Boolean
        val message: String
    }
}
