package app.telemetry

import android.app.Application
import android.content.Context
import ads.diagnostics.Logger
import app.breadcrumbs.Hub
import app.breadcrumbs.Integration
import app.api.CallerResponse
import network.NetworkInfo
import com.naver.ads.internal.NeloEvent
import com.naver.ads.network.DefaultResponse
import error.ErrorType
import java.io.Closeable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import network.NetworkType
import tasks.Deferred
import tasks.Tasks
import utils.isClassAvailable

/**
 * Reports normal logs, errors and crashes to the NELO servers.
 */
object NeloReporter {
    private val LOG_TAG = NeloReporter::class.java.simpleName
    private val initialized = AtomicBoolean(false)
    private val hub = NeloHub()
    private val integrations: CopyOnWriteArrayList<Integration> = CopyOnWriteArrayList()

    /**
     * Initialize the NELO library.
     *
     * @param context The application context.
     */
    @JvmStatic
    fun initialize(context: Context) {
        // compareAndSet makes this block run once per process; later calls, even with another
        // context, do nothing.
        if (initialized.compareAndSet(false, true)) {
            // Starts the background resend of cached files before any integration is registered.
            sendCachedEvents()

            // The lifecycle integrations need an Application; with any other Context only the last
            // four integrations are added.
            if (context is Application) {
                integrations.add(ApplicationIntegration(context))
                // FragmentIntegration is added only when the androidx fragment callbacks class is
                // on the classpath.
                if (isClassAvailable(FRAGMENT_LIFECYCLE_CALLBACKS)) {
                    integrations.add(FragmentIntegration(context))
                }
            }
            integrations.add(UncaughtExceptionInstaller())
            integrations.add(SystemEventsReceiver(context))
            integrations.add(NetworkIntegration(context))
            integrations.add(PrivateDnsChangeEventCrawler(context))

            // Registration starts only after every integration is in the list, and follows
            // insertion order.
            integrations.forEach { it -> it.register(hub) }
        }
    }

    /**
     * Close all closeable integrations.
     */
    @JvmStatic
    internal fun flushCloseableIntegrations() {
        // Closed integrations stay in the list, so the getters below still return them.
        val closeables = integrations.filterIsInstance<Closeable>().toList()
        closeables.forEach { closeable -> closeable.close() }
    }

    /**
     * Get the application integration.
     *
     * @return The application integration.
     */
    @JvmStatic
    internal fun getApplicationIntegration(): ApplicationIntegration? {
        return getIntegration(ApplicationIntegration::class.java)
    }

    /**
     * Get the network integration.
     *
     * @return The network integration.
     */
    @JvmStatic
    internal fun getNetworkIntegration(): NetworkIntegration? {
        return getIntegration(NetworkIntegration::class.java)
    }

    /**
     * Get the Nelo hub instance.
     *
     * @return The Nelo hub instance.
     */
    internal fun getHub(): NeloHub {
        return hub
    }

    /**
     * Get the fragment integration.
     *
     * @return The fragment integration.
     */
    @JvmStatic
    internal fun getFragmentIntegration(): FragmentIntegration? {
        return getIntegration(FragmentIntegration::class.java)
    }

    /**
     * Get the system integration.
     *
     * @return The system integration.
     */
    @JvmStatic
    internal fun getSystemIntegration(): PrivateDnsChangeEventCrawler? {
        return getIntegration(PrivateDnsChangeEventCrawler::class.java)
    }

    /**
     * Get the device integration.
     *
     * @return The device integration.
     */
    @JvmStatic
    internal fun getDeviceIntegration(): SystemEventsReceiver? {
        return getIntegration(SystemEventsReceiver::class.java)
    }

    /**
     * Get the Nelo hub instance.
     * @return The Nelo hub instance.
     */
    @JvmStatic
    fun getHubInstance(): Hub {
        return hub
    }

    /** The reporter itself, as the event builders reach it. */
    @JvmStatic
    val instance: NeloReporter
        get() = this

    /** The breadcrumbs kept so far, which error and crash events carry. */
    internal val breadcrumbs: NeloHub
        get() = hub

    /**
     * Get the integration of the specified class.
     *
     * @param clazz The class of the integration.
     * @return The integration of the specified class.
     */
    private fun <T : Integration> getIntegration(clazz: Class<T>): T? {
        // Returns the first registered instance of clazz, subclasses included; null before
        // initialize or when that integration was never added.
        return integrations
            .asSequence()
            .filter { integration ->
                clazz.isInstance(integration)
            }
            .map { integration ->
                clazz.cast(integration)
            }
            .firstOrNull()
    }

