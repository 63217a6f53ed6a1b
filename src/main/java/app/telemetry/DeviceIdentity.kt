package app.telemetry

import android.content.Context
import android.os.Bundle
import ads.diagnostics.SdkInitializer
import app.breadcrumbs.Hub
import lifecycle.LifecycleEvent
import startup.CoreInitializer

/**
 * Starts the bundled SDKs with the user id and the log hub, and gives the identity the ad core
 * sends with its requests: the user agent the first SDK's factory makes (the platform's HTTP agent
 * without one), built once.
 */
internal object DeviceIdentity {
    @Volatile
    private var userAgent: String? = null

    @JvmStatic
    fun initialize(context: Context, userId: String, hub: Hub) {
        val listener = object : SdkInitializer.InitializerListener {
            override fun onExtrasReady(extras: Bundle) {
                NasFlags.addExtras(extras)
            }

            override fun onIgnoredStatesSet(ignoreFragmentLifecycleStates: Set<LifecycleEvent>) {
                NeloReporter.getFragmentIntegration()?.ignoreStates(ignoreFragmentLifecycleStates)
            }
        }
        for (initializer in CoreInitializer.getInitializers()) {
            initializer.create(context, userId, hub, listener)
            // An SDK whose crash detector is off has no report options to register.
            runCatching { initializer.neloReportOptions }.getOrNull()?.let {
                NeloReportOptionsRegistry.register(it)
            }
        }
    }

    @JvmStatic
    fun getId(context: Context): String? {
        userAgent?.let { return it }
        val created = CoreInitializer.getInitializers().firstNotNullOfOrNull {
            runCatching { it.userAgentFactory.create(context) }.getOrNull()
        } ?: System.getProperty("http.agent")
        userAgent = created
        return created
    }
}
