// Stand-in for the AppKey SDK (not served by any registry): only what GartevexApplication calls.
package appkey

import android.content.Context

object AppKeySdk {
    @Volatile
    var appKey: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
