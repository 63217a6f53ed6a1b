/*
 * Holds the SDK's startup and initialization state as a single shared object. `initialize` stores
 * the user id, event hub and listener, then starts the SDK. If auto-initialize metadata is on, it
 * also begins initialization. `initializeWithCallback` uses the `initializing` and `initialized`
 * flags under the object's lock, so only one initialization runs and callers that arrive meanwhile
 * are queued. The background work reads a cached init response, or requests one when there is
 * none, and applies it through `handleInitResponse`. `completeInitialization` then updates the
 * flags, notifies every queued callback and initializes the providers.
 */
package com.naver.gfpsdk.internal

import ads.AdSlotInfo
import ads.AdTargetingInfo
import android.content.Context
import android.os.Bundle
import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import cache.CacheStore
import app.nas.common.PropertyDelegate
import ad.core.ResourceInfo
import ad.core.SdkMetadata
import ads.diagnostics.Logger
import ads.diagnostics.NeloReportOptions
import ads.diagnostics.SdkInitializer
import lifecycle.LifecycleEvent
import ad.mediation.AdSdk
import app.api.ServerException
import org.json.JSONObject
import tasks.Deferred
import tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

object GfpInitializer {
    private val LOG_TAG = GfpInitializer::class.java.simpleName
    const val GFP_INIT_RESPONSE_CACHE_KEY = "gfp_init_response"

    private val userPropertiesDelegate = PropertyDelegate<AdTargetingInfo>(AdRequestOptions.create())
    private val sdkPropertiesDelegate = PropertyDelegate<AdSlotInfo>(SdkSettingsImpl.default)

    var userProperties by userPropertiesDelegate
    var sdkProperties by sdkPropertiesDelegate

    /**
     * Timestamp of the last applied init response, and 0 before any. `onConfigUpdated` compares it
     * with the config: with 0 here and a config value of 500, the values differ and the cache is
     * cleared.
     */
    private var lastTimestamp: Long = 0
    /**
     * Built only in `startSdk` when crash detection is enabled in metadata. It is set back to null
     * when an init response turns crash reporting off.
     */
    private var crashDetector: NeloReportOptions? = null
    private var sdkConfigStore = ResourceInfo()

    private var initializerListener: SdkInitializer.InitializerListener? = null

    /**
     * True from the start of an initialization until `completeInitialization` runs. While it is
     * true, new callbacks are queued and no second initialization starts.
     */
    private var initializing = false

    /**
     * Callbacks waiting for the running initialization. They are drained under the lock in
     * `completeInitialization`.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<AdSdk.InitializationCallback>()

    /**
     * Written under the lock from the result's success flag. A failed initialization leaves it
     * false, so a later call starts over.
     */
    internal var initialized = false
    val isInitialized: Boolean
        get() = synchronized(this) {
            initialized
        }

    internal var started = false
    val isStarted: Boolean get() = started

