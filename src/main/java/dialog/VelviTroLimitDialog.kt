/*
 * Shows a "too many cheer talks" popup with a single OK button on the current layer fragment of
 * the current activity, handing the caller's TypedCallback to the popup. When there is no current
 * activity, or it has no current layer fragment, nothing is shown and the callback is never
 * reached.
 */
package dialog

import app.base.BaseActivity
import app.ActivityStack
import dialog.PopupBuilder
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseLayerFragment2
import popup.YesPopupFragment
import app.ui2.TypedCallback

object VelviTroLimitDialog {
    fun showTooManyCheerTalks(dialogCallBack: TypedCallback) {
        val currentActivity: BaseActivity? = ActivityStack.instance.currentActivity
        if (currentActivity != null) {
            val currentLayerFragment: BaseLayerFragment2? = currentActivity.currentLayerFragment
            if (currentLayerFragment != null) {
                val popupBuilder = PopupBuilder()
                // The message template gets "300" as its format argument, so the limit in the text
                // is fixed here.
                val message = String.format(GartevexApplication.Companion.instance.getStringResourceByName("response_cheer_talk_too_many_string"), "300")
                popupBuilder.setMessage(message)
                popupBuilder.setButtonText(GartevexApplication.Companion.instance.getStringResourceByName("ok"))
                popupBuilder.setCallback(dialogCallBack)
                currentLayerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder, false)
            }
        }
    }
}
