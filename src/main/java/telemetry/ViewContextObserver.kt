package telemetry

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.CopyOnWriteArrayList
import visibility.AppBackgroundState
import visibility.ViewObserver
import visibility.ViewObserver.Companion.currentObserverEntry
import visibility.ViewObserverContext
import visibility.ViewObserverEntry

/**
 * Watches one view: on layout, scroll, attach/detach, background changes and every
 * [CHECK_INTERVAL_MS] while observing, it samples the view (through [currentObserverEntry], or
 * the view's own visibility entry when that gives null, which must then be the T it watches) and hands the sample to each registered
 * context. Contexts that report themselves invalidated are dropped.
 */
class ViewContextObserver<T : ViewObserverEntry>(
    private var view: View,
    private val currentObserverEntry: (View, Boolean) -> T? = { _, _ -> null }
) : ViewObserver() {

    private val contexts = CopyOnWriteArrayList<ViewObserverContext<T>>()
    private val handler = Handler(Looper.getMainLooper())
    private var observing = false
    private var stopped = false
    private var ignoreBackgroundState = false

    private val checkListener = ViewTreeObserver.OnGlobalLayoutListener { checkContexts() }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { checkContexts() }
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            addTreeListeners()
            checkContexts()
        }

        override fun onViewDetachedFromWindow(v: View) {
            checkContexts()
            removeTreeListeners()
        }
    }
    private val backgroundListener = object : AppBackgroundState.BackgroundStateListener {
        override fun onBackgroundStateChanged(isBackground: Boolean) {
            if (!ignoreBackgroundState) {
                contexts.forEach { it.reset(isBackground) }
            }
            checkContexts()
        }
    }
    private val tick = object : Runnable {
        override fun run() {
            checkContexts()
            if (observing) handler.postDelayed(this, CHECK_INTERVAL_MS)
        }
    }

    fun registerObserverContext(observerContext: ViewObserverContext<T>) {
        if (!stopped) contexts.add(observerContext)
    }

    override fun observe(ignoreBackgroundState: Boolean) {
        if (stopped || observing) return
        this.ignoreBackgroundState = ignoreBackgroundState
        observing = true
        view.addOnAttachStateChangeListener(attachListener)
        if (view.isAttachedToWindow) addTreeListeners()
        AppBackgroundState.addCallback(backgroundListener)
        handler.post(tick)
    }

    override fun observe(changedTargetView: View, ignoreBackgroundState: Boolean) {
        if (stopped) return
        unobserve()
        view = changedTargetView
        observe(ignoreBackgroundState)
    }

    override fun unobserve() {
        if (!observing) return
        observing = false
        handler.removeCallbacks(tick)
        view.removeOnAttachStateChangeListener(attachListener)
        removeTreeListeners()
        AppBackgroundState.removeCallback(backgroundListener)
    }

    override fun stop() {
        unobserve()
        stopped = true
        contexts.clear()
    }

    private fun addTreeListeners() {
        view.viewTreeObserver.addOnGlobalLayoutListener(checkListener)
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    private fun removeTreeListeners() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(checkListener)
        view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    @Suppress("UNCHECKED_CAST")
    private fun checkContexts() {
        if (!observing) return
        val entry = currentObserverEntry(view, ignoreBackgroundState)
            ?: view.currentObserverEntry(ignoreBackgroundState) as T
        for (context in contexts) {
            if (context.isInvalidated()) {
                contexts.remove(context)
                continue
            }
            context.check(entry)
            if (context.isInvalidated()) contexts.remove(context)
        }
    }

    private companion object {
        const val CHECK_INTERVAL_MS = 100L
    }
}
