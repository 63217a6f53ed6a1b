/*
 * observe registers for attach and background changes, and for tree passes once attached. Every
 * callback leads into sample, which checks each context that is still valid against the current
 * entry. After that, sample stops observing once all contexts are invalidated, or otherwise
 * schedules itself again while the view is attached. unobserve removes each registration; stop
 * also drops the contexts and makes any later observe do nothing.
 */
package telemetry

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import visibility.AppBackgroundState
import visibility.ViewObserver
import visibility.ViewObserver.Companion.currentObserverEntry
import visibility.ViewObserverContext
import visibility.ViewObserverEntry

/**
 * Samples a view's visibility while it is observed (on layout, scroll and draw passes, and every
 * [SAMPLE_INTERVAL_MILLIS] while a context still waits) and hands each entry to the registered
 * contexts. [currentObserverEntry] gives the entry; when it gives null, the view's own visibility
 * data is used. Going to or from the background resets the contexts.
 */
class ViewContextObserver<T : ViewObserverEntry>(
    private var targetView: View,
    private val currentObserverEntry: (View, Boolean) -> T?,
) : ViewObserver(), ViewTreeObserver.OnPreDrawListener, ViewTreeObserver.OnGlobalLayoutListener,
    ViewTreeObserver.OnScrollChangedListener, View.OnAttachStateChangeListener,
    AppBackgroundState.BackgroundStateListener {

    /**
     * Checked in the order registered; invalidated contexts stay in the list but are skipped.
     */
    private val contexts = mutableListOf<ViewObserverContext<T>>()
    private val handler = Handler(Looper.getMainLooper())
    private val sampleRunnable = Runnable { sample() }
    private var observing = false
    private var stopped = false
    private var ignoreBackgroundState = false

    fun registerObserverContext(observerContext: ViewObserverContext<T>) {
        contexts.add(observerContext)
    }

    override fun observe(ignoreBackgroundState: Boolean) {
        // A second observe while observing is ignored, keeping the first call's
        // ignoreBackgroundState; after stop, observe never starts again.
        if (stopped || observing) return
        observing = true
        this.ignoreBackgroundState = ignoreBackgroundState
        targetView.addOnAttachStateChangeListener(this)
        AppBackgroundState.addCallback(this)
        // Tree listeners need an attached view; a detached one gets them on attach.
        if (targetView.isAttachedToWindow) addTreeListeners()
        sample()
    }

    override fun observe(changedTargetView: View, ignoreBackgroundState: Boolean) {
        // The old view's listeners come off first; targetView is replaced only afterwards, so
        // nothing stays registered on the old view.
        unobserve()
        targetView = changedTargetView
        observe(ignoreBackgroundState)
    }

    override fun unobserve() {
        if (!observing) return
        observing = false
        handler.removeCallbacks(sampleRunnable)
        removeTreeListeners()
        targetView.removeOnAttachStateChangeListener(this)
        AppBackgroundState.removeCallback(this)
    }

    override fun stop() {
        unobserve()
        stopped = true
        contexts.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun sample() {
        // Dropping the pending run first means every sample, whatever started it, restarts the
        // timer, so at most one run is ever queued.
        handler.removeCallbacks(sampleRunnable)
        if (!observing) return
        val entry = currentObserverEntry(targetView, ignoreBackgroundState)
            ?: targetView.currentObserverEntry(ignoreBackgroundState) as T
        contexts.filterNot { it.isInvalidated() }.forEach { it.check(entry) }
        // all() is true for an empty list, so with no context registered the first sample ends
        // observing.
        if (contexts.all { it.isInvalidated() }) {
            unobserve()
        } else if (targetView.isAttachedToWindow) {
            handler.postDelayed(sampleRunnable, SAMPLE_INTERVAL_MILLIS)
        }
    }

    private fun addTreeListeners() {
        targetView.viewTreeObserver.run {
            addOnPreDrawListener(this@ViewContextObserver)
            addOnGlobalLayoutListener(this@ViewContextObserver)
            addOnScrollChangedListener(this@ViewContextObserver)
        }
    }

    private fun removeTreeListeners() {
        targetView.viewTreeObserver.run {
            // Methods of a ViewTreeObserver that is no longer alive throw, so a dead one is left
            // alone.
            if (!isAlive) return
            removeOnPreDrawListener(this@ViewContextObserver)
            removeOnGlobalLayoutListener(this@ViewContextObserver)
            removeOnScrollChangedListener(this@ViewContextObserver)
        }
    }

    override fun onPreDraw(): Boolean {
        sample()
        // True lets the draw go ahead.
        return true
    }

    override fun onGlobalLayout() = sample()

    override fun onScrollChanged() = sample()

    override fun onViewAttachedToWindow(v: View) {
        addTreeListeners()
        sample()
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeTreeListeners()
        // This last sample gives the contexts the detached state; no timer follows, since the view
        // is no longer attached.
        sample()
    }

    override fun onBackgroundStateChanged(isBackground: Boolean) {
        // Contexts are reset before sampling, so the next check starts fresh in the new state.
        contexts.forEach { it.reset(isBackground) }
        sample()
    }

    companion object {
        private const val SAMPLE_INTERVAL_MILLIS = 100L
    }
}
