package view.events

import android.view.View
import y40.u_2
import y40.y_2

/**
 * Emits once per click on the view.
 */
internal class ViewClickObservable(private val view: View) : u_2<Unit>() {
    // Registers the click listener for a new subscriber, on the main thread only
    override fun D(observer: y_2<in Unit>) {
        if (!sf.b_2.checkMainThread(observer)) {
            return
        }
        val listener = ViewClickListener(view, observer)
        observer.c(listener)
        // A view holds a single click listener, so this replaces any listener set before,
        // including one from an earlier subscription.
        view.setOnClickListener(listener)
    }

    private class ViewClickListener(
        private val view: View,
        private val observer: y_2<in Unit>
    ) : v40.b_2(), View.OnClickListener {

        // Runs on disposal
        override fun b() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!e()) {
                observer.d(Unit)
            }
        }

    }
}
