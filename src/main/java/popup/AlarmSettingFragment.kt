/*
 * Shows a full-screen alarm-setting popup. Its two buttons report the choice through the layer
 * config callback: 0 for the setting button and 1 for the cancel button. bindLayer sends the same
 * 1 as the cancel button. The binding delegate inflates the views and is given this fragment as
 * its click handler. The fragment never dismisses itself, so whatever receives the callback
 * decides what happens next.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.databinding.PopupdialogAlarmsettingBinding
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2

/**
 * 알람 설정 팝업 Fragment
 */
class AlarmSettingFragment : BaseLayerDialogFragment(), View.OnClickListener {
    /**
     * ViewBinding 인스턴스.
     */
    private val popupdialogAlarmsettingBinding: PopupdialogAlarmsettingBinding by viewBinding(PopupdialogAlarmsettingBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Sends 1 when back closes the popup, the same value the cancel button sends.
     */
    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        // 콜백에 1 전달
        if(layerConfig!= null && layerConfig!!.callback != null) layerConfig!!.callback!!.onCallback(1)
    }

    /**
     * View 생성
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Root View 설정
        popupdialogAlarmsettingBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 클릭 핸들러 설정
        popupdialogAlarmsettingBinding.setClickHandler(this)

        return popupdialogAlarmsettingBinding.root
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the current activity reports touch disabled. When there is no
        // current activity, the click still goes through.
        if (ActivityStack.getInstance().getCurrentActivity() != null && !ActivityStack.getInstance().getCurrentActivity()!!.isTouchEnabled) {
            return
        }
        // The delay starts before the view id is checked, so every click that passes the gate
        // starts it, even on a view that matches neither button.
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        if (v != null) {
            val id = v.id
            if(id == ViewIds.popup_alarmsetting_btn_setting){
                // 설정 버튼 클릭 시 콜백에 0 전달
                if (layerConfig != null && layerConfig!!.callback != null) {
                    // If there is no layer config or no callback, the click does nothing, and the
                    // same holds for the cancel branch.
                    layerConfig!!.callback!!.onCallback(0)
                }
            }else if (id == ViewIds.popup_alarmsetting_btn_cancel){
                // 취소 버튼 클릭 시 콜백에 1 전달
                if (layerConfig != null && layerConfig!!.callback != null) {
                    layerConfig!!.callback!!.onCallback(1)
                }
            }
        }
    }
}
