package app.telemetry

import ads.diagnostics.NeloReportOptions
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The log servers the reporter sends to: each SDK registers its report options once.
 */
internal object NeloReportOptionsRegistry {
    private val options = CopyOnWriteArrayList<NeloReportOptions>()

    @JvmStatic
    fun register(reportOptions: NeloReportOptions) {
        options.addIfAbsent(reportOptions)
    }

    @JvmStatic
    fun getOptions(): List<NeloReportOptions> = options.toList()
}
