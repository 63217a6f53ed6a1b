package startup

import ad.mediation.AdSdk
import app.telemetry.AdsCore
import com.fensatra.gartevex.application.GartevexApplication

/**
 * Work the splash starts once before it shows: the ad core (its flags, log reporter and device
 * properties) and the bundled ad SDK are initialized, so the ads in the home lists can load when
 * home opens.
 */
class StartupTask {
    fun run() {
        AdsCore.initialize(GartevexApplication.getInstance())
        if (!AdSdk.isInitialized) {
            AdSdk.initialize(GartevexApplication.getInstance())
        }
    }
}