    /**
     * Get cached nelo event files.
     *
     * @return The cached nelo event files.
     */
    internal fun getCachedFiles(): Array<File> {
        // MAX_FILE_AGE_SECONDS is 604800 s, which is 7 days.
        return CacheFileStore.listRecentFiles(MAX_FILE_AGE_SECONDS)
    }

    /**
     * Send cached nelo events.
     */
    private fun sendCachedEvents() {
        // Offline at initialize means no resend in this process, because initialize runs once; the
        // files stay on disk.
        if (NetworkInfo.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
            Tasks.callInBackground {
                getCachedFiles()
            }.onSuccess { files ->
                reportRemainedEvents(files)
            }.onFailure {
                logRemainedReportFailure(it)
            }
        }
    }

    /**
     * Report remained NELO events.
     *
     * @param files The remained NELO event files.
     */
    private fun reportRemainedEvents(files: Array<File>) {
        // Group files by nelo or other
        val (neloFiles, otherFiles) = files.partition { it ->
            it.name.contains("nelo_error_log_")
        }

        // We'll handle at most 3 of the nelo_error_log_ files
        val filteredFiles = (neloFiles
            .sortedByDescending {
                // Names are compared as plain strings. take(3) keeps the three highest names, and
                // the other nelo_error_log_ files are neither sent nor deleted here. Example: 5
                // such files plus 2 others gives 5 files sent.
                it.name
            }
            .take(3) + otherFiles)

        // Group Files by URL
        val groupedFiles = NeloEvent.groupByUrl(filteredFiles)

        // We'll send each URL group
        for ((url, files) in groupedFiles) {
            // One request per URL. The bodies are joined with ", " into one array, so {a} and {b}
            // become "[{a}, {b}]". On success every file in the group is deleted together.
            val mergedBody = files
                .joinToString(prefix = "[", postfix = "]") { it.requestBody }
            val fileNames = files.map { it.fileName }
            sendEvent(url, mergedBody, fileNames)
        }
    }

    private fun logRemainedReportFailure(e: Exception) {
        Logger.e(LOG_TAG, "Failed to report the remained nelo events. " + e.message)
    }

    /**
     * Report the normal log.
     *
     * @param message the message.
     * @param data    the data.
     */
    @JvmStatic
    fun reportNormalLog(message: String, data: Map<String, String>) {
        // Report to each NELO server
        for (reportOptions in NeloReportOptionsRegistry.getOptions()) {
            // Each options entry gets its own event and send, so a failure for one server does not
            // stop the others.
            NeloEvent.enqueueLog(reportOptions, message, data)
                .onSuccess {
                    sendNeloEvent("Failed to report the normal log.", it)
                }.onFailure {
                    logException("Failed to report the normal log.", it)
                }
        }
    }

    /**
     * Report error to Nelo Server.
     *
     * @param errorCategory the error category.
     * @param errorObj      the error object.
     */
    @JvmStatic
    fun reportError(
        errorCategory: ErrorType,
        errorObj: Throwable,
        data: Map<String?, String> = emptyMap(),
    ) {
        // The integration's context is used when present, with applicationContext as the fallback.
        val context = getApplicationIntegration()?.context ?: AdsCore.getApplicationContext()

        if (context != null) {
            // Report to each NELO server
            for (reportOptions in NeloReportOptionsRegistry.getOptions()) {
                NeloEvent.enqueueError(
                    reportOptions,
                    errorCategory,
                    errorObj,
                    data.entries.mapNotNull { (key, value) -> key?.let { it to value } }.toMap()
                ).onSuccess {
                    sendNeloEventIfOnline("Failed to report the error log.", it)
                }.onFailure {
                    logFailure("Failed to report the error log.", it)
                }
            }
        } else {
            Logger.w(LOG_TAG, "Failed to report the error log. context is null.")
        }
    }

    /**
     * Send NELO event to server.
     *
     * @param errorMessage error message.
     * @param neloEvent    nelo event.
     */
    private fun sendNeloEvent(errorMessage: String, neloEvent: NeloEvent) {
        if (NetworkInfo.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
            reportEvent(neloEvent)
        } else {
            Logger.e(LOG_TAG, "$errorMessage network is unreachable.")
        }
    }

    /**
     * Send NELO event to server, if online.
     *
     * @param errorMessage error message.
     * @param neloEvent    nelo event.
     */
    private fun sendNeloEventIfOnline(errorMessage: String, neloEvent: NeloEvent) {
        if (NetworkInfo.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
            reportEvent(neloEvent)
        } else {
            Logger.e(LOG_TAG, "$errorMessage network is unreachable.")
        }
    }

    private fun logException(errorMessage: String, e: Exception) {
        Logger.e(LOG_TAG, "$errorMessage ${e.message}")
    }

    private fun logFailure(errorMessage: String, e: Exception) {
        Logger.e(LOG_TAG, "$errorMessage ${e.message}")
    }

