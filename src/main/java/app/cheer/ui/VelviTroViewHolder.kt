package app.cheer.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.VelviTroItemBinding
import app.debuglog.DebugLog
import app.talk.TalkItem

import viewbinding.ViewBindingHolders

class VelviTroViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    private val velviTroItemBinding: VelviTroItemBinding by ViewBindingHolders.viewBindingViewHolder(this, VelviTroItemBinding::class.java)

    fun bind(talkData: TalkItem) {
        velviTroItemBinding.setViewModel(talkData)
        DebugLog.logInfo("!!!!!!!!!! TALK HOLER : " + talkData.text + " , ENDOFLIST : " + talkData.isEndOfList)
        velviTroItemBinding.s()
    }

    init {
        // Set once at creation; bind only swaps the view model, so a recycled holder keeps this
        // click handler.
        velviTroItemBinding.setClickHandler(onClickListener)
    }
}
