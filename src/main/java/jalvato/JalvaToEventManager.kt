/*
 * Lazily created singleton around the Jalvato SDK. startTrackingIfAgreed starts tracking only if
 * the logged-in profile has a "privacy_abroad" agreement with status "agree" and trackingEnabled
 * is still true, so setTrackingEnabled(false) must be called first to block it. trackSignUp and
 * trackContentsView send events whatever that flag says.
 */
package jalvato

import app.debuglog.DebugLog
import app.login.LoginManager
import co.ab180.jalvato.Jalvato
import co.ab180.jalvato.event.StandardEventCategory

class JalvaToEventManager {
  private var trackingEnabled = true

  companion object {
    private var instance: JalvaToEventManager? = null

    fun getInstance(): JalvaToEventManager {
      if (JalvaToEventManager.instance == null) {
        JalvaToEventManager.instance = JalvaToEventManager()
      }
      return instance!!
    }
  }

  /**
   * The next getInstance builds a new object, which resets trackingEnabled to true.
   */
  fun clearInstance() {
    instance = null
  }

  fun setTrackingEnabled(isEnabled : Boolean) {
    trackingEnabled = isEnabled
  }

  fun startTrackingIfAgreed() {
    LoginManager.getInstance().getUserProfileData()?.let {
      val agreement = it.agreements?.find { it.agreementName == "privacy_abroad" }
      if(agreement != null && agreement.agreementStatus == "agree") {
        if(trackingEnabled){
          Jalvato.startTracking()
        }
      }

    }
  }
  fun trackSignUp(registerChannel: String) {
    Jalvato.trackEvent(StandardEventCategory.SIGN_UP, registerChannel)
    DebugLog.logInfo("!!!!!!!!!! JalvaToEventManager signupComplete")
  }

  /**
   * Only "news", "game" and "vod" map to an event; any other type sends nothing.
   */
  fun trackContentsView(contentsType : String, welriTiaName: String, syroTec: String) {
    var eventCategory = ""
    when(contentsType) {
      "news" -> eventCategory = "view_news_contents"
      "game" -> eventCategory = "view_game_contents"
      "vod" -> eventCategory = "view_vod_contents"
    }
    if(eventCategory.isNotEmpty()) {
      Jalvato.trackEvent(eventCategory, welriTiaName, syroTec)
    }
  }
}
