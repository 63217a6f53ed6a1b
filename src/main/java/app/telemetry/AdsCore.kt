/*
 * Keeps process-wide ad state and sets it up once per process through initialize(context). That
 * call stores the context and builds settings, then runs the startup, config-load, flag, reporter
 * and device-identity steps in a fixed order. Until a config load succeeds with a non-null result,
 * currentConfig holds the provider's default settings, and onConfigLoaded swaps the loaded one in.
 * getEnvironment rebuilds environment from the stored context on every call once a context exists.
 */
package app.telemetry

import android.content.Context
import ads.config.AdTargetingInfo
import ads.config.AdUnitInfo
import ads.config.AdvertisingSettings
import startup.CoreInitializer
import tasks.Deferred
import tasks.Tasks
import java.util.concurrent.atomic.AtomicBoolean

object AdsCore {

    private val initialized = AtomicBoolean(false)
    private lateinit var applicationContext: Context
    private var currentConfig: AdvertisingSettings = AdPropertiesProvider.getDefaultSettings()
    private var settings: AdUnitInfo = ApplicationPropertiesImpl()
    private var environment: AdTargetingInfo = DevicePropertiesImpl()

    @JvmStatic
    fun initialize(context: Context) {
        // compareAndSet lets exactly one caller run the setup, even if calls race. Later calls
        // change nothing, even when they pass a different context.
        if (initialized.compareAndSet(false, true)) {
            applicationContext = context
            settings = ApplicationPropertiesImpl.create(applicationContext)
            CoreInitializer.initialize(context)
            // initialized is already true here, so this starts a real load instead of returning
            // defaults. Its Deferred is not awaited.
            loadConfig()
            NasFlags.initialize(context)
            NeloReporter.initialize(applicationContext)
            // Runs last because it reads the NasFlags value and the NeloReporter hub set up above.
            DeviceIdentity.initialize(applicationContext, NasFlags.USER_ID.getValue(), NeloReporter.getHub())
        }
    }

    @JvmStatic
    fun getApplicationContext(): Context? = if (::applicationContext.isInitialized) applicationContext else null

    fun loadConfig(): Deferred<AdvertisingSettings> {
        // Before initialize this returns an already completed task with the defaults and leaves
        // currentConfig unchanged.
        if (initialized.get()) {
            return AdPropertiesProvider.loadSettings(applicationContext).addOnCompleteListener(::onConfigLoaded)
        }
        return Tasks.forResult(AdPropertiesProvider.getDefaultSettings())
    }

    fun getSettings(): AdUnitInfo = settings

    fun getCurrentConfig(): AdvertisingSettings = currentConfig

    fun getEnvironment(): AdTargetingInfo {
        getApplicationContext()?.let {
            environment = DevicePropertiesImpl.create(it)
        }
        return environment
    }

    fun getDeviceId(): String? = DeviceIdentity.getId(applicationContext)

    fun clearCache() {
        NeloReporter.flushCloseableIntegrations()
    }

    /**
     * A failed load or a null result keeps the previous currentConfig.
     */
    private fun onConfigLoaded(async: Deferred<AdvertisingSettings>) {
        if (async.isSuccessful()) {
            val config = async.getResult()
            if (config != null) {
                currentConfig = config
            }
        }
    }

}
