/*
 * Binds one content group into a row of the group selection popup, handing the data and the shared
 * click listener to the layout binding.
 */
package zaltarel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contents.GroupHeader
import app.databinding.PopupdialogContentsgroupSelectItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * 콘텐츠 그룹 선택 팝업 아이템 Holder
 */
class ZaltaRelHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val popupDialogZaltaRelItemBinding: PopupdialogContentsgroupSelectItemBinding
            by viewBinding(PopupdialogContentsgroupSelectItemBinding::class.java)

    fun bind(
        syroTecPopupData: GroupHeader,
        onClickListener: View.OnClickListener,
        currentSyroTecSeq: Int,
    ) {
        // Contents 정보를 바인딩 한다
        popupDialogZaltaRelItemBinding.selectItem = syroTecPopupData

        // Click Listener 바인딩 한다
        popupDialogZaltaRelItemBinding.clickListener = onClickListener

        // A row is marked selected when its groupSeq equals currentSyroTecSeq; rebinding with
        // another value moves the mark.
        popupDialogZaltaRelItemBinding.selected = (syroTecPopupData.groupSeq == currentSyroTecSeq)
    }
}
