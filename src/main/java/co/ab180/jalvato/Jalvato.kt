/*
 * Exposes a process-wide facade over one SDK instance. init runs the setup once, and every other
 * public call first checks that init ran. Most calls then check whether the SDK is enabled,
 * resolve their collaborators by type from the instance's koin container, and delegate. Placements
 * and the user and device-info wrappers are built fresh on each call, not cached. Tracking state
 * is handled two ways: click and impression pass whether tracking has not started into the
 * placement, while trackEvent drops the event with a log line.
 */
package co.ab180.jalvato

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import co.ab180.jalvato.event.Event
import co.ab180.jalvato.event.StandardEventCategory
import co.ab180.jalvato.internal.b0.d_2
import co.ab180.jalvato.internal.b0.f_2
import co.ab180.jalvato.internal.b_2
import co.ab180.jalvato.internal.c0.b.a_2
import co.ab180.jalvato.internal.e_2
import co.ab180.jalvato.internal.hybrid.JalvatoJavascriptInterface
import co.ab180.jalvato.internal.v_2
import co.ab180.jalvato.throwable.JalvatoSDKNotInitializedException
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every public entry point except init throws JalvatoSDKNotInitializedException before init.
 * Most calls do nothing or return null implementations while the SDK is disabled.
 */
object Jalvato {

    /**
     * Flips to true once. AtomicBoolean lets init's getAndSet pick a single winner among
     * concurrent callers.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Created eagerly with the object, before init. In every shown method, its koin container is
     * read only after the initialized check passes.
     */
    private val instance = JalvatoInstance()

    private val koin
        get() = instance.koin

    private fun isInitialized(): Boolean = initialized.get()

    /**
     * ### Clears the device alias
     */
    @JvmStatic
    fun clearDeviceAlias() = getDeviceInfo().clearDeviceAlias()

    /**
     * ### Tracks a click on the given tracking link
     * @param trackingLink
     */
    @JvmStatic
    @JvmOverloads
    fun click(trackingLink: String, callback: JalvatoCallback<Boolean>? = null) {
        // The init check comes before the enabled check, so calling before init throws even where
        // a disabled SDK would return silently.
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (!instance.isSdkEnabled) return
        // A new placement is built per call, with six dependencies resolved by type. The second
        // argument to click is true while startTracking has not run.
        JalvatoPlacement(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get()
        )
            .click(trackingLink, !instance.isTrackingStarted, callback)
    }