    /**
     * Assigned in `startSdk`. Reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var applicationContext: Context

    val cachedInitResponse: InitializationResponse?
        get() = InitializationResponse.fromJson(CacheStore.getString(GFP_INIT_RESPONSE_CACHE_KEY)?.let { runCatching { JSONObject(it) }.getOrNull() })

    val cachedInitResponseStatus: Boolean?
        get() = CacheStore.remove(GFP_INIT_RESPONSE_CACHE_KEY)

    private var userId: String? = null
    private var eventHub: Hub? = null

    fun clearCachedInitResponse() {
        Logger.v(LOG_TAG, "Remove cached init response.")
        // The removal runs in the background and this call returns without waiting for it.
        Tasks.callInBackground { cachedInitResponseStatus }
    }

    val crashDetectorOptions: NeloReportOptions?
        get() = crashDetector

    val sdkConfig: ResourceInfo
        get() = sdkConfigStore

    fun startSdk(context: Context) {
        // The body runs only while `started` is false. The blank publisher check comes after the
        // crash options are built, so when it throws, `started` stays false and the next call
        // repeats everything.
        if (!isStarted) {
            logEvent("sdk.startup", mapOf("userId" to userId))
            applicationContext = context.applicationContext ?: context

            // Produces JSON-like text such as `{"X": "1.2", "Y": "-"}`, where `-` stands in for a
            // null SDK version.
            val providersText = ProviderRegistry.configurations
                .joinToString(", ", "{", "}") { providerConfiguration ->
                    """"${providerConfiguration.providerType.name}": "${providerConfiguration.sdkVersion ?: "-"}""""
                }

            if (SdkMetadata.crashDetectorEnabled.value) {
                crashDetector = NeloReportOptions(
                    neloTextToken = SdkMetadata.neloTextToken.value,
                    projectVersion = sdkProperties.getAdDescription(),
                    basePackages = setOf("com.naver.gfpsdk.", "com.iab.omid.library.navercorp."),
                    extras = mapOf(
                        PHASE_KEY to sdkProperties.getAdId(),
                        AVAILABLE_PROVIDERS_KEY to providersText
                    )
                )
            }

            if (SdkMetadata.publisherCd.value.isBlank()) {
                throw IllegalStateException("com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value.")
            }

            started = true
        }
    }

    fun initialize(
        context: Context,
        userId: String,
        eventHub: Hub,
        initializerListener: SdkInitializer.InitializerListener
    ) {
        // These are stored before `startSdk`, so its startup breadcrumb can reach the hub.
        this.userId = userId
        this.eventHub = eventHub
        this.initializerListener = initializerListener

        // Tells the listener which lifecycle events to ignore; it is given every listed event.
        initializerListener.onIgnoredStatesSet(
            setOf(
                LifecycleEvent.ATTACHED,
                LifecycleEvent.SAVE_INSTANCE_STATE,
                LifecycleEvent.VIEW_CREATED,
                LifecycleEvent.STARTED,
                LifecycleEvent.RESUMED,
                LifecycleEvent.PAUSED,
                LifecycleEvent.STOPPED,
                LifecycleEvent.VIEW_DESTROYED,
                LifecycleEvent.DETACHED
            )
        )

        // Starting and auto-initializing under the lock keeps them ordered with concurrent
        // `initializeWithCallback` calls.
        synchronized(this) {
            startSdk(context)
            if (SdkMetadata.autoInitialize.value) {
                initializeWithCallback(applicationContext)
            }
        }
    }

    fun createFailureResult(message: String): InitResult {
        logEvent("sdk.initialize.failure", mapOf("message" to message))
        return InitResult(success = false, message = message)
    }

    /**
     * There are three cases. If a run is in progress, the callback is queued. If already
     * initialized, success is reported at once. Otherwise the flag is set before the work starts,
     * so calls that come during it are queued.
     */
    fun initializeWithCallback(context: Context, callback: AdSdk.InitializationCallback? = null) {
        synchronized(this) {
            if (!isStarted) {
                Logger.d(LOG_TAG, "InternalGfpSdk is not started.")
                startSdk(context)
            }
            when {
                initializing -> callback?.run { pendingCallbacks.add(this) }
                initialized -> callback?.onInitializationComplete(InitResult(success = true, message = "GFP SDK is initialized."))
                else -> {
                    initializing = true
                    callback?.run { pendingCallbacks.add(this) }
                    startInitialization(context)
                }
            }
        }
    }

    /**
     * Writes in the background; a failed write is only logged, in `cacheInitResponseTask`.
     */
    fun cacheInitResponse(initResponse: InitializationResponse) {
        Logger.v(LOG_TAG, "Cache init response.")
        Tasks.callInBackground { cacheInitResponseTask(initResponse) }
    }

    /**
     * An error in the response gives a failure result and leaves state unchanged. Only API results
     * are cached, so a response loaded from the cache is not written back.
     */
    fun handleInitResponse(initResponse: InitializationResponse, isApiResult: Boolean): InitResult {
        val error = initResponse.error
        if (error != null) {
            return createFailureResult("${error.message}. [${error.code}]")
        }
        lastTimestamp = initResponse.lastTimestamp
        if (isApiResult) {
            cacheInitResponse(initResponse)
        }
        // A missing log config counts as crash reporting enabled.
        val crashReportEnable = initResponse.logConfig?.crashReportEnable ?: true
        logEvent(
            category = "sdk.initialize.success",
            extras = mapOf(
                "isApiResult" to isApiResult,
                "providers" to JSONObject().apply {
                    initResponse.providers.forEach {
                        put(it.type, it.initPlaceId)
                    }
                },
                "crashReportEnable" to crashReportEnable,
                "lastTimestamp" to initResponse.lastTimestamp
            )
        )
        initializerListener?.onExtrasReady(
            Bundle().apply {
                putBoolean("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", crashReportEnable)
            }
        )
        if (!crashReportEnable) {
            crashDetector = null
        }
        // Providers are disabled first, then the response's provider data is applied.
        ProviderRegistry.disableProviders(initResponse.toProviderTypes())
        ProviderRegistry.applyProviderData(initResponse.providers)
        return InitResult(success = true, message = "GFP SDK is initialized.")
    }

