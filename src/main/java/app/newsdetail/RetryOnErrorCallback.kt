/*
 * A popup callback for request errors that ignores callbackType and navigates the current activity
 * back.
 */
package app.newsdetail

import app.ActivityStack
import app.ui2.TypedCallback

class RetryOnErrorCallback : TypedCallback {
    override fun onCallback(callbackType: Int) {
        ActivityStack.getInstance().currentActivity?.handleBackNavigation()
    }
}
