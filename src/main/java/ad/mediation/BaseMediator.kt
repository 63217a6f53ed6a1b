package ad.mediation

import ad.core.AdAdapterListener
import ad.core.AdType
import android.content.Context
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdCallResponse
import com.naver.gfpsdk.internal.MediationLogListener
import com.naver.gfpsdk.internal.MediationProcessor
import com.naver.gfpsdk.internal.StateLog
import com.naver.gfpsdk.provider.GfpAdAdapter

/**
 * Runs one ad load: a MediationProcessor makes the ad call and builds the adapter, the subclass
 * attaches it through its bridge, and the bridge reports back through AdListener. The state logs
 * of the processor and of the adapter make up the load trace.
 */
abstract class BaseMediator<T : GfpAdAdapter, P>(
    @JvmField protected val context: Context,
    @JvmField protected val adParam: AdParam
) : AdAdapterListener<T>, AdListener, MediationLogListener {
    @JvmField
    protected val stateLogs = ArrayList<StateLog.StateLogEntry>()

    @JvmField
    protected val adapterHolder = AdapterHolder(this)

    @JvmField
    protected var mutableParam: P? = null

    private var processor: MediationProcessor<T>? = null

    abstract fun getAdFormat(): AdType

    abstract fun getTimeout(): Long

    abstract fun attachAdapter(adapter: T)

    abstract fun onKeyValueEvent(key: String, value: String)

    abstract fun onMessageEvent(message: String)

    /** A state of the mediation itself; the subclass records it in stateLogs. */
    abstract fun onLoaderAdded(item: StateLog.StateLogEntry)

    open fun onInternalEvent(callResponse: AdCallResponse) {}

    open fun onDestroyed() {}

    fun load(adapterClasses: Set<Class<out T>>, mutableParam: P) {
        this.mutableParam = mutableParam
        processor = MediationProcessor<T>(context, adParam).also {
            it.setMediationLogListener(this)
            it.requestAd(getAdFormat(), adapterClasses, getTimeout(), this)
        }
    }

    fun destroy() {
        processor?.cancel()
        processor = null
        adapterHolder.release()
        onDestroyed()
    }

    fun getAdLoadTrace(): AdLoadTrace = AdLoadTrace().also { trace -> stateLogs.forEach(trace::onEvent) }

    fun notifyNoAds() {
        onFailed(GfpError(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL"))
    }

    override fun onLoaded(adapter: T) = attachAdapter(adapter)

    /** The processor can't use the ad it picked; the load ends with that error. */
    override fun onError(error: GfpError) = onFailed(error)

    override fun onEvent(response: AdCallResponse) = onInternalEvent(response)

    override fun onStateLog(entry: StateLog.StateLogEntry) = onLoaderAdded(entry)

    override fun onTrackingSuccess(uri: String?) {}

    override fun onTrackingFailure(uri: String?, errorMessage: String) {}

    /** A state of the attached adapter. */
    override fun onAdLoaded(stateItem: StateLog.StateLogEntry) {
        stateLogs.add(stateItem)
    }

    /** The ad is shown, so the request timeout no longer applies. */
    override fun onAdRendered(ad: Ad2) {
        processor?.cancelTimeout()
    }

    override fun onLoadFailed(error: GfpError) = onFailed(error)
}
