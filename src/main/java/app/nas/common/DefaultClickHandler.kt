/*
 * Opens the first click-through URL that Android can start as a view activity, tagging each
 * attempt with a service-code extra.
 */
package app.nas.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import ads.diagnostics.Logger

class DefaultClickHandler : ClickHandler {

    override fun tryOpen(context: Context, vararg clickThroughs: String): Boolean {
        // URLs are tried in the given order. A failure to parse or start one is logged and the
        // next is tried, and false means none opened.
        for (url in clickThroughs) {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                i.putExtra(SERVICE_CODE_EXTRA, SERVICE_CODE_VALUE)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
                return true
            } catch (e: Exception) {
                Logger.i(TAG, e.message)
            }
        }
        return false
    }

    companion object {
        @JvmField
        val TAG: String = DefaultClickHandler::class.java.simpleName

        /**
         * Extra added to the intent that opens a click through.
         */
        const val SERVICE_CODE_EXTRA = "serviceCode"
        const val SERVICE_CODE_VALUE = "nas"
    }
}
