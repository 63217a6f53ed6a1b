package ad.core

import android.view.View
import com.iab.omid.library.navercorp.Omid
import java.lang.ref.WeakReference

/**
 * The measurement session of one ad view: made only while the measurement SDK is active; it
 * watches its ad view once attached, from start until finish.
 */
class OmidAdSession private constructor(adView: View) {
    private val adView = WeakReference(adView)
    var isInitialized = false
        private set
    var attachedView: View? = null
        private set
    var isStarted = false
        private set
    var isFinished = false
        private set

    fun initialize() {
        isInitialized = true
    }

    fun attachAdView() {
        attachedView = adView.get()
    }

    fun startSession() {
        if (isInitialized && !isFinished) isStarted = true
    }

    fun finish() {
        isStarted = false
        isFinished = true
        attachedView = null
    }

    companion object {
        @JvmStatic
        fun create(adView: View): OmidAdSession? = if (Omid.isActive()) OmidAdSession(adView) else null
    }
}
