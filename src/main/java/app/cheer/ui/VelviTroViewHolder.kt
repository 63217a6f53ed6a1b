/*
 * Binds one TalkItem into a RecyclerView row through data binding; the click handler is attached
 * once when the holder is built, while bind runs for each item and logs its text and end-of-list
 * flag.
 */
package app.cheer.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.VelviTroItemBinding
import app.debuglog.DebugLog
import app.talk.TalkItem

import by.kirich1409.viewbindingdelegate.viewBinding

class VelviTroViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    private val velviTroItemBinding: VelviTroItemBinding by viewBinding(VelviTroItemBinding::class.java)

    fun bind(talkData: TalkItem) {
        velviTroItemBinding.setViewModel(talkData)
        DebugLog.logInfo("!!!!!!!!!! TALK HOLER : " + talkData.text + " , ENDOFLIST : " + talkData.isEndOfList)
        // Runs the bindings now rather than on the next frame, so a recycled row shows the new
        // item's values at once.
        velviTroItemBinding.executePendingBindings()
    }

    init {
        velviTroItemBinding.setClickHandler(onClickListener)
    }
}
