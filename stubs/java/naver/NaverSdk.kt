// Stand-in for the Naver SDK the application initializes (not served): keeps its settings only.
package naver

import android.content.Context

object NaverSdk {
    var clientId: String = ""
        private set
    var clientName: String = ""
        private set
    var defaultOptionEnabled = false
        private set
    var extraOptionEnabled = false
        private set

    @JvmStatic
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        this.clientName = clientName
    }

    @JvmStatic
    fun setDefaultOptionEnabled(enabled: Boolean) {
        defaultOptionEnabled = enabled
    }

    @JvmStatic
    fun setExtraOptionEnabled(enabled: Boolean) {
        extraOptionEnabled = enabled
    }
}
