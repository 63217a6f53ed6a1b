package ad.mediation

import ads.AdSlotInfo
import ads.AdTargetingInfo
import android.content.Context
import com.naver.gfpsdk.internal.j0_2

/**
 * 광고 sdk 초기화 및 광고집행 관련 속성값 설정하기위한 활용하기 위한 유틸성 객체
 *
 *
 */
object AdSdk {
    @JvmStatic
    var sdkProperties: AdSlotInfo
        get() = j0_2.a.j()
        set(sdkProperties) {
            j0_2.a.d(sdkProperties)
        }
    @JvmStatic
    var userProperties: AdTargetingInfo
        get() = j0_2.a.m()
        set(userProperties) {
            j0_2.a.e(userProperties)
        }
    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, callback: InitializationCallback? = null) {
        j0_2.a(context, callback)
    }

    @JvmStatic
    val isInitialized: Boolean
        get() = j0_2.q()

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
