package app.ui2

import android.net.Uri

interface UriArrayCallback {
    /**
     * All selected URIs arrive together in one array, not one call each; null when nothing was
     * picked (cancel or error).
     */
    fun onUrisSelected(uriAry: Array<Uri>?)
}
