package eventpager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import app.databinding.EventPagerItemBinding
import app.device.util.DisplayUtils.convertDpToPx
import app.event.banner.EventBanner
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.application.GartevexApplication
import eventlist.EventPagerAdapter

/**
 * 이벤트 리스트 페이지의 ViewHolder
 *
 * 이벤트 유형(참여 중/로또/종료)에 따라 적절한 빈 상태 메시지를 표시하고,
 * 이벤트 항목 간 간격을 조정하는 ItemDecoration을 포함합니다.
 * 스크롤 탑 버튼을 지원합니다.
 *
 */
class EventPagerViewHolder(
    itemView: View,
    private val viewType: Int,
    private val itemtouch: (Int, EventBanner) -> Unit
): RecyclerView.ViewHolder(itemView) {

    /**
     * 현재 아이템 뷰의 컨텍스트
     */
    private val context by lazy { itemView.context }

    /**
     * ViewBinding
     *
     */
    private val eventPagerItemBinding by viewBinding(EventPagerItemBinding::class.java)

    /**
     * 이벤트 Pager의 리스트 아이템의 어댑터 클래스
     *
     */
    val eventAdapter by lazy { EventPagerAdapter(viewType, context, itemtouch) }
    /**
     * 이벤트 페이지의 각 아이템 간 간격을 지정해주는 ItemDecoration 클래스
     *
     */
    class SpacingItemDecoration :
        RecyclerView.ItemDecoration() {
        /**
         * Every item gets 17dp on top. Items other than the last get 13dp below, so the gap
         * between items is 13 + 17 = 30dp, which matches the 30dp below the last item.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With no adapter attached, the offsets stay at zero.
            parent.adapter?.let { adapter ->
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    // 가장 마지막 아이템이라면
                    outRect.top = convertDpToPx(17)
                    outRect.bottom = convertDpToPx(30)
                } else {
                    // 마지막 아이템이 아니라면
                    outRect.top = convertDpToPx(17)
                    outRect.bottom = convertDpToPx(13)
                }
            }
        }
    }

    /**
     * 초기 세팅
     *
     */
    init {

        // ItemDecoration 초기화 (기존 항목 제거 후 새로 추가)
        while (eventPagerItemBinding.eventPagerRecycler.getItemDecorationCount() > 0) {
            eventPagerItemBinding.eventPagerRecycler.removeItemDecorationAt(0)
        }
        eventPagerItemBinding.eventPagerRecycler.addItemDecoration(SpacingItemDecoration())
        // The scroll-to-top button is bound to this list's scrolling.
        ApiUtil.getInstance().setScrollTopButton(eventPagerItemBinding.eventPagerRecycler, eventPagerItemBinding.eventPagerFab)

        // 레이아웃 매니저 초기화
        eventPagerItemBinding.eventPagerRecycler.setLayoutManager(LinearLayoutManager(context))
        // 어댑터 초기화
        eventPagerItemBinding.eventPagerRecycler.setAdapter(eventAdapter)
    }

    /**
     * 이벤트 리스트 빈 화면에 대해서 처리합니다.
     * 빈 화면인 경우 메시지 처리를 합니다.
     *
     * @param type 이벤트 리스트 빈 화면에서 처리할 메시지를 조절할 때 사용함(참여 중:0, 로또:1, 종료:그 외)
     * @param currentTotalCount 이벤트 페이지 각 카테고리에 따른 이벤트 리스트 개수(-1이면 응답 오류)
     *
     */
    fun updateEmptyState(type: Int, currentTotalCount: Int) {
        // Type 0 selects the in-progress message, 1 the lotto message, and any other value the
        // ended message. A count of -1 shows the response-error text for every type.
        when (type) {
            0 -> {
                if(currentTotalCount == -1) eventPagerItemBinding.titleView.setText(
                    GartevexApplication.getInstance().getStringResourceByName("response_data_not_response"))
                else eventPagerItemBinding.titleView.setText(
                    GartevexApplication.getInstance().getStringResourceByName("mypage_event_pager_progress_empty_text"))
            }
            1 -> {
                if(currentTotalCount == -1) eventPagerItemBinding.titleView.setText(
                    GartevexApplication.getInstance().getStringResourceByName("response_data_not_response"))
                else eventPagerItemBinding.titleView.setText(
                    GartevexApplication.getInstance().getStringResourceByName("mypage_event_pager_lotto_empty_text"))
            }
            else -> {
                if(currentTotalCount == -1) eventPagerItemBinding.titleView.setText(
                    GartevexApplication.getInstance().getStringResourceByName("response_data_not_response"))
                else eventPagerItemBinding.titleView.setText(
                    GartevexApplication.getInstance().getStringResourceByName("mypage_event_pager_end_empty_text"))
            }
        }

        // Visibility follows the adapter's current list, not currentTotalCount. A -1 count with
        // items already in the list keeps the list shown, so the adapter's list should be updated
        // before this is called.
        if (eventAdapter.getCurrentList().size == 0) {
            eventPagerItemBinding.contentsLayout.setVisibility(View.VISIBLE)
            eventPagerItemBinding.eventPagerRecycler.setVisibility(View.GONE)
        } else {
            eventPagerItemBinding.contentsLayout.setVisibility(View.GONE)
            eventPagerItemBinding.eventPagerRecycler.setVisibility(View.VISIBLE)
        }
    }
}
