/*
 * Turns a view's attach or detach events into Unit emissions, chosen by callOnAttach. When it is
 * true, only attach events emit; when it is false, only detach events emit. Each subscription
 * builds its own listener, passes it to observer.c, then registers it on the view. The listener's
 * b removes it from the view again.
 */
package view.events

import android.view.View
import y40.u_2
import y40.y_2

internal class ViewAttachObservable(private val view: View, private val callOnAttach: Boolean) :
    u_2<Unit>() {
    // Registers the attach-state listener for a new subscriber, on the main thread only
    override fun D(observer: y_2<in Unit>) {
        if (!sf.b_2.checkMainThread(observer)) {
            return
        }
        val listener = ViewAttachListener(view, callOnAttach, observer)
        observer.c(listener)
        // Attach-state listeners are added rather than replaced, so several subscribers can listen
        // to the same view at once.
        view.addOnAttachStateChangeListener(listener)
    }

    private class ViewAttachListener(
        private val view: View,
        private val callOnAttach: Boolean,
        private val observer: y_2<in Unit>
    ) : v40.b_2(), View.OnAttachStateChangeListener {

        // Runs on disposal
        override fun b() {
            view.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
            if (callOnAttach) {
                // Emits only while e() returns false, so a listener that is still registered after
                // that point stays silent.
                if (!e()) {
                    observer.d(Unit)
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (!callOnAttach) {
                if (!e()) {
                    observer.d(Unit)
                }
            }
        }
    }

}
