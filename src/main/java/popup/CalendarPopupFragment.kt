/*
 * Runs a month-calendar popup in one of two modes, chosen by the view model's popupType. In
 * "schedule" mode, each month's match data comes from a YearMonthSelector in the layer params. In
 * any other mode, the range ends at a start month set from a month offset. onCreateView loads the
 * layer config into the view model, sizes the grid from the screen width, configures the calendar
 * and then moves to the current date. Header refreshes, nav clicks and month scrolls all move the
 * view model's currentDate and redraw the header. Day taps carry a yyyy-MM-dd tag and go to the
 * layer config's click listener.
 */
package popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.PopupCalendarBinding
import app.game.schedule.ScheduleCalendar
import app.res.ViewIds
import app.ui.util.ViewUtils
import app.ui2.YearMonthSelector
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import app.viewmodel4.PopupCalendarViewModel
import calendar3.YearMonth2
import com.fensatra.gartevex.application.GartevexApplication
import app.device.util.DisplayUtils
import display.ScreenInfo
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import schedule2.ScheduleDay

/**
 * 달력 팝업 Fragment
 * 스케줄 및 일반 달력 선택 지원
 */
class CalendarPopupFragment : BaseLayerDialogFragment(), View.OnClickListener {

    // ViewBinding
    private val popupcalendarBinding: PopupCalendarBinding by viewBinding(PopupCalendarBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    // ViewModel
    private val viewModel: PopupCalendarViewModel by lazy {
        // The view model is scoped to this fragment as its ViewModelStoreOwner, and the
        // saved-state factory lets it receive a SavedStateHandle.
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        )[PopupCalendarViewModel::class.java]
    }

    // 달력 크기
    private var gridWidth: Int = 0
    /**
     * Both widths are pixel values set once in setupCalendarLayout. updateDaySize reads gridWidth,
     * so it only gives a real size after that method has filled it in.
     */
    private var calendarWidth: Int = 0

    companion object {}

    /**
     * Closes any popup the current activity's layer fragment is showing before the base class
     * finishes readying this layer.
     */
    override fun onLayerReady() {
        // 현재 레이어의 팝업 닫기
        ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissPopup()
        super.onLayerReady()
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModel에 데이터 적용
        viewModel.releaseResources()
        // This runs before any view setup because the layout, calendar range, colours and header
        // below all read view model fields filled from the layer config.
        viewModel.applyPopupData(getLayerConfig())

        // Root View 설정
        popupcalendarBinding.getRoot().setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // 클릭 핸들러 설정
        popupcalendarBinding.setClickHandler(this)

        // 날짜 텍스트 클릭 리스너 설정
        popupcalendarBinding.monthText.setTag(viewModel.today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
        // The month label's tag holds today's date in the same yyyy-MM-dd form the day cells use,
        // so the shared click listener can read a date from either view.
        popupcalendarBinding.monthText.setOnClickListener(getLayerConfig()?.clickListener)

        // 캘린더 UI 설정
        setupCalendarLayout()
        // Layout sizing runs first, so the calendar view already has its day size when setup and
        // the first scroll happen.
        setupCalendar()

        // 초기 날짜로 이동
        resetToToday()

        return popupcalendarBinding.getRoot()
    }

    /**
     * 달력 레이아웃 초기 설정
     */
    private fun setupCalendarLayout() {
        // 달력 너비 조정 (화면의 약 93%, 최대 360dp)
        val dpCheck = (ScreenInfo.getinstance().width * 0.9333f).toInt()
        // The width is 93.33% of the screen, capped at 360dp. Example: on a 1080 px screen where
        // 360dp converts to 1080 px, 1080 × 0.9333 gives 1007, which is under the cap, so
        // calendarWidth is 1007.
        val dpLimit = DisplayUtils.convertDpToPx(360)

        calendarWidth = if (dpCheck >= dpLimit) {
            DisplayUtils.convertDpToPx(360)
        } else {
            (ScreenInfo.getinstance().width * 0.9333f).toInt()
        }

        // Header 너비 설정
        popupcalendarBinding.headerLayout.layoutParams.width = calendarWidth

        // gridWidth: 셀 전체 영역 너비 (7의 배수로 맞춤)
        var gridWidthTemp = calendarWidth
        gridWidthTemp = (gridWidthTemp * 0.94).toInt()
        // The grid takes 94% of the calendar width, rounded down to a multiple of 7 so seven
        // columns divide it exactly. Example: 1007 × 0.94 truncates to 946, and 946 − 946 % 7 =
        // 945.
        gridWidth = gridWidthTemp - (gridWidthTemp % 7)

        // scrollContainer(셀 영역) 너비 설정
        val gridLayoutParams = popupcalendarBinding.scrollContainer.layoutParams
        // The scroll container gets exactly the grid width, so the seven cells fill it with no
        // leftover pixels.
        gridLayoutParams.width = gridWidth

        // Footer 레이아웃 변경 시 스크롤 영역 높이 조정
        popupcalendarBinding.footerLayout.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            onCalendarLayoutChange(
                v, left, top,
                right, bottom,
                oldLeft, oldTop,
                oldRight, oldBottom
            )
        }

        // 셀 크기 업데이트
        updateDaySize()
    }

