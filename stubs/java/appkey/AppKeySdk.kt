// Stand-in for the app-key SDK (not served): it only keeps the key it is given.
package appkey

import android.content.Context

object AppKeySdk {
    var appKey: String = ""
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
