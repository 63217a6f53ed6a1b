package view.events

import android.view.View
import y40.y_2

/**
 * Unlike the other view observables here, subscription does not check for the main thread.
 */
internal class ViewFocusObservable(private val view: View) : rf.a_2<Boolean>() {
    // Registers the focus listener for a new subscriber
    override fun I(observer: y_2<in Boolean>) {
        val listener = ViewFocusListener(view, observer)
        observer.c(listener)
        view.setOnFocusChangeListener(listener)
    }


    // Initial value: whether the view currently has focus
    override fun H(): Boolean {
        // hasFocus() is also true when a descendant holds focus, while later emissions report only
        // this view's own focus.
        return view.hasFocus()
    }

    private class ViewFocusListener(
        private val view: View,
        private val observer: y_2<in Boolean>
    ) : v40.b_2(), View.OnFocusChangeListener {
        // Runs on disposal
        override fun b() {
            view.onFocusChangeListener = null
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!e()) {
                observer.d(hasFocus)
            }
        }
    }
}
