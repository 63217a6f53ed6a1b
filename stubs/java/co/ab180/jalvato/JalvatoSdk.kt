// Stand-in for the attribution SDK behind Jalvato.kt (not served by any registry): the config, callbacks and the
// instance the facade drives, with only the members it calls. It keeps its state on the device and resolves no
// deferred deep links: it reports at once that none was found.
package co.ab180.jalvato

import android.app.Application
import android.content.Context
import android.net.Uri
import co.ab180.jalvato.internal.InternalLogger
import co.ab180.jalvato.internal.b_2
import co.ab180.jalvato.internal.e_2
import co.ab180.jalvato.internal.v_2
import java.io.IOException

/** Result callback of the SDK's asynchronous calls. */
interface JalvatoCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(throwable: Throwable) {}

    fun onComplete() {}
}

fun interface OnSuccess<T> {
    fun invoke(result: T)
}

/** The settings the app starts the SDK with. */
class JalvatoConfig private constructor(builder: Builder) {
    val name: String = builder.name
    val token: String = builder.token
    val logLevel: Int = builder.logLevel
    val metaInstallReferrer: String = builder.metaInstallReferrer
    val onDeferredDeeplinkReceive: ((Uri) -> Boolean)? = builder.onDeferredDeeplinkReceive
    val onDeferredDeeplinkDetermine: (() -> Unit)? = builder.onDeferredDeeplinkDetermine
    val autoStartTrackingEnabled: Boolean = builder.autoStartTrackingEnabled

    class Builder(internal val name: String, internal val token: String) {
        internal var logLevel = 0
        internal var metaInstallReferrer = ""
        internal var onDeferredDeeplinkReceive: ((Uri) -> Boolean)? = null
        internal var onDeferredDeeplinkDetermine: (() -> Unit)? = null
        internal var autoStartTrackingEnabled = true

        fun setLogLevel(level: Int) = apply { logLevel = level }

        fun setMetaInstallReferrer(appId: String) = apply { metaInstallReferrer = appId }

        fun setOnDeferredDeeplinkReceiveListener(listener: (Uri) -> Boolean) = apply { onDeferredDeeplinkReceive = listener }

        fun setOnDeferredDeeplinkDetermineListener(listener: () -> Unit) = apply { onDeferredDeeplinkDetermine = listener }

        fun setAutoStartTrackingEnabled(enabled: Boolean) = apply { autoStartTrackingEnabled = enabled }

        fun build() = JalvatoConfig(this)
    }
}

/** Holds the SDK's parts by type, for the facade's koin.get(). */
class JalvatoComponents {
    @PublishedApi
    internal val parts = HashMap<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, part: T) {
        parts[type] = part
    }

    inline fun <reified T : Any> get(): T =
        parts[T::class.java] as? T ?: throw IllegalStateException("No ${T::class.java.name} in the SDK")
}

class JalvatoLifecycleIntegration(val application: Application)

/** The started SDK: its parts, whether it is enabled and whether tracking has started. */
class JalvatoInstance {
    val koin = JalvatoComponents()

    var isSdkEnabled = false
        private set

    var isTrackingStarted = false
        private set

    var lifecycleIntegration: JalvatoLifecycleIntegration? = null
        private set

    fun init(app: Application, config: JalvatoConfig) {
        val context: Context = app.applicationContext
        val user = co.ab180.jalvato.internal.c0.b.a_2()
        koin.register(b_2::class.java, b_2(context))
        koin.register(co.ab180.jalvato.internal.c0.b.a_2::class.java, user)
        koin.register(v_2::class.java, v_2(user))
        koin.register(e_2::class.java, e_2())
        koin.register(co.ab180.jalvato.internal.b0.f_2::class.java, co.ab180.jalvato.internal.b0.f_2(context))
        koin.register(co.ab180.jalvato.internal.b0.d_2::class.java, co.ab180.jalvato.internal.b0.d_2())
        koin.register(InternalLogger::class.java, InternalLogger)
        lifecycleIntegration = JalvatoLifecycleIntegration(app)
        isSdkEnabled = true
        if (config.autoStartTrackingEnabled) startTracking()
        // No attribution server answers here, so the deferred deep link is decided at once: there is none.
        config.onDeferredDeeplinkDetermine?.invoke()
    }

    @Throws(IOException::class)
    fun disableSDK() {
        isSdkEnabled = false
    }

    fun enableSDK() {
        isSdkEnabled = true
    }

    fun startTracking() {
        isTrackingStarted = true
    }
}

/** Tracking-link clicks and impressions. */
class JalvatoPlacement(
    private val context: b_2,
    private val tracker: v_2,
    private val deeplinks: e_2,
    private val device: co.ab180.jalvato.internal.b0.f_2,
    private val aliases: co.ab180.jalvato.internal.b0.d_2,
    private val user: co.ab180.jalvato.internal.c0.b.a_2
) {
    fun click(trackingLink: String, beforeTrackingStart: Boolean, callback: JalvatoCallback<Boolean>?) {
        InternalLogger.a("Click on $trackingLink" + if (beforeTrackingStart) " before tracking started" else "")
        callback?.onSuccess(true)
        callback?.onComplete()
    }

    fun impression(trackingLink: String, beforeTrackingStart: Boolean) {
        InternalLogger.a("Impression of $trackingLink" + if (beforeTrackingStart) " before tracking started" else "")
    }
}

interface JalvatoUser

class JalvatoUserImpl(val store: co.ab180.jalvato.internal.c0.b.a_2) : JalvatoUser

class JalvatoUserNullImpl : JalvatoUser

interface JalvatoDeviceInfo {
    fun clearDeviceAlias()
    fun removeDeviceAlias(key: String)
    fun setDeviceAlias(key: String, value: String)
    fun getJalvatoGeneratedUUID(): String
}

class JalvatoDeviceInfoImpl(
    private val device: co.ab180.jalvato.internal.b0.f_2,
    private val aliases: co.ab180.jalvato.internal.b0.d_2,
    private val context: b_2,
    private val user: co.ab180.jalvato.internal.c0.b.a_2
) : JalvatoDeviceInfo {
    override fun clearDeviceAlias() = aliases.aliases.clear()
    override fun removeDeviceAlias(key: String) {
        aliases.aliases.remove(key)
    }
    override fun setDeviceAlias(key: String, value: String) {
        aliases.aliases[key] = value
    }
    override fun getJalvatoGeneratedUUID(): String = device.getJalvatoGeneratedUUID()
}

class JalvatoDeviceInfoNullImpl : JalvatoDeviceInfo {
    override fun clearDeviceAlias() {}
    override fun removeDeviceAlias(key: String) {}
    override fun setDeviceAlias(key: String, value: String) {}
    override fun getJalvatoGeneratedUUID(): String = ""
}
