/*
 * OkHttp interceptor that rebuilds each outgoing request with app headers and then passes it on.
 * It adds the stored cookies, the ad ID and the SGID/SGDE values from the SNS account response. It
 * adds a bearer token when logged in, and it replaces the User-Agent with the server-API agent
 * string.
 */
package header

import app.sns.SnsAccountManager
import app.login.LoginManager
import okhttp3.Response
import okhttp3.Interceptor
import preference.PreferenceStore
import app.useragent.UserAgentProvider

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val gartevex_cookie = PreferenceStore.instance.getStringSet("gartevex_cookie")

        // Each stored cookie value becomes its own Cookie header, and an empty set adds none.
        for (value in gartevex_cookie) {
            requestBuilder.addHeader("Cookie", value)
        }

        requestBuilder.addHeader("adId", PreferenceStore.instance.adId)

        // A missing account response or result gives empty strings, so both headers are still sent
        // with empty values.
        val sgid = SnsAccountManager.objectResponse?.result?.sgid ?: ""
        val sgde = SnsAccountManager.objectResponse?.result?.sgde ?: ""

        requestBuilder.addHeader("SGID", sgid)
        requestBuilder.addHeader("SGDE", sgde)

        if (LoginManager.getInstance().isLoggedIn()) {
            requestBuilder.addHeader("Authorization", "Bearer " + LoginManager.getInstance().getAccessToken())
        }

        val agent: String = UserAgentProvider.getUserAgent("agent_type_server_api")

        // addHeader alone would append a second User-Agent, so any existing one is removed first.
        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", agent)
        return chain.proceed(requestBuilder.build())
    }
}
