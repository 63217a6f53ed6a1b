package player

import android.widget.CompoundButton
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/** Two-way binding of the player setting screen's auto-play toggle. */
object PlayerSettingAdapters {

    @JvmStatic
    @BindingAdapter("autoMediaPlay")
    fun playersettingautomediaplay(view: CompoundButton, autoPlay: Boolean?) {
        // Setting the same value again would loop through the change listener.
        if (autoPlay != null && view.isChecked != autoPlay) {
            view.isChecked = autoPlay
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "autoMediaPlay")
    fun getPlayerSettingAutomediaplay(view: CompoundButton): Boolean = view.isChecked

    @JvmStatic
    @BindingAdapter("autoMediaPlayAttrChanged")
    fun setAutoMediaPlayStatus(view: CompoundButton, listener: InverseBindingListener?) {
        view.setOnCheckedChangeListener(if (listener == null) null else CompoundButton.OnCheckedChangeListener { _, _ -> listener.onChange() })
    }
}
