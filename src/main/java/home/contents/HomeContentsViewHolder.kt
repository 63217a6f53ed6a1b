/*
 * A RecyclerView row that shows a HomeModule's items in a nested list and turns taps into screen
 * actions or a popup. bind stores the module and welriTiaValue, then rebuilds the nested list's
 * decoration, layout manager and adapter. onClick later reads those stored fields, so bind must
 * run before any click. The holder is the click listener for its own binding and the
 * ZaltaRelDialog popup, and it is passed to SyroTecAdapter; onClick tells the sources apart by
 * view id.
 */
package home.contents

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.model.content.HomeModuleItem
import app.contents.GroupHeader
import app.popup.syrotec.ZaltaRelDialog
import app.zenvivik.SyroTecAdapter
import app.databinding.HomeModuleSyroTecListBinding as HomeModuleContentsgroupListBinding
import app.home4.HomeModule
import app.res.ViewIds
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import app.device.util.DisplayUtils
import dialog.PopupBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import org.json.JSONObject
import toast.ToastManager

class HomeContentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

  private val binding by viewBinding(HomeModuleContentsgroupListBinding::class.java
  )
  private lateinit var adapter: SyroTecAdapter
  /**
   * Set by bind and copied into every payload and popup param that onClick builds.
   */
  private var welriTiaValue: String = ""
  /**
   * Null until bind runs; onClick then sends -1 for moduleSeq, or leaves out the count, depending
   * on the branch.
   */
  private var homeData: HomeModule? = null

  init {
    // Routes the layout's click bindings to onClick below.
    binding.clickListener = this
  }

  /**
   * The holder is rebound when recycled, so old decorations are removed first; otherwise offsets
   * would stack on each bind. With 3 items, position 0 gets 0 top and 3dp bottom, position 1 gets
   * 3dp on both sides, and position 2 gets 3dp top and 0 bottom, which leaves 6dp between
   * neighbours.
   */
  private fun setupItemDecoration(homeData: HomeModule) {
    // 기존 아이템 데코레이션 제거
    while (binding.contentsList.getItemDecorationCount() > 0) {
      binding.contentsList.removeItemDecorationAt(0)
    }

    // 사용자 지정 아이템 데코레이션 추가
    binding.contentsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Branches are checked in order, so a single-item list takes the position 0 branch and
        // keeps its 3dp bottom.
        when (itemPosition) {
          0 -> {
            outRect.top = 0
            outRect.bottom = DisplayUtils.convertDpToPx(3)
          }
          // Uses the homeData captured by this bind call, so it matches the list submitted in
          // setupRecyclerView.
          homeData.item.size - 1 -> {
            outRect.top = DisplayUtils.convertDpToPx(3)
            outRect.bottom = 0
          }
          else -> {
            outRect.top = DisplayUtils.convertDpToPx(3)
            outRect.bottom = DisplayUtils.convertDpToPx(3)
          }
        }
      }
    })
  }

  /**
   * Each bind creates a fresh adapter and layout manager instead of reusing the previous ones.
   */
  private fun setupRecyclerView(homeData: HomeModule) {
    setupItemDecoration(homeData)
    binding.contentsList.setLayoutManager(LinearLayoutManager(itemView.context))
    adapter = SyroTecAdapter(itemView.context, this)
    adapter.submitList(homeData.item)
    binding.contentsList.setAdapter(adapter)
  }

  fun bind(homeData: HomeModule, welriTiaValue: String) {
    this.welriTiaValue = welriTiaValue
    this.homeData = homeData
    binding.setContentsItem(homeData)

    setupRecyclerView(homeData)

    // Applies the data binding now instead of on the next frame, so a recycled row does not
    // briefly show the previous module.
    binding.executePendingBindings()
  }

  override fun onClick(v: View?) {
    val currentActivity = ActivityStack.getInstance().getCurrentActivity()
    // Taps are dropped while the current activity has touch disabled; if there is no current
    // activity, the tap goes through.
    if (currentActivity != null && !currentActivity.isTouchEnabled) {
      return
    }

    // 터치 딜레이 실행
    ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()


    when (v?.id) {
      // Tap on a nested list item: the view's tag must be a HomeModuleItem, otherwise nothing
      // happens.
      ViewIds.home_module_contents_group_list_item_root_layout -> {
        val tag = v.tag
        if (tag != null) {
          val selected = tag as? HomeModuleItem
          if (selected != null) {
            val activity = ActivityStack.getInstance().getCurrentActivity()
            if (activity != null) {
              val data = JSONObject()
              data.put("groupSeq", selected.groupSeq)
              // The count is added only once bind has run.
              homeData?.let {
                data.put("contents_group_popup_visible_count", it.item.size)
              }
              data.put("welriTiaValue", welriTiaValue)
              data.put("moduleSeq", homeData?.seq ?: -1)
              // Opens the "syrotec" screen, passing the JSON payload as a string.
              activity.doitScreenAction(
                "syrotec",
                "syrotec_syrotec",
                false,
                recvData = data.toString()
              )
            }
          }
        }
      }

      // "More" button: if offline, shows a toast and stops without opening anything.
      ViewIds.home_module_contents_group_list_more_layout -> {
        if (!NetworkState.getInstance().isConnected) {
          ToastManager.getInstance()
            .show(
              ToastManager.ToastType.BUTTON_TOAST,
              GartevexApplication.getInstance().getStringResourceByName("network_not_connect")
            )
          return
        }
        val activity = ActivityStack.getInstance().getCurrentActivity()
        if (activity != null) {
          val fragment = activity.getCurrentLayerFragment()
          if (fragment != null) {
            // groupSeq -1 marks that no group was chosen. Because the holder is the popup's
            // clickListener, taps on popup rows come back here as
            // popupdialog_syrotec_select_item_root.
            PopupBuilder().apply {
              params["welriTiaValue"] = welriTiaValue
              clickListener = this@HomeContentsViewHolder
              params["groupSeq"] = -1
              params["moduleSeq"] = homeData?.seq ?: -1
              params["contents_group_popup_visible_count"] = homeData?.item?.size ?: -1
            }.also {
              fragment.showDialogPopup(
                ZaltaRelDialog::class.java,
                it
              )
            }
          }
        }
      }

      // Tap on a popup row: the tag must be a GroupHeader. All popups on the current layer are
      // closed before the screen opens.
      ViewIds.popupdialog_syrotec_select_item_root -> {
        val tag = v.tag
        if (tag != null) {
          val selected = tag as? GroupHeader
          if (selected != null) {
            val activity = ActivityStack.getInstance().getCurrentActivity()
            if (activity != null) {
              activity.getCurrentLayerFragment()?.dismissAllPopups()
            }

            // The current activity is read again after the popups are dismissed.
            val targetActivity = ActivityStack.getInstance().getCurrentActivity()
            if (targetActivity != null) {
              val data = JSONObject()
              data.put("groupSeq", selected.groupSeq)
              data.put("welriTiaValue", welriTiaValue)

              // Unlike the item branch, moduleSeq is left out entirely here when homeData is null,
              // rather than sent as -1.
              homeData?.let {
                data.put("contents_group_popup_visible_count", it.item.size)
                data.put("moduleSeq", it.seq)
              }

              targetActivity.doitScreenAction(
                "syrotec",
                "syrotec_syrotec", false, recvData = data.toString()
              )
            }
          }
        }
      }
    }
  }
}
