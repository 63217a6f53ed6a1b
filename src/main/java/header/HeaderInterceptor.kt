package header

import account.SnsAccountManager
import app.login.LoginManager
import okhttp3.Response
import okhttp3.Interceptor
import preference.PreferenceStore
import useragent.UserAgentProvider

class HeaderInterceptor : Interceptor {

    override fun a(chain: Interceptor.a_2): Response {
        val requestBuilder = chain.o().h()

        val gartevex_cookie = PreferenceStore.instance.getStringSet("gartevex_cookie")

        // Every value in the stored set goes out under the Cookie name; an empty set sends none.
        for (value in gartevex_cookie) {
            requestBuilder.a("Cookie", value)
        }

        requestBuilder.a("adId", PreferenceStore.instance.adId)

        val sgid = SnsAccountManager.objectResponse?.result?.sgid ?: ""
        val sgde = SnsAccountManager.objectResponse?.result?.sgde ?: ""

        // Both are always sent, as empty strings when no account response is held.
        requestBuilder.a("SGID", sgid)
        requestBuilder.a("SGDE", sgde)

        // The bearer token is added only while logged in.
        if (LoginManager.instance.isLoggedIn) {
            requestBuilder.a("Authorization", "Bearer " + LoginManager.instance.accessToken)
        }

        val agent: String = UserAgentProvider.getUserAgent("agent_type_server_api")

        requestBuilder.g("User-Agent").a("User-Agent", agent)
        return chain.b(requestBuilder.b())
    }
}
