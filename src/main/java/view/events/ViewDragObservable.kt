/*
 * Emits a view's drag events, filtered by the handled predicate. An event the predicate accepts is
 * emitted and reported to the view as consumed by returning true; a rejected event returns false.
 * Setting the drag listener replaces any earlier one on the view, so a second subscription
 * displaces the first.
 */
package view.events

import android.view.DragEvent
import android.view.View
import y40.u_2
import y40.y_2

internal class ViewDragObservable(
    private val view: View,
    private val handled: (DragEvent) -> Boolean
) : u_2<DragEvent>() {

    // Registers the drag listener for a new subscriber, on the main thread only
    override fun D(observer: y_2<in DragEvent>) {
        if (!sf.b_2.checkMainThread(observer)) {
            return
        }
        val listener = ViewDragListener(view, handled, observer)
        observer.c(listener)
        view.setOnDragListener(listener)

    }

    private class ViewDragListener(
        private val view: View,
        private val handled: (DragEvent) -> Boolean,
        private val observer: y_2<in DragEvent>
    ) : v40.b_2(), View.OnDragListener {

        // Runs on disposal
        override fun b() {
            view.setOnDragListener(null)
        }

        override fun onDrag(v: View, event: DragEvent): Boolean {
            if (!e()) {
                try {
                    if (handled.invoke(event)) {
                        observer.d(event)
                        return true
                    }
                } catch (e: Exception) {
                    // If the predicate throws, the error goes to observer.onError, a() is called,
                    // and the event is reported as not consumed.
                    observer.onError(e)
                    a()
                }
            }
            return false
        }
    }

}
