package ads

import app.nas.common.ClickHandler
import com.naver.gfpsdk.provider.GfpProviderOptions
import com.naver.gfpsdk.provider.ProviderType

interface AdSlotInfo {
    fun getAdId(): String
    fun getTimeout(): Long
    fun isActive(): Boolean
    fun getPriority(): Long
    fun getStartTime(): Long
    fun getEndTime(): Long
    fun getRefreshInterval(): Long
    /**
     * May return null, so callers must handle a provider type that has no options.
     */
    fun getProviderOptions(providerType: ProviderType): GfpProviderOptions?
    fun getClickHandler(): ClickHandler
    fun getAdTitle(): String
    fun getAdDescription(): String
}
