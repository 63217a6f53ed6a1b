/*
 * Full-screen text-entry dialog that seeds a VelviTroViewModel from the layer params, mirrors the
 * typed text into the model's title and hands that text to the layer's click listener.
 * onCreateView adds a layout listener that pads the root by the keyboard height. It also
 * subscribes to the text field, removing leading characters via ApiUtil.trimStart and capping the
 * length at 300. The subscription is held in disposables, which onDismiss clears, and onResume
 * focuses the field so the always-visible soft input opens on it.
 */
package popup

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.apiutil.ApiUtil
import app.viewmodel4.VelviTroViewModel
import network.NetworkState
import app.res.ViewIds
import toast.ToastManager
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.InputTextDialogBinding as PopupdialogInputtextBinding
import dialog.VelviTroLimitDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2

class InputTextPopup : BaseLayerDialogFragment(), View.OnClickListener {
    private val binding: PopupdialogInputtextBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Created on first use in onCreateView and scoped to this fragment through a saved-state
     * factory, so the fragment must be attached to an activity by then.
     */
    private val viewModel by lazy { createViewModel() }
    private val disposables = CompositeDisposable()

    private fun adjustPaddingForKeyboard() {
        try {
            val windowBounds = Rect()
            binding.root.getWindowVisibleDisplayFrame(windowBounds)
            // Keyboard height is root height minus the visible frame's bottom: a 2000px root with
            // the visible bottom at 1200 gets 800px of bottom padding, and equal values reset the
            // padding to 0.
            val keyboardHeight = binding.root.height - windowBounds.bottom
            binding.root.setPadding(0, 0, 0, keyboardHeight)
        } catch (ex: Exception) {
        }
    }

    private fun createViewModel(): VelviTroViewModel {
        return ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        ).get(VelviTroViewModel::class.java)
    }

    private fun showCheerTalkLimitDialog() {
        VelviTroLimitDialog.showTooManyCheerTalks(object : TypedCallback {
            override fun onCallback(callbackType: Int) {
                // When the limit dialog calls back, the current layer's popup is dismissed and a
                // click is performed on the text field.
                ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.dismissPopup()

                binding.popupdialogInputtext.performClick()
            }
        })
    }

    override fun onLayerReady() {
        super.onLayerReady()
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        // Binding to a layer reports 0 to the callback at once.
        layerConfig?.callback?.onCallback(0)
    }

    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled == false) {
            return
        }

        // The network check runs only for a non-null view; an offline click shows a toast and
        // leaves the dialog open with its text.
        v?.let {
            if (!NetworkState.getInstance().isConnected()) {
                ToastManager.getInstance()
                    .show(
                        ToastManager.ToastType.BUTTON_TOAST,
                        GartevexApplication.getInstance()
                            .getStringResourceByName("popup_network_error_msg")
                    )
                return
            }

            // A tap on the root layout dismisses the overlay popup without sending the text; any
            // other bound view sends it to the listener.
            if (v.id == ViewIds.popupdialog_inputtext_root_layout) {
                ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.dismissOverlayPopup()
            } else {
                // the entered text is handed to the listener through the view's tag
                v.tag = binding.popupdialogInputtext.text.toString()
                layerConfig?.clickListener?.onClick(v)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { adjustPaddingForKeyboard() }
        // Removes title observers tied to this fragment before the binding starts observing
        // through lifecycleOwner below.
        viewModel.title.removeObservers(this)

        val params = layerConfig?.params

        params?.let {
            val category = params["talkType"]
            category?.let {
                // A talkType param, if present, becomes the model's category as a string.
                viewModel.category.value = category.toString()
            }
        }

        layerConfig?.params?.let {
            val isDarkMode = it["isDarkMode"]
            isDarkMode?.let {
                try {
                    // parseBoolean gives true only for "true" in any letter case, so any other
                    // value sets false.
                    viewModel.firstChecked.value = java.lang.Boolean.parseBoolean(isDarkMode.toString())
                } catch (_: Exception) {}
            }
        }

        // True only when the current layer controller reports full screen; a missing activity or
        // controller gives false.
        viewModel.secondChecked.value = ActivityStack.getInstance().getCurrentActivity()?.currentLayerController?.isFullScreen() == true

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.clickHandler = this

        binding.popupdialogInputtext.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // If trimming the start changes the length, the trimmed text is set back; that
                // setText emits again, and the next pass reaches the length check, e.g. "  hi"
                // becomes "hi" and then sets title to "hi".
                if (it.isNotEmpty() && ApiUtil.getInstance().trimStart(it.toString()).length != it.toString().length) {
                    binding.popupdialogInputtext.setText(ApiUtil.getInstance().trimStart(it.toString()))
                } else {
                    // Over 300 characters the text is cut to the first 300, the cursor goes to the
                    // end and the limit dialog shows; the new 300-character emission then sets the
                    // title.
                    if (it.toString().length > 300) {
                        binding.popupdialogInputtext.setText(it.toString().substring(0, 300))
                        binding.popupdialogInputtext.setSelection(300)
                        showCheerTalkLimitDialog()
                    } else {
                        viewModel.title.value = it.toString()
                    }
                }
            }.addTo(disposables)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Ends the text subscription so no more emissions reach the binding once the dialog is
        // gone.
        disposables.clear()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        binding.popupdialogInputtext.requestFocus()
        super.onResume()
    }
}