    @JvmStatic
    fun impression(trackingLink: String) {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (!instance.isSdkEnabled) return
        // Same path as click, without a callback, so the caller gets no result.
        JalvatoPlacement(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get()
        )
            .impression(trackingLink, !instance.isTrackingStarted)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun disableSDK() {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // No enabled check here, so disabling is allowed in any state. @Throws lets Java callers
        // catch the IOException that instance.disableSDK may raise.
        instance.disableSDK()
    }

    @JvmStatic
    fun enableSDK() {
        // Like disableSDK, this skips the enabled check.
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        instance.enableSDK()
    }

    @JvmStatic
    fun expireUser() {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (!instance.isSdkEnabled) return
        // Unlike trackEvent, this does not require startTracking to have run.
        val userManager = koin.get<v_2>()
        userManager.c()
    }

    @JvmStatic
    fun fetchJalvatoGeneratedUUID(onSuccess: OnSuccess<String>): Boolean {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // Returning false means the SDK is disabled and onSuccess was never invoked.
        if (!instance.isSdkEnabled) return false
        // onSuccess runs synchronously on the calling thread before true is returned.
        onSuccess.invoke(getDeviceInfo().getJalvatoGeneratedUUID())
        return true
    }

    @JvmStatic
    fun getCurrentUser(): JalvatoUser {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // Returns a null implementation instead of throwing, so callers can use the result without
        // checking the enabled state first.
        if (!instance.isSdkEnabled) return JalvatoUserNullImpl()
        return JalvatoUserImpl(koin.get<a_2>())
    }

    @JvmStatic
    fun getDeeplink(intent: Intent, callback: JalvatoCallback<Uri>) {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // When disabled, callback is never invoked.
        if (!instance.isSdkEnabled) return
        koin.get<e_2>().a(intent, callback)
    }

    @JvmStatic
    fun getDeviceInfo(): JalvatoDeviceInfo {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // The alias helpers route through here, so while disabled they act on this null
        // implementation.
        if (!instance.isSdkEnabled) return JalvatoDeviceInfoNullImpl()
        return JalvatoDeviceInfoImpl(
            koin.get<f_2>(),
            koin.get<d_2>(),
            koin.get<b_2>(),
            koin.get<a_2>()
        )
    }

    @JvmStatic
    fun init(app: Application, config: JalvatoConfig) {
        // The flag is set before instance.init runs. Any later call returns at once, even a
        // concurrent one, and its config is ignored.
        if (initialized.getAndSet(true)) return
        instance.init(app, config)
    }

    @JvmStatic
    fun isSDKEnabled(): Boolean {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // Readable in any enabled state, but still only after init.
        return instance.isSdkEnabled
    }

    @JvmStatic
    fun registerPushToken(token: String) {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (!instance.isSdkEnabled) return
        koin.get<v_2>().a(token)
    }

    /**
     * ### Removes the device alias with the given key
     * @param key Key of the device alias
     */
    @JvmStatic
    fun removeDeviceAlias(key: String) = getDeviceInfo().removeDeviceAlias(key)

    /**
     * ### Sets the device alias for the given key
     * @param key Key of the device alias
     * @param value Value of the device alias
     */
    @JvmStatic
    fun setDeviceAlias(key: String, value: String) = getDeviceInfo().setDeviceAlias(key, value)

    /**
     * ### Injects the Jalvato JavaScript interface into the given WebView
     */
    @JvmStatic
    @SuppressLint("AddJavascriptInterface")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun setJavascriptInterface(webView: WebView, webToken: String) {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (!instance.isSdkEnabled) return
        // Page scripts reach this object under the name JalvatoNative.
        webView.addJavascriptInterface(
            JalvatoJavascriptInterface(
                webToken,
                koin.get(),
                koin.get()
            ),
            "JalvatoNative"
        )
        // The log message includes the webToken.
        co.ab180.jalvato.internal.a_2.g.a("Javascript interface has been injected ($webToken)")
    }

    @JvmStatic
    @Throws(IOException::class)
    fun setSDKEnabled(enable: Boolean) {
        // Delegates to the public methods, so the init check runs again inside them.
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (enable) {
            enableSDK()
        } else {
            disableSDK()
        }
    }

    /**
     * Returns null before init instead of throwing, unlike the public methods, so internal callers
     * can query it at any time.
     */
    internal val lifecycleIntegration: JalvatoLifecycleIntegration?
        get() = if (initialized.get()) instance.lifecycleIntegration else null

    @JvmStatic
    fun startTracking() {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        // No enabled check here, so tracking can be started while the SDK is disabled.
        instance.startTracking()
    }

    @JvmStatic
    fun trackEvent(event: Event) {
        if (!initialized.get()) throw JalvatoSDKNotInitializedException()
        if (!instance.isSdkEnabled) return
        // Events sent before startTracking are dropped with a log line, not queued.
        if (!instance.isTrackingStarted) {
            co.ab180.jalvato.internal.a_2.g.a("The Event will be ignored because tracking is not started")
            return
        }
        // The event is passed after two fixed constants from the internal enums.
        koin.get<v_2>().a(
            co.ab180.jalvato.internal.a0.f.f_2.UNDEFINED,
            co.ab180.jalvato.internal.a0.f.e_2.USER,
            event
        )
    }

    /**
     * ### Tracks an event built from the given properties
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        // Both convenience overloads only wrap their arguments in an Event, so all gating happens
        // in trackEvent(Event).
        trackEvent(
            Event(
                category,
                action,
                label,
                value,
                customAttributes,
                semanticAttributes
            )
        )
    }

    /**
     * ### Tracks an event built from the given properties
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        trackEvent(
            Event(
                category,
                action,
                label,
                value,
                customAttributes,
                semanticAttributes
            )
        )
    }
}
