/*
 * Shows a page's full-screen view by adding it onto the current activity's decor view, sized to
 * match its parent, and removes it again on hide. The shown view and its callback stay held until
 * onHideCustomView, so only one such view is up at a time.
 */
package app.webchrome

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ActivityStack
import app.webview2.FileChooserChromeClient

/**
 * A chrome client that shows a page's full-screen video over the current activity and takes it
 * away again on onHideCustomView.
 */
class FullscreenChromeClient : FileChooserChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second request while one view shows is refused by telling its callback that the view
        // is hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        val decor = ActivityStack.getInstance().getCurrentActivity()?.window?.decorView as? FrameLayout
        if (view == null || decor == null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
