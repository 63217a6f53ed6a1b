/*
 * Renders the home schedule screen as one mixed list of MatchSummary rows, where each row's
 * getType() picks the view holder that is created. Binding also reads state from
 * HomeScheduleViewModel, such as the selected week and the schedule's leagueType. The adapter
 * keeps the league, calendar and month-of-week holders it creates or binds. Its public refresh and
 * visibility methods forward to those holders and do nothing until one exists.
 */
package app.home.schedule3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateTimeUtils
import app.home.schedule2.HomeScheduleViewModel
import app.res.LayoutRes
import app.schedule.ui.ScheduleDateInfoViewHolder
import app.schedule2.MatchViewHolder
import app.schedule3.ScheduleLeagueInfoViewHolder
import app.schedule4.ScheduleLeagueViewHolder
import app.footer.FooterViewHolder
import calendar2.CalendarHolder
import homeschedule.HomeScheduleMonthOfWeekListHolder
import app.dummy.DummyViewHolder
import match.MatchSummary
import placeholder.PlaceholderViewHolder
import app.ui2.YearMonthCallback
import ru.ScheduleInfoViewHolder

class ScheduleAdapter(
    private val context: Context,
    private val homeScheduleNativeViewModel: HomeScheduleViewModel,
    private val onClickListener: View.OnClickListener,
    private val lifecycleOwner: LifecycleOwner,
    private val onChangeCalendarMonth: YearMonthCallback
) :
    ListAdapter<MatchSummary, RecyclerView.ViewHolder>(ScheduleDiffCallback()) {

    /**
     * Captured in onCreateViewHolder, and only the latest instance is kept.
     */
    private var leagueHolder: ScheduleLeagueViewHolder? = null
    /**
     * Set on bind rather than on create, so the calendar methods below reach it only after it has
     * been bound once.
     */
    private var calendarHolder: CalendarHolder? = null
    private var monthOfWeekHolder: HomeScheduleMonthOfWeekListHolder? = null

    fun refreshMonthOfWeek() {
        monthOfWeekHolder?.changeItems()
    }

    fun updateLeagueSelection(newIndex: Int, prevIndex: Int) {
        leagueHolder?.updateItems(newIndex, prevIndex)
    }

    fun refreshCalendar() {
        calendarHolder?.refresh()
    }

    /**
     * A row's getType() value is used directly as its view type and matched against the numeric
     * cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].getType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CalendarHolder -> {
                // Remembered so refreshCalendar, refreshCalendarState and updateMonthlyVisibility
                // can reach it later.
                calendarHolder = holder
                holder.bind(homeScheduleNativeViewModel.savedState, onChangeCalendarMonth, lifecycleOwner)
                onCalendarBound()
            }
            is ScheduleInfoViewHolder -> holder.setItemClickListener(onClickListener)

            is ScheduleLeagueInfoViewHolder -> holder.bind(currentList[position])

            is ScheduleDateInfoViewHolder -> {
                val week = homeScheduleNativeViewModel.selectedWeek
                // An empty selectedWeek falls back to today's date in yyyy-MM-dd form.
                val date = if (week.isEmpty()) DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd") else week

                holder.bind(currentList[position], date)
            }

            is MatchViewHolder -> {
                val schedule = homeScheduleNativeViewModel.scheduleTypeLive.value
                // True only for a "weekly" schedule type. A null schedule counts as not weekly.
                val isWeek = schedule?.leagueType == "weekly"
                holder.bind(currentList[position], onClickListener, isWeek)
            }

            is HomeScheduleMonthOfWeekListHolder -> updateWeeklyVisibility()

            is FooterViewHolder -> holder.refreshAdapter()
        }
    }

    /**
     * Runs right after every calendar bind.
     */
    fun onCalendarBound() {}

    /**
     * When a league or month-of-week holder is created here, its field is overwritten, so the
     * field always points to the newest instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4002 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.home_schedule_league_recycler_item, parent, false)
                leagueHolder = ScheduleLeagueViewHolder(view, onClickListener, homeScheduleNativeViewModel)
                leagueHolder!!
            }

            1002 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.schedule_empty_item, parent, false)
                PlaceholderViewHolder(view)
            }

            1003 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.calendar_item, parent, false)
                CalendarHolder(view)
            }

            1004 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.schedule_infomation_item, parent, false)
                ScheduleInfoViewHolder(view)
            }

            6000 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.schedule_match_item, parent, false)
                MatchViewHolder(view)
            }

            6001 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.schedule_dateinfo_item, parent, false)
                ScheduleDateInfoViewHolder(view)
            }

            6002 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.schedule_leagueinfo_item, parent, false)
                ScheduleLeagueInfoViewHolder(view)
            }

            6003 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.home_schedule_monthofweek_recycler_item, parent, false)
                monthOfWeekHolder = HomeScheduleMonthOfWeekListHolder(view, onClickListener, homeScheduleNativeViewModel)
                monthOfWeekHolder!!
            }

            1007 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.footer_layout, parent, false)
                FooterViewHolder(view)
            }

            else -> {
                // Any type not listed above gets a dummy row instead of failing.
                val view = LayoutInflater.from(context).inflate(LayoutRes.dummy_item, parent, false)
                DummyViewHolder(view)
            }
        }
    }

    /**
     * Shows the calendar only for a "monthly" schedule type. Does nothing while the schedule or
     * the calendar holder is null.
     */
    fun updateMonthlyVisibility() {
        val schedule = homeScheduleNativeViewModel.scheduleTypeLive.value
        schedule?.let {
            calendarHolder?.setCalendarVisibility(if (it.leagueType == "monthly") View.VISIBLE else View.GONE)
        }
    }

    /**
     * Applies the same rule to the month-of-week row, using "weekly". Each bind of that row also
     * calls it, so the row's visibility follows the current schedule type.
     */
    fun updateWeeklyVisibility() {
        val schedule = homeScheduleNativeViewModel.scheduleTypeLive.value

        schedule?.let {
            monthOfWeekHolder?.setStatus(if (it.leagueType == "weekly") View.VISIBLE else View.GONE)
        }

    }

    fun refreshCalendarState() {
        calendarHolder?.reloadData()
    }

    class ScheduleDiffCallback : DiffUtil.ItemCallback<MatchSummary>() {
        override fun areContentsTheSame(oldItem: MatchSummary, newItem: MatchSummary): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: MatchSummary, newItem: MatchSummary): Boolean {
            // Both seq and type must match for two rows to count as the same item. A row whose
            // type changes is therefore removed and reinserted, which gives it a holder of the
            // right kind.
            return oldItem.seq == newItem.seq && newItem.getType() == oldItem.getType()
        }
    }
}