    /**
     * 셀 크기 업데이트
     * gridWidth를 7등분해서 각 셀 크기 결정
     */
    private fun updateDaySize() {
        // The integer division happens before the float conversion. With gridWidth 945, each cell
        // is 135 px wide and 135 / 45 × 66 = 198 px tall, a fixed 45:66 width-to-height ratio.
        val cellWidth = (gridWidth / 7).toFloat()

        // CalendarView에 셀 크기 설정
        popupcalendarBinding.calendarView.daySize = Size(cellWidth.toInt(), (cellWidth / 45 * 66).toInt())
    }

    /**
     * 달력 레이아웃 변경 처리
     */
    private fun onCalendarLayoutChange(
        view: View, left: Int, top: Int,
        right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        // Layout passes where the footer has no height yet are skipped. Otherwise the grid's
        // maximum height is what the screen leaves after the footer and status bar, e.g. 2400 −
        // 300 − 80 = 2020 px.
        if (view.height > 0) {
            // The cast requires the scroll container to sit directly in a ConstraintLayout.
            val layoutParams = popupcalendarBinding.scrollContainer.layoutParams as ConstraintLayout.LayoutParams
            // 화면 높이에서 footer 높이와 상태바 높이를 뺀 나머지를 스크롤 영역 높이로 설정
            layoutParams.matchConstraintMaxHeight = ScreenInfo.getinstance().height - view.height - ApiUtil.getInstance().getStatusBarHeight()
        }
    }

    /**
     * 오늘 날짜로 이동
     */
    private fun resetToToday() {
        viewModel.resetCurrentDate()
        // The header refresh also scrolls the calendar to whatever month the view model now holds.
        updateHeader()  // UI 업데이트
    }

    /**
     * 헤더 업데이트
     */
    private fun updateHeader() {
        // 날짜 텍스트 업데이트
        val currentDate = viewModel.currentDate
        val text = currentDate.year.toString() + "." +
                (if (currentDate.getMonthValue() < 10) "0" + currentDate.getMonthValue() else currentDate.getMonthValue())
        // The label is the year, a dot and a two-digit month, so month 3 is shown as "03".
        popupcalendarBinding.dateText.setText(text)

        // 버튼 활성화/비활성화 업데이트
        updateNavButtons()

        // 달력 이동
        popupcalendarBinding.calendarView.smoothScrollToMonth(viewModel.currentDate.yearMonth)
    }

    /**
     * 네비게이션 버튼 활성화/비활성화 업데이트
     * 조건에 따라 nextButton과 prevButton 활성화 제어
     */
    private fun updateNavButtons() {
        // In schedule mode the nav buttons follow the prev and next months stored in the current
        // month's data, where a year or month of -1 disables a button. If the month has no data,
        // both buttons keep their previous state.
        if (viewModel.popupType == "schedule") {
            // 스케줄 타입: 현재 월 데이터 확인
            val monthSchedule = findMonthSchedule(
                viewModel.currentDate.year,
                viewModel.currentDate.monthValue
            )

            if (monthSchedule != null) {
                if (monthSchedule!!.prev.year == -1 || monthSchedule.prev.month == -1) {
                    binding_disable(true)
                } else {
                    binding_disable(false)
                }

                if (monthSchedule.next.year == -1 || monthSchedule.next.month == -1) {
                    popupcalendarBinding.prevButton.isEnabled = false
                    popupcalendarBinding.prevButton.alpha = 0.4f
                } else {
                    popupcalendarBinding.prevButton.isEnabled = true
                    popupcalendarBinding.prevButton.alpha = 1f
                }
            }
        } else {
            // 그 외 타입: 날짜 범위 비교
            val startMonth = viewModel.startDate.with(TemporalAdjusters.firstDayOfMonth())
            val currentMonth = viewModel.currentDate.with(TemporalAdjusters.firstDayOfMonth())
            // Outside schedule mode only the prev button changes. It is disabled when the current
            // month's first day is on or after the start month's first day, and the next button is
            // left as it was.
            if (startMonth.isBefore(currentMonth) || startMonth.isEqual(currentMonth)) {
                popupcalendarBinding.prevButton.isEnabled = false
                popupcalendarBinding.prevButton.alpha = 0.4f
            } else {
                popupcalendarBinding.prevButton.isEnabled = true
                popupcalendarBinding.prevButton.alpha = 1f
            }
        }
    }

