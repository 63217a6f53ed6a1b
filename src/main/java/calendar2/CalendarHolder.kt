/*
 * Shows one month as a horizontal strip of days in a RecyclerView, with a "yyyy.MM" label, two
 * arrow buttons and a button that opens a calendar popup. A DateSelectionState passed to bind
 * supplies the shown month (date), the chosen day as a "yyyy-MM-dd" string in dateSource, month
 * schedules and callbacks (stateInfo), and the mode in type. Each month change goes through
 * updateMonth, which sets the label, enables or disables the arrows, rebuilds the shared days list
 * and scrolls to the flagged day. Clicks and dateSource changes feed back into that path: writing
 * dateSource re-runs scrollToDate through the observer, and the flag on a single day
 * (CalendarDay.today) marks the chosen date. The list's scroll state is saved into the state
 * object so a later bind can restore it.
 */
package calendar2

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.calendar.CalendarDateAdapter
import app.date.state.DateSelectionState
import app.databinding.CalendarItemBinding
import app.debuglog.DebugLog
import app.game.schedule.ScheduleCalendar
import app.res.DrawableRes
import app.res.ViewIds
import app.ui2.YearMonthCallback
import calendar.CalendarDay
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import dialog.PopupBuilder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.CalendarPopupFragment
import schedule2.ScheduleDay
import display.ScreenInfo
import by.kirich1409.viewbindingdelegate.viewBinding

class CalendarHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val binding: CalendarItemBinding by viewBinding(CalendarItemBinding::class.java)

    private var changeMonthListener: YearMonthCallback? = null
    private val context: Context by lazy { itemView.context }
    /**
     * Computed once in Asia/Seoul time when the holder is created, so it stays fixed for the
     * holder's lifetime.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Seoul"))

    /**
     * The same list instance is handed to the adapter and mutated in place, so every change here
     * must be followed by a notify call on the adapter.
     */
    private val days = ArrayList<CalendarDay>()

    private val adapter: CalendarDateAdapter by lazy { CalendarDateAdapter(context, this, days) }
    /**
     * A placeholder in "news" mode that is used until bind supplies the real state.
     */
    private var holderData = DateSelectionState("news")
    private val snapHelper by lazy {
        GravitySnapHelper(Gravity.CENTER).also {
            it.setScrollMsPerInch(30f)
        }
    }

    /**
     * Never consumes a touch; it only reports to the current layer fragment whether the strip is
     * being dragged.
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    ActivityStack.instance.currentActivity?.currentLayerFragment?.onStatusChanged(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Passes true once the strip cannot scroll in one of the two directions, i.e.
                    // it is at its first or last day.
                    ActivityStack.instance.currentActivity?.currentLayerFragment?.onStatusChanged(!(rv.canScrollHorizontally(1) && rv.canScrollHorizontally(-1)))
                }
                else -> {
                    ActivityStack.instance.currentActivity?.currentLayerFragment?.onStatusChanged(true)
                }
            }
            // Returning false leaves all gestures to the RecyclerView itself.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Written by the item decoration on every offset pass and used to centre the end items.
     */
    private var halfItemWidth = 0f

    private fun updateMonth(monthMoveValue: Int, withScroll: Boolean) {
        // Zero-pads the month so the label reads, for example, "2024.03" for March 2024.
        val month = if (holderData.date.monthValue < 10) {
            "0${holderData.date.monthValue}"
        } else {
            "${holderData.date.monthValue}"
        }

        binding.dayLabel.text = "${holderData.date.year}.${month}"

        updateNavigationArrows()
        buildDays(monthMoveValue, withScroll)
    }

    /**
     * Runs after the property initialisers above it, so touchListener, halfItemWidth and days
     * already exist; dateObserver, declared further down, is not yet set, and setupRecyclerView
     * does not use it.
     */
    init {
        setupRecyclerView()
    }

    private fun notifyDateSelected(date: String) {
        holderData.stateInfo?.onValueChanged(date)
    }

    private fun notifyDateFocused(date: String) {
        holderData.stateInfo?.onFilterChanged(date)
    }

    /**
     * Moves the single today flag to the day with the given day-of-month and redraws the old and
     * new cells; it returns false when the flag was already on that day, or when no day matched
     * and none was flagged, so callers can ignore repeated taps.
     */
    private fun selectDay(day: Int): Boolean {
        var position = -1
        var positionPrev = -1

        days.forEach {
            if (it.today) {
                it.today = false
                positionPrev = days.indexOf(it)
            }
            if (day == it.day) {
                it.today = true
                position = days.indexOf(it)
            }
        }

        // Both positions are -1 when nothing matched and nothing was flagged, and this also
        // returns false.
        if (position == positionPrev) {
            return false
        }

        if (positionPrev != -1) {
            adapter.notifyItemChanged(positionPrev)
        }

        if (position != -1) {
            adapter.notifyItemChanged(position)
        }

        snapHelper.scrollToPosition(position)

        return true
    }

    /**
     * The observer has to come off the previous state's dateSource before the state is replaced,
     * or it would keep receiving that old state's dates.
     */
    fun bind(holderData: DateSelectionState, changeCalendarMonth: YearMonthCallback? = null, lifecycleOwner: LifecycleOwner) {
        this.holderData.dateSource?.removeObserver(dateObserver)
        this.holderData = holderData
        changeMonthListener = changeCalendarMonth

        DebugLog.logInfo("!!!!!!!! CALENDAR BIND")

        days.clear()

        // Removing the observer before adding it keeps it registered only once, even when the same
        // state is bound again.
        this.holderData.dateSource?.removeObserver(dateObserver)
        this.holderData.dateSource?.observe(lifecycleOwner, dateObserver)

        binding.setClickHandler(this)

        // With saved scroll state the strip is not scrolled to the flagged day; the saved position
        // is restored right after the days are built.
        updateMonth(0, this.holderData.parcelableState == null)

        this.holderData.parcelableState?.let {
            binding.eventList.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * Any new dateSource value, including those written by this class, scrolls the strip to that
     * date or rebuilds the month when the date is not in it.
     */
    private val dateObserver = Observer<String> {
        scrollToDate(it)
    }

    private fun updateNavigationArrows() {
        // In schedule mode the arrows follow the month's prev/next links, where a year or month of
        // -1 means there is no link. A missing prev link disables nextImage with a grey left
        // chevron, and a missing next link disables prevImage with a grey right chevron. Nothing
        // changes when no schedule is loaded for the month.
        if (holderData.type == "schedule") {
            val schedule = getSchedule(holderData.date.year, holderData.date.monthValue)

            schedule?.let {
                if ((it.prev.year == -1 || it.prev.month == -1)) {
                    binding.nextImage.isEnabled = false
                    binding.nextImage.setImageResource(DrawableRes.icon_24_chevron_left_gray_500)
                } else {
                    binding.nextImage.isEnabled = true
                    binding.nextImage.setImageResource(DrawableRes.icon_24_chevron_left_black)
                }

                if (it.next.year == -1 || it.next.month == -1) {
                    binding.prevImage.isEnabled = false
                    binding.prevImage.setImageResource(DrawableRes.icon_24_chevron_right_gray_500)
                } else {
                    binding.prevImage.isEnabled = true
                    binding.prevImage.setImageResource(DrawableRes.icon_24_chevron_right_black)
                }
            }
        } else {
            // Outside schedule mode only prevImage is updated. It is disabled when the shown month
            // is the current month or later. For example, with today in 2024-03, both 2024-03 and
            // 2024-04 disable it, while 2024-02 enables it.
            val firstMonthDay = today.with(TemporalAdjusters.firstDayOfMonth())

            val firstMonthDayToMove = holderData.date.with(TemporalAdjusters.firstDayOfMonth())

            if (firstMonthDay.isBefore(firstMonthDayToMove) || firstMonthDay.isEqual(firstMonthDayToMove)) {
                binding.prevImage.isEnabled = false
                binding.prevImage.setImageResource(DrawableRes.icon_24_chevron_right_gray_500)
            } else {
                binding.prevImage.isEnabled = true
                binding.prevImage.setImageResource(DrawableRes.icon_24_chevron_right_black)
            }
        }
    }

    /**
     * Sets dateSource to the first entry whose "yyyy-MM-dd" date falls in the given year and
     * month; given a reversed list, it picks the latest such entry. If none matches, nothing is
     * set.
     */
    private fun setFirstScheduleDate(findYear: Int, findMonth: Int, gameScheduleList: List<ScheduleDay>) {
        gameScheduleList.forEach { dayInfo ->
            if (dayInfo.date.split("-")[0].toInt() == findYear && dayInfo.date.split("-")[1].toInt() == findMonth) {
                holderData.dateSource?.value = dayInfo.date
                return
            }
        }
    }

    private fun getSchedule(year: Int, month: Int): ScheduleCalendar? = holderData.stateInfo?.getMonthData(year, month)

    private fun setupRecyclerView() {
        // Clears decorations from any earlier setup so the end padding is never added twice.
        while (binding.eventList.itemDecorationCount > 0) {
            binding.eventList.removeItemDecorationAt(0)
        }

        // Pads the first and last day so they can be snapped to the centre of the screen.
        binding.eventList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition: Int = parent.getChildAdapterPosition(view)

                // Before an item is measured its width is 0, so a width based on the screen is
                // used instead. On a 1080 px wide screen that gives 1080 / 360 * 22 = 66.
                halfItemWidth = if (view.width != 0) {
                    view.width / 2f
                } else {
                    ScreenInfo.getinstance().width / 360f * 22f
                }

                // Half the screen minus half an item puts the first or last day in the centre.
                // With a 1080 px screen and 66 px half-width, that is 540 - 66 = 474 px of
                // padding.
                if (itemPosition == 0) {
                    outRect.left = (ScreenInfo.getinstance().width / 2f - halfItemWidth).toInt()
                } else {
                    if (itemPosition == days.size - 1) {
                        outRect.right = (ScreenInfo.getinstance().width / 2f - halfItemWidth).toInt()
                    }
                }
            }
        })

        binding.eventList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.eventList.adapter = adapter

        binding.eventList.removeOnItemTouchListener(touchListener)
        binding.eventList.addOnItemTouchListener(touchListener)

        binding.eventList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Saved on every scroll so bind can restore the position and skip its own
                    // scroll.
                    holderData.parcelableState = recyclerView.layoutManager?.onSaveInstanceState()
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        )

        snapHelper.attachToRecyclerView(binding.eventList)
    }

    /**
     * Fills days with every date of the shown month, sets each day's selected and today flags,
     * then optionally scrolls. It scrolls to the flagged day if there is one. Otherwise it goes to
     * the first day when moving forward, and to the last day when moving back or staying
     * (monthMoveValue 0).
     */
    private fun buildDays(monthMoveValue: Int, withScroll: Boolean) {
        days.clear()

        val firstDay = holderData.date.with(TemporalAdjusters.firstDayOfMonth())
        val lastDay = holderData.date.with(TemporalAdjusters.lastDayOfMonth())

        val monthSchedule = getSchedule(holderData.date.year, holderData.date.monthValue)

        var todayPosition = -1

        // The range is inclusive, so a 31-day month gives i = 0..30, 31 entries.
        for (i in 0..lastDay.dayOfMonth - firstDay.dayOfMonth) {
            val currentDay = firstDay.plusDays(i.toLong())
            val day = CalendarDay()
            day.year = currentDay.year
            day.month = currentDay.monthValue
            day.day = currentDay.dayOfMonth
            // The ISO day of week: 1 is Monday and 7 is Sunday.
            day.dayIndex = currentDay.dayOfWeek.value

            // Days after today start with selected set to true; schedule mode may override this
            // below.
            if (currentDay.isAfter(today)) {
                day.selected = true
            } else if (currentDay.isEqual(today)) {
                holderData.dateSource?.value?.let {
                    day.today = try {
                        // For today's date an empty dateSource value counts as a match, so today
                        // is flagged when nothing has been chosen yet. A value that cannot be
                        // parsed leaves it unflagged.
                        if (it.isEmpty()) {
                            true
                        } else {
                            it.split("-")[0].toInt() == day.year && it.split("-")[1].toInt() == day.month && it.split("-")[2].toInt() == day.day
                        }
                    } catch (e: Exception) {
                        false
                    }
                }

                if (day.today) {
                    todayPosition = i
                }
            }

            // In schedule mode, selected is true only for days that have no entry in the month's
            // gameSchedule. It is built from the same "yyyy-MM-dd" form the schedule uses, e.g.
            // 2024-03-05.
            if (holderData.type == "schedule") {
                val month = if (day.month < 10) {
                    "0${day.month}"
                } else {
                    day.month.toString()
                }

                val dayN = if (day.day < 10) {
                    "0${day.day}"
                } else {
                    day.day.toString()
                }

                val date = "${day.year}-${month}-${dayN}"

                monthSchedule?.let { schedule ->
                    day.selected = schedule.gameSchedule.find { gameData ->
                        gameData.date == date
                    } == null
                } ?: kotlin.run {
                    // With no schedule loaded for the month, every day, including those after
                    // today, gets selected = false.
                    day.selected = false
                }
            }

            // Other days are flagged only by an exact year, month and day match with dateSource; a
            // malformed value clears the flag.
            if (!currentDay.isEqual(today)) {
                holderData.dateSource?.value?.let {
                    day.today = try {
                        it.split("-")[0].toInt() == day.year && it.split("-")[1].toInt() == day.month && it.split("-")[2].toInt() == day.day
                    } catch (e: Exception) {
                        false
                    }
                }
            }

            if (day.today) {
                todayPosition = i
            }

            days.add(day)
        }

        adapter.notifyDataSetChanged()

        // Scrolling happens only when asked for, because bind skips it when it will restore a
        // saved position instead.
        if (withScroll) {
            if (todayPosition != -1) {
                snapHelper.scrollToPosition(todayPosition)
            } else {
                if (monthMoveValue > 0) {
                    snapHelper.scrollToPosition(0)
                } else {
                    snapHelper.scrollToPosition(days.size - 1)
                }
            }
        }
    }

    private fun moveToPreviousMonth(value: Int) {
        // The plus/minus month arithmetic clamps the day-of-month, so 2024-03-31 minus one month
        // gives 2024-02-29.
        holderData.date = holderData.date.minusMonths(value.toLong())
        updateMonth(value * -1, true)
    }

    private fun moveToNextMonth(value: Int) {
        holderData.date = holderData.date.plusMonths(value.toLong())
        updateMonth(value, true)
    }

    private fun selectDate(date: LocalDate) {
        // Months are numbered as year * 12 + month so the difference crosses year boundaries.
        // Example: 2024-03 is 24291 and 2024-01 is 24289, so the difference is -2 and the view
        // moves back two months. A different month is rebuilt, and the flag then comes from
        // dateSource, which callers set beforehand.
        val currentMonth = (holderData.date.year * 12) + holderData.date.monthValue
        val selectMonth = (date.year * 12) + date.monthValue

        if (selectMonth == currentMonth) {
            selectDay(date.dayOfMonth)
        } else {
            val dateDiff = selectMonth - currentMonth

            if (dateDiff > 0) {
                moveToNextMonth(dateDiff)
            } else {
                moveToPreviousMonth(Math.abs(dateDiff))
            }
        }
    }

    fun setCalendarVisibility(status: Int) {
        binding.eventList.visibility = status
    }

    fun showCalendar(resetDate: Boolean) {
        binding.root.visibility = View.VISIBLE

        binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        if (resetDate) {
            // After 50 ms on the main thread, the date is re-read from the state's source and the
            // month is rebuilt.
            CoroutineScope(Dispatchers.Main).launch {
                delay(50L)
                reloadData()
            }
        }
    }

    override fun onClick(v: View?) {
        // Ignore clicks while the current activity blocks touches, otherwise start its touch delay.
        val currentActivity = ActivityStack.instance.currentActivity
        if (currentActivity != null && !currentActivity.isTouchEnabled) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()

        v?.let {
            when (it.id) {
                // In schedule mode the view jumps to the month in the next link, and only when
                // that month's schedule can be loaded. Through onValueChanged it reports the first
                // date of the week that holds that month's first game.
                ViewIds.calendar_btn_next_month -> {
                    if (holderData.type == "schedule") {
                        val schedule = getSchedule(holderData.date.year, holderData.date.monthValue)

                        schedule?.let { scheduleYm ->
                            val monthDiff = ((scheduleYm.next.year - holderData.date.year) * 12) + (scheduleYm.next.month - holderData.date.monthValue)
                            val nextSchedule = getSchedule(scheduleYm.next.year, scheduleYm.next.month)

                            nextSchedule?.let { nextSchedule ->
                                val gameDate = nextSchedule.gameSchedule.firstOrNull()

                                val gameWeek = gameDate?.weekOfMonth

                                val scheduleWeek = nextSchedule.weekOfMonthList.find { weekOfMonth -> weekOfMonth.month == gameWeek?.month && weekOfMonth.week == gameWeek?.week }

                                scheduleWeek?.let { weekOfMonth ->
                                    weekOfMonth.dateList.firstOrNull()?.let { day ->
                                        notifyDateSelected(day)
                                    }
                                }

                                // dateSource is set before the move, so the rebuild of the new
                                // month finds the chosen game date and flags it.
                                setFirstScheduleDate(scheduleYm.next.year, scheduleYm.next.month, nextSchedule.gameSchedule)
                                moveToNextMonth(monthDiff)
                            }
                        }
                    } else {
                        // Outside schedule mode, the view moves one month ahead, stores the first
                        // day as "yyyy-MM-01" and flags day 1.
                        moveToNextMonth(1)
                        holderData.dateSource?.value = holderData.date.with(TemporalAdjusters.firstDayOfMonth()).toString()
                        selectDay(holderData.date.with(TemporalAdjusters.firstDayOfMonth()).dayOfMonth)
                    }
                }

                ViewIds.calendar_btn_prev_month -> {
                    val currentDate = holderData.dateSource?.value?.let {
                        if (it.isNotEmpty()) {
                            try {
                                LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // In news or video mode, a chosen date later than today makes this button go
                    // back to today instead of changing month. Any exception on that path is
                    // ignored.
                    if ((holderData.type == "news" || holderData.type == "video") && currentDate != null && currentDate.isAfter(today)) {
                        try {
                            holderData.dateSource?.value = today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            selectDate(today)
                        } catch (e: Exception) {
                        }
                    } else {
                        if (holderData.type == "schedule") {
                            val schedule = getSchedule(holderData.date.year, holderData.date.monthValue)

                            schedule?.let { scheduleYm ->
                                val monthDiff = ((holderData.date.year - scheduleYm.prev.year) * 12) + (holderData.date.monthValue - scheduleYm.prev.month)
                                val prevSchedule = getSchedule(scheduleYm.prev.year, scheduleYm.prev.month)

                                prevSchedule?.let { prevSchedule ->
                                    val gameDate = prevSchedule.gameSchedule.lastOrNull()

                                    val gameWeek = gameDate?.weekOfMonth

                                    val scheduleWeek = prevSchedule.weekOfMonthList.find { weekOfMonth -> weekOfMonth.month == gameWeek?.month && weekOfMonth.week == gameWeek?.week }

                                    scheduleWeek?.let { weekOfMonth ->
                                        weekOfMonth.dateList.firstOrNull()?.let { day ->
                                            notifyDateSelected(day)
                                        }
                                    }

                                    // The reversed list makes setFirstScheduleDate pick the last
                                    // game of the previous month, matching the lastOrNull used for
                                    // the week above.
                                    setFirstScheduleDate(scheduleYm.prev.year, scheduleYm.prev.month, prevSchedule.gameSchedule.reversed())
                                    moveToPreviousMonth(monthDiff)
                                }
                            }
                        } else {
                            // The view moves back one month, stores that month's last day as
                            // "yyyy-MM-dd" and flags it.
                            moveToPreviousMonth(1)
                            holderData.dateSource?.value = holderData.date.with(TemporalAdjusters.lastDayOfMonth()).toString()
                            selectDay(holderData.date.with(TemporalAdjusters.lastDayOfMonth()).dayOfMonth)
                        }
                    }
                }

                ViewIds.calendar_btn_show_calendarpopup -> {
                    val dateValue = holderData.dateSource?.value

                    // The popup opens only when dateSource has a value. It receives the state's
                    // label, or the chosen date when the label is empty, plus this holder. In
                    // schedule mode it also gets the state's callbacks and the month listener.
                    dateValue?.let { selectedDay ->
                        val popupBuilder = PopupBuilder()
                        popupBuilder.setCalendarHolder(this)

                        popupBuilder.params.put("selectday", holderData.label.ifEmpty { selectedDay })
                        popupBuilder.params.put("type", holderData.type)

                        if (holderData.type == "schedule") {
                            holderData.stateInfo?.let {
                                popupBuilder.params.put("schedule_data_transfer_interface", it)
                            }

                            changeMonthListener?.let { listener ->
                                popupBuilder.setChangeMonthListener(listener)
                            }
                        }

                        val fragment = ActivityStack.instance.currentActivity?.currentLayerFragment

                        fragment?.showDialogPopup(CalendarPopupFragment::class.java, popupBuilder)
                    }
                }

                ViewIds.date_list_root -> {
                    it.tag?.let { tag ->
                        (tag as? CalendarDay)?.let { day ->
                            if (!selectDay(day.day)) {
                                return
                            }

                            val month = if (day.month < 10) {
                                "0${day.month}"
                            } else {
                                day.month.toString()
                            }

                            val dayN = if (day.day < 10) {
                                "0${day.day}"
                            } else {
                                day.day.toString()
                            }

                            // The day is sent in zero-padded form, e.g. year 2024, month 3, day 5
                            // gives "2024-03-05".
                            val date = "${day.year}-${month}-${dayN}"

                            notifyDateSelected(date)
                            holderData.dateSource?.value = date
                        }
                    }
                }

                ViewIds.popupcalendar_btn_today, ViewIds.calendar_day_item_root -> {
                    ActivityStack.instance.currentActivity?.currentLayerFragment?.dismissPopup()

                    it.tag?.let { date ->
                        if (date is String) {
                            // The tag must be a "yyyy-MM-dd" string.
                            val selectDate: LocalDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                            notifyDateSelected(date)
                            notifyDateFocused(date)
                            holderData.dateSource?.value = date
                            // selectDate either flags the day within the shown month or rebuilds
                            // the target month, and that rebuild flags the day through the
                            // dateSource value set just above.
                            selectDate(selectDate)
                        }
                    }
                }
            }
        }
    }

    fun hideCalendar() {
        binding.root.visibility = View.GONE
        // Zero width and height, together with GONE, keep the item from taking space; showCalendar
        // restores the size.
        binding.root.layoutParams.width = 0
        binding.root.layoutParams.height = 0
    }

    fun refresh() {
        updateMonth(0, true)
    }

    /**
     * The state's date is updated from its source first, so the rebuild can land on a different
     * month than refresh would.
     */
    fun reloadData() {
        holderData.updateDateFromSource()
        updateMonth(0, true)
    }

    private fun scrollToDate(date: String) {
        if (date.isNotEmpty()) {
            val ymdDate = date.split("-")

            // Values without three dash-separated parts are ignored, with no rebuild.
            if (ymdDate.size < 3) {
                return
            }

            for (day in days) {
                try {
                    if (day.year == ymdDate[0].toInt() && day.month == ymdDate[1].toInt() && day.day == ymdDate[2].toInt()) {
                        try {
                            snapHelper.scrollToPosition(days.indexOf(day))
                        } catch (e: Exception) {
                        }

                        return
                    }
                } catch (e: Exception) {
                    // A part that is not a number stops the search and falls through to the
                    // rebuild below.
                    break
                }
            }

            // No matching day in the shown month: rebuild it.
            refresh()
        }
    }
}
