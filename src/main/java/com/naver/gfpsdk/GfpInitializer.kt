/*
 * Adapts the SdkInitializer entry point to an internal initializer. create sets the log level and
 * hands all its arguments on, while the two properties read crash detector options and a user
 * agent factory from that initializer.
 */
package com.naver.gfpsdk

import ad.mediation.BuildInfo
import ads.diagnostics.Logger
import ads.diagnostics.NeloReportOptions
import ads.diagnostics.SdkInitializer
import app.breadcrumbs.Hub
import app.nas.common.UserAgentFactory
import android.content.Context
import com.naver.gfpsdk.internal.GfpInitializer as gfpInit

/**
 * Gfp Initializer.
 */
class GfpInitializer : SdkInitializer {
    override fun create(
        context: Context,
        userId: String,
        eventHub: Hub,
        initializerListener: SdkInitializer.InitializerListener,
    ) {
        Logger.setLogLevel(if (BuildInfo.RELEASE) Logger.LogLevel.NONE else Logger.LogLevel.DEBUG)
        gfpInit.initialize(context, userId, eventHub, initializerListener)
    }

    /**
     * Reading this throws IllegalStateException while the internal crash detector options are
     * null.
     */
    override val neloReportOptions: NeloReportOptions
        get() = checkNotNull(gfpInit.crashDetectorOptions)

    override val userAgentFactory: UserAgentFactory
        get() = gfpInit.userProperties.userAgentFactory
}