    /**
     * 스케줄 데이터에서 월별 데이터 찾기
     * layerConfig의 params에서 YearMonthSelector 확인
     */
    private fun findMonthSchedule(year: Int, month: Int): ScheduleCalendar? {
        var monthData: ScheduleCalendar? = null

        // Returns null when there is no layer config, no params, or the object under this key is
        // not a YearMonthSelector. Every caller treats null as "no data for that month".
        if (layerConfig != null && layerConfig!!.params != null) {
            val dataTransfer = layerConfig!!.params!!.get("schedule_data_transfer_interface")

            if (dataTransfer is YearMonthSelector) {
                monthData = dataTransfer.getMonthData(year, month)
            }
        }

        return monthData
    }

    /**
     * CalendarView 설정
     */
    private fun setupCalendar() {
        // 시작 날짜 설정
        viewModel.startDate = viewModel.currentDate.plusMonths(viewModel.monthOffset)

        // startDate is set just above because the non-schedule range ends at its month, so the
        // calendar cannot scroll past it. In schedule mode the range is instead 100 years on each
        // side of currentDate.
        if (viewModel.popupType == "schedule") {
            // 스케줄 타입: 앞뒤 100년 범위
            popupcalendarBinding.calendarView.setup(
                viewModel.currentDate.minusYears(100).yearMonth,
                viewModel.currentDate.plusYears(100).yearMonth,
                WeekFields.of(Locale.getDefault()).firstDayOfWeek
            )
        } else {
            // 그 외 타입: 과거 100년 ~ 마지막 날짜
            popupcalendarBinding.calendarView.setup(
                viewModel.currentDate.minusYears(100).yearMonth,
                viewModel.startDate.yearMonth,
                WeekFields.of(Locale.getDefault()).firstDayOfWeek
            )
        }

        // 선택 날짜 설정
        popupcalendarBinding.calendarView.scrollToMonth(viewModel.selectDay.yearMonth)

        // DayBinder 설정 (일자 UI 처리)
        popupcalendarBinding.calendarView.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View): DayViewHolder {
                return DayViewHolder(view)
            }

