package app.useragent

import android.os.Build
import com.fensatra.gartevex.application.GartevexApplication

/**
 * The user agents the app sends: to its API ("agent_type_server_api") the app's name, version and
 * the device; in its web views ("agent_type_web") the web view's own agent with the app's token
 * appended, so the pages know they run inside the app.
 */
object UserAgentProvider {
    const val AGENT_TYPE_SERVER_API = "agent_type_server_api"
    const val AGENT_TYPE_WEB = "agent_type_web"

    private fun appToken(): String {
        val app = GartevexApplication.getInstance()
        val version = try {
            app.getPackageInfoCompat(app.packageName).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return "Gartevex/$version"
    }

    @JvmStatic
    fun getUserAgent(agentType: String): String {
        return buildUserAgent(agentType, "")
    }

    @JvmStatic
    fun buildUserAgent(agentType: String, baseAgent: String?): String {
        val device = "(Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        return when (agentType) {
            AGENT_TYPE_WEB -> listOf(baseAgent.orEmpty(), appToken()).filter { it.isNotEmpty() }.joinToString(" ")
            else -> "${appToken()} $device"
        }
    }
}