    private fun startInitialization(context: Context) {
        logEvent(
            "sdk.initialize",
            mapOf(
                "publisherCd" to SdkMetadata.publisherCd.value,
                "serviceCd" to SdkMetadata.serviceCd.value.takeIf { it.isNotEmpty() }
            )
        )
        // A failed cache read is treated the same as an empty cache, and both lead to a network
        // request. That request runs inside this continuation, away from the caller's thread.
        Tasks.callInBackground { cachedInitResponse }
            .continueWith {
                // Use the cached response when there is one, otherwise ask the server.
                val cachedResponse = (if (it.isSuccessful()) it.getResult() else null) as InitializationResponse?
                if (cachedResponse != null) {
                    handleInitResponse(cachedResponse, false)
                } else {
                    requestInitResult()
                }
            }
            .addOnCompleteListener { task ->
                completeInitialization(context, task)
            }
    }

    private fun completeInitialization(context: Context, task: Deferred<InitResult>) {
        // A thrown error or a result that is not an `InitResult` becomes a generic failure result.
        val initResult = runCatching { task.getResult() as? InitResult }
            .getOrNull() ?: createFailureResult("Failed to initialization.")

        // The flags are updated and the callbacks copied under the lock. The callbacks are then
        // invoked after the lock is released.
        val callbacks = synchronized(this) {
            initialized = initResult.isSuccess
            initializing = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        for (callback in callbacks) {
            callback.onInitializationComplete(initResult)
        }

        // Runs whether initialization succeeded or failed.
        ProviderRegistry.initializeProviders(context)
    }

    private fun requestInitResult(): InitResult {
        return runCatching {
            // Network errors, a failed cast and failures inside `handleInitResponse` all become
            // failure results. A `ServerException` contributes its server message.
            AdRequests.createTagged().execute().body as InitializationResponse
        }.mapCatching { response ->
            handleInitResponse(response, isApiResult = true)
        }.getOrElse { throwable ->
            createFailureResult(
                when (throwable) {
                    is ServerException -> "Server returned an error. [${throwable.serverMessage}]"
                    else -> throwable.message ?: "Failed to initialization."
                }
            )
        }
    }

    private fun cacheInitResponseTask(initResponse: InitializationResponse) {
        val result = CacheStore.putString(GFP_INIT_RESPONSE_CACHE_KEY, initResponse.toJsonString())
        if (!result) {
            Logger.i(LOG_TAG, "Error while caching initialization response.")
        }
    }

    // Drops the cached init response unless the config carries the same timestamp.
    fun onConfigUpdated(config: SdkConfig?) {
        // The cache is kept only for a positive timestamp equal to `lastTimestamp`: 500 and 500
        // keep it, while 0, a mismatch or a null config clears it.
        when {
            config == null -> clearCachedInitResponse()
            (config.sdkInitLastUpdateMillis <= 0 || lastTimestamp != config.sdkInitLastUpdateMillis) -> {
                clearCachedInitResponse()
            }
        }
    }

    /**
     * Setting this to false lets the next `startSdk` call run the startup steps again.
     */
    fun setStarted(started: Boolean) {
        this.started = started
    }

    fun logEvent(category: String, extras: Map<String, Any?>) {
        logEventWithMessage(category, extras)
    }

    fun logEventWithMessage(category: String, extras: Map<String, Any?>, message: String = "") {
        // This does nothing until `initialize` has set the event hub.
        eventHub?.addBreadcrumb(
            Breadcrumb(
                type = "gfp",
                category = category,
                data = extras,
                message = message
            )
        )
    }

    class InitResult(private val success: Boolean, override val message: String) : AdSdk.InitializationResult {

        override val isSuccess: Boolean get() = success
    }

    /**
     * Keys for the extras passed to the crash detector options in `startSdk`.
     */
    const val PHASE_KEY = "gfpPhase"
    const val AVAILABLE_PROVIDERS_KEY = "availableProviders"
}