            // Every visible cell goes through this binder, including overflow days from
            // neighbouring months. Each branch sets the listener, colour and visibility both ways,
            // so a cell never keeps a value from the day it showed before.
            override fun bind(container: DayViewHolder, day: CalendarDay) {
                val dayText = container.dayText
                val dayRoot = container.dayRoot
                val selectImage = container.selectImage
                val matchInfoLayout = container.matchInfoLayout
                val matchCount = container.matchCount

                // 날짜 태그 설정 (클릭 식별용)
                dayRoot.tag = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                // 클릭 리스너 설정
                // 이번 달에만 클릭 리스너 설정, 그 외에는 제거
                when (day.owner) {
                    // Only days of the displayed month forward taps. Leading and trailing days
                    // from other months have their listener removed.
                    DayOwner.THIS_MONTH -> {
                        dayRoot.setOnClickListener(getLayerConfig()?.clickListener)
                    }

                    else -> dayRoot.setOnClickListener(null)
                }

                // 날짜 표시 설정
                val month =
                    "" + (if (day.date.monthValue < 10) ("0" + day.date.monthValue) else day.date.monthValue)
                val dayOfMonth =
                    "" + (if (day.date.dayOfMonth < 10) ("0" + day.date.dayOfMonth) else day.date.dayOfMonth)
                // The string is built zero-padded, so it compares equal to a ScheduleDay date in
                // yyyy-MM-dd form; day 5 of month 7 ends in "-07-05".
                val matchDay = day.date.year.toString() + "-" + month + "-" + dayOfMonth

                // 선택된 날짜 표시
                // 선택된 날은 핑크색(#e11956)
                if (day.date.isEqual(viewModel.selectDay)) {
                    // Selection wins over every other colour rule, because the schedule branch
                    // below checks the selection image's visibility before recolouring.
                    dayText.setTextColor(Color.parseColor("#e11956"))
                    selectImage.visibility = View.VISIBLE
                } else {
                    selectImage.visibility = View.GONE
                    when (day.owner) {
                        DayOwner.THIS_MONTH -> {
                            // 미래 날짜는 회색 처리
                            if (day.date.isAfter(viewModel.today)) {
                                // In the shown month, days after today are grey while earlier days
                                // and today are dark. Days from other months are always grey.
                                dayText.setTextColor(Color.parseColor("#D7D7D7"))
                            } else {
                                dayText.setTextColor(Color.parseColor("#222222"))
                            }
                        }

                        else -> dayText.setTextColor(Color.parseColor("#D7D7D7"))
                    }
                }

                // 스케줄 타입 추가 처리
                if (viewModel.popupType == "schedule") {
                    ViewUtils.reSizeTextSize(matchCount, 10f)
                    val monthSchedule =
                        findMonthSchedule(day.date.year, day.date.monthValue)

                    if (monthSchedule != null) {
                        // 해당 날짜에 매치가 있는지 확인
                        var selectData: ScheduleDay? = null
                        // Matching only happens for days of the shown month. Overflow cells never
                        // show a count, even when the schedule has games on that date.
                        for (gameData in monthSchedule.gameSchedule!!) {
                            if (day.owner == DayOwner.THIS_MONTH) {
                                if (gameData!!.date == matchDay) {
                                    selectData = gameData
                                    break
                                }
                            }
                        }

                        if (selectData != null) {
                            // 매치 있는 날 - 글자색 변경, 매치 정보 표시
                            if (selectImage.visibility != View.VISIBLE) {
                                dayText.setTextColor(Color.parseColor("#222222"))
                            }

                            matchInfoLayout.visibility = View.VISIBLE
                            // The count is the number of entries in that day's game list.
                            matchCount.text = "" + selectData.gameList!!.size
                        } else {
                            // 매치 없는 날 - 회색 처리
                            matchInfoLayout.visibility = View.GONE
                            if (selectImage.visibility != View.VISIBLE) {
                                dayText.setTextColor(Color.parseColor("#D7D7D7"))
                            }
                        }
                    } else {
                        // Without data for the month, every unselected day in schedule mode is
                        // grey and shows no match info.
                        matchInfoLayout.visibility = View.GONE
                        if (selectImage.visibility != View.VISIBLE) {
                            dayText.setTextColor(Color.parseColor("#D7D7D7"))
                        }
                    }
                }

                // 오늘 날짜 표시
                val setText: String?
                if (day.date.isEqual(viewModel.today)) {
                    // Today's cell shows the "today" string resource at size 12 instead of its
                    // number. Every other cell shows its plain day number at size 14.
                    ViewUtils.reSizeTextSize(dayText, 12f)
                    setText =
                        GartevexApplication.getInstance().getStringResourceByName("today")
                } else {
                    ViewUtils.reSizeTextSize(dayText, 14f)
                    setText = "" + day.day
                }

                dayText.text = setText
            }
        }

        // 월 스크롤 리스너 설정
        popupcalendarBinding.calendarView.monthScrollListener = object : Function1<CalendarMonth, Unit> {
            override fun invoke(month: CalendarMonth) {
                // A scroll sets currentDate to the first day of the newly shown month.
                // updateHeader then refreshes the label and buttons from that date.
                viewModel.currentDate = (month.yearMonth.atDay(1))
                updateHeader()

                // 스케줄 타입일 때 현재 월 갱신
                if (viewModel.popupType == "schedule") {
                    val date: YearMonth =
                        YearMonth.of(viewModel.currentDate.year, viewModel.currentDate.month)
                    // In schedule mode the shown month is rebound, so its cells redraw match
                    // counts from the current schedule data.
                    popupcalendarBinding.calendarView.notifyMonthChanged(date)
                }

                // 콜백 전달
                if (getLayerConfig() != null && getLayerConfig()!!.yearMonthCallback != null) {
                    val result = YearMonth2()
                    result.year = viewModel.currentDate.year
                    result.month = viewModel.currentDate.monthValue
                    // The listener gets a new YearMonth2 after each scroll, holding the year and
                    // the month number from 1 to 12.
                    getLayerConfig()!!.yearMonthCallback!!.onYearMonthSelected(result)
                }
            }
        }
    }

    /**
     * 클릭 이벤트 처리
     */
    override fun onClick(v: View?) {
        // Clicks are ignored while the current activity has touch disabled, and every accepted
        // click starts the touch delay before it is handled.
        if (ActivityStack.getInstance().currentActivity != null && !ActivityStack.getInstance()
                .currentActivity!!.isTouchEnabled()
        ) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        if (v != null) {
            val id = v.getId()

            if (id == ViewIds.popupcalendar_btn_back) {
                // 뒤로가기 버튼
                ActivityStack.getInstance().currentActivity?.currentLayerFragment
                    ?.dismissPopup()
            } else if (id == ViewIds.popupcalendar_btn_next_month) {
                // 다음 월 버튼
                if (viewModel.popupType == "schedule") {
                    val monthSchedule =
                        findMonthSchedule(viewModel.currentDate.year, viewModel.currentDate.monthValue)
                    if (monthSchedule != null) {
                        val monthsToMove =
                            (((monthSchedule.next.year - viewModel.currentDate.year) * 12) + (monthSchedule.next.month - viewModel.currentDate
                                .monthValue)).toLong()
                        if (findMonthSchedule(
                                monthSchedule.next.year,
                                monthSchedule.next.month
                            ) != null
                        ) {
                            moveMonthsForward(monthsToMove)
                            return
                        }
                    }
                    return
                }
                // Outside schedule mode each click moves exactly one month.
                moveMonthsForward(1)
            } else if (id == ViewIds.popupcalendar_btn_prev_month) {
                // 이전 월 버튼
                if (viewModel.popupType == "schedule") {
                    val monthSchedule =
                        findMonthSchedule(viewModel.currentDate.year, viewModel.currentDate.monthValue)
                    if (monthSchedule != null) {
                        val monthsToMove =
                            (((viewModel.currentDate.year - monthSchedule.prev.year) * 12) + (viewModel.currentDate.monthValue - monthSchedule.prev.month)).toLong()
                        if (findMonthSchedule(
                                monthSchedule.prev.year,
                                monthSchedule.prev.month
                            ) != null
                        ) {
                            moveMonthsBack(monthsToMove)
                        }
                    }
                    return
                }
                moveMonthsBack(1)
            }
        }
    }

    /**
     * viewModel의 moveMonthsForward 호출 후 UI 업데이트
     */
    private fun moveMonthsForward(months: Long) {
        // The view model changes currentDate first, so updateHeader reads the new month and
        // scrolls to it.
        viewModel.moveMonthsForward(months)
        updateHeader()  // UI 업데이트
    }

    /**
     * viewModel의 moveMonthsBack 호출 후 UI 업데이트
     */
    private fun moveMonthsBack(months: Long) {
        viewModel.moveMonthsBack(months)
        updateHeader()  // UI 업데이트
    }

    // The back-month button follows the month data; the forward one is set in updateNavButtons.
    private fun binding_disable(disable: Boolean) {
        // A disabled button is also dimmed to 40% opacity, and an enabled one is fully opaque.
        popupcalendarBinding.nextButton.isEnabled = !disable
        popupcalendarBinding.nextButton.alpha = if (disable) 0.4f else 1f
    }

    /**
     * 달력 일자 표시용 ViewHolder
     */
    class DayViewHolder(view: View) : ViewContainer(view) {
        // UI 요소들 (findViewById로 미리 캐싱)
        val dayText: TextView = view.findViewById<TextView>(ViewIds.calendar_day_item_day)!!
        /**
         * Like the lookup above, each of these is asserted non-null, so a day layout missing any
         * of these ids throws when its container is created.
         */
        val dayRoot: ConstraintLayout = view.findViewById<ConstraintLayout>(ViewIds.calendar_day_item_root)!!
        val selectImage: ImageView = view.findViewById<ImageView>(ViewIds.calendar_day_item_select)!!
        val matchCount: TextView = view.findViewById<TextView>(ViewIds.calendar_day_item_match_count)!!
        val matchInfoLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(ViewIds.calendar_day_item_match_info_layout)!!
    }
}