    /**
     * Blocks the calling thread for at most LATCH_TIMEOUT_MILLIS (500 ms) while the crash events
     * are enqueued and sent.
     */
    @JvmStatic
    fun reportCrash(errorObj: Throwable) {
        val context = getApplicationIntegration()?.context ?: AdsCore.getApplicationContext()
        if (context != null) {
            // Only the options whose base packages match the throwable
            val reportApp = NeloReportOptionsRegistry.getOptions().filter {
                // If no base package matches, the latch starts at zero and await returns at once.
                errorObj.matches(it.basePackages)
            }

            // Create a latch and report crash
            val latch = CountDownLatch(reportApp.size)
            reportApp.forEach { it ->
                NeloEvent.enqueueCrash(context, it, errorObj)
                    .onSuccess {
                        sendEventCountingDown(latch, "Failed to report the crash log.", it)
                    }.onFailure {
                        logFailureAndCountDown("Failed to report the crash log.", latch, it)
                    }
            }

            // Wait for the latch to be counted down.
            try {
                // On timeout the background sends keep running; only the log line is written here.
                if (!latch.await(LATCH_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                    Logger.e(LOG_TAG, "Failed to report the crash log. timeout.")
                }
            } catch (ignored: InterruptedException) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt()
            }
        } else {
            Logger.w(LOG_TAG, "Failed to report the crash log. context is null.")
        }
    }

    /**
     * Send NELO event to server and count down the latch.
     *
     * @param latch        the latch.
     * @param errorMessage the error message.
     * @param neloEvent    the nelo event.
     */
    private fun sendEventCountingDown(latch: CountDownLatch, errorMessage: String, neloEvent: NeloEvent) {
        if (NetworkInfo.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
            reportEvent(neloEvent, latch)
        } else {
            Logger.e(LOG_TAG, "$errorMessage network is unreachable.")
            latch.countDown()
        }
    }

    private fun logFailureAndCountDown(errorMessage: String, latch: CountDownLatch, e: Exception) {
        Logger.e(LOG_TAG, "$errorMessage ${e.message}")
        latch.countDown()
    }

    /**
     * Report the NELO event.
     *
     * @param neloEvent the NELO event.
     * @param latch     the count down latch.
     */
    private fun reportEvent(neloEvent: NeloEvent, latch: CountDownLatch? = null) {
        sendEvent(
            neloEvent.neloUrl,
            neloEvent.requestBody,
            listOf(neloEvent.fileName),
            latch
        )
    }

    /**
     * Send a NELO event to the server and handle the result.
     *
     * @param neloUrl     The URL for the NELO event.
     * @param requestBody The body of the request.
     * @param fileNames   The list of file names to delete after successful transmission.
     */
    private fun sendEvent(
        neloUrl: String,
        requestBody: String,
        fileNames: List<String>,
        latch: CountDownLatch? = null,
    ) {
        Tasks.callInBackground {
            requestNeloEvent(
                neloUrl,
                requestBody,
            )
        }.onComplete {
            handleSendResult(fileNames, latch, it)
        }
    }

    /**
     * Requests the NELO event to the server.
     * @param neloUrl The URL for the NELO event.
     * @param requestBody The body of the request.
     * @return The response from the server.
     */
    private fun requestNeloEvent(neloUrl: String, requestBody: String): CallerResponse<DefaultResponse> {
        return NeloRequest.create(
            neloUrl = neloUrl,
            requestBody = requestBody,
        ).execute()
    }

    /**
     * Deletes the sent event files on success and counts down the latch.
     */
    private fun handleSendResult(
        fileNames: List<String>,
        latch: CountDownLatch?,
        deferred: Deferred<CallerResponse<DefaultResponse>>
    ) {
        // A failed task and a null result both count as failure. The files then stay on disk for
        // the next resend at startup.
        val response = if (deferred.isSuccessful()) {
            deferred.getResult()?.response
        } else {
            null
        }
        if (response != null && response.isSuccessful) {
            for (fileName in fileNames) {
                val deleted = CacheFileStore.deleteFile(fileName)
                if (!deleted) {
                    Logger.w(LOG_TAG, "Failed to delete the nelo event file. fileName: $fileName")
                }
            }
        } else {
            Logger.w(LOG_TAG, "Failed to report the nelo event.")
        }

        // Counted down on success and failure alike, so reportCrash's wait can end early.
        latch?.countDown()
    }

    const val MAX_FILE_AGE_SECONDS = 604800 // 7 days in seconds
    /**
     * One 500 ms budget covers all matching options together, not each one.
     */
    private const val LATCH_TIMEOUT_MILLIS: Long = 500
    private const val FRAGMENT_LIFECYCLE_CALLBACKS =
        "androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks"
}
