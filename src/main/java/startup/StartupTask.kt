package startup

import ad.mediation.AdSdk
import com.fensatra.gartevex.application.GartevexApplication

/**
 * Work the splash starts once before it shows: the bundled ad SDK is initialized, so the ads in
 * the home lists can load when home opens.
 */
class StartupTask {
    fun run() {
        if (!AdSdk.isInitialized) {
            AdSdk.initialize(GartevexApplication.getInstance())
        }
    }
}
