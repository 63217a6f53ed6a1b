/*
 * A dialog shown inside a layer fragment: its view comes from a view binding delegate, and the
 * binding sends both buttons' clicks to onClick. Each click first passes the current activity's
 * touch gate, then goes to the layer config's callback or, without one, to the activity or the
 * parent layer.
 */
package pelsatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.databinding.PopupDialogEndBannerBinding
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2

/**
 * The exit popup with the end banner (popupdialog_endbanner, tag "gartevexPopup"): the positive
 * button leaves the app, the negative button or back closes it. A callback in the PopupBuilder, if
 * given, hears 0 (positive) or 1 (negative) instead.
 */
class PopupEndBannerFragment : BaseLayerDialogFragment(), View.OnClickListener {

    private val binding by viewBinding(PopupDialogEndBannerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    /**
     * When bound to a layer, any configured callback hears 1, the value the negative button sends.
     */
    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        getLayerConfig()?.callback?.onCallback(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root fills its container.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onClick(v: View?) {
        val activity = ActivityStack.getInstance().getCurrentActivity()
        // Clicks are dropped while the current activity has touches disabled; with no current
        // activity the click still goes on.
        if (activity?.isTouchEnabled() == false) return
        activity?.startTouchDelay()
        // Read at each click, so the layer config current at that moment decides where the click
        // goes.
        val callback = getLayerConfig()?.callback
        when (v?.id) {
            ViewIds.popupdialog_endbanner_btn_positive ->
                if (callback != null) callback.onCallback(0) else activity?.exitGartevex()

            ViewIds.popupdialog_endbanner_btn_negative ->
                if (callback != null) callback.onCallback(1) else (parentFragment as? BaseLayerFragment2)?.dismissPopup()
        }
    }
}
