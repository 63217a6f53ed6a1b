/*
 * Defines how an SDK is created with a context, user ID and event hub, and exposes its report
 * options and user agent factory. Its listener receives the extras and the lifecycle states to
 * ignore.
 */
package ads.diagnostics

import android.content.Context
import android.os.Bundle
import app.breadcrumbs.Hub
import lifecycle.LifecycleEvent
import app.nas.common.UserAgentFactory

interface SdkInitializer {
    fun create(context: Context, userId: String, eventHub: Hub, initializerListener: InitializerListener)
    
    val neloReportOptions: NeloReportOptions
    
    val userAgentFactory: UserAgentFactory
    
    interface InitializerListener {
        fun onExtrasReady(extras: Bundle)
        
        fun onIgnoredStatesSet(ignoreFragmentLifecycleStates: Set<LifecycleEvent>)
    }
}
