package app.ui2

import android.net.Uri

interface UriArrayCallback {
    /**
     * All selected URIs arrive together in one array, not one call each.
     */
    fun onUrisSelected(uriAry: Array<Uri>)
}
