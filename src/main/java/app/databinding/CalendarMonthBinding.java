/*
 * Binds one week-of-month cell: a text label showing month and week numbers, colored by whether
 * the cell's week holds the schedule's selected date and by the selected flag. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the view properties whose inputs changed. Bit 0x10 from
 * invalidateAll forces every update, including the one-time text-size call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fensatra.gartevex.R;
import app.game.weekmonth.WeekOfMonth;
import app.home.schedule2.HomeScheduleViewModel;
import app.ui.util.ViewUtils;

public class CalendarMonthBinding extends HomeScheduleMonthOfWeekItemBinding  {

    /**
     * No included layouts and no id-only views, so each mapped view here has a bound value.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public CalendarMonthBinding(DataBindingComponent bindingComponent, View root) {

        // Maps the inflated tree into a 2-slot array: slot 0 is the root ConstraintLayout and slot
        // 1 the day label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }
    private CalendarMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields to the base, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        // Clears the tag used while mapping; executeBindings later stores the current day item in
        // this tag.
        this.dayText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidate, so the first pass applies every binding; this
        // also replaces the all-ones start value of the dirty bits.
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough, because the masks 0x17, 0x14,
                // 0x18 and 0x10 all include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setScheduleItem(HomeScheduleViewModel ScheduleItem) {
        // Bit 0x1 feeds only the containment test and the color (mask 0x17), not the label text.
        this.mScheduleItem = ScheduleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        // Bit 0x2 is part of mask 0x17 but not 0x14, so a selection change recolors the label and
        // leaves its text alone.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x8 reaches only the listener block (mask 0x18).
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setDayItem(WeekOfMonth DayItem) {
        // Bit 0x4 reaches both the text (mask 0x14) and the color (mask 0x17), since the date list
        // and the numbers all come from the day item.
        this.mDayItem = DayItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeScheduleViewModel scheduleItem = mScheduleItem;
        Boolean selected = mSelected;
        WeekOfMonth dayItem = mDayItem;
        View.OnClickListener clickListener = mClickListener;
        String dayTextValue = null;
        boolean groupContainsSchedule = false;
        int unscheduledColor = 0;
        int dayTextColor = 0;

        // Null inputs fall back: with no schedule item the selected date is null, and with no day
        // item the list is null and the week counts as not holding the schedule.
        if ((dirtyFlags & 0x17L) != 0) {
                String scheduleItemSelectedDate = null;
                ArrayList<String> dayItemDateList = null;

                if (scheduleItem != null) {
                    // read scheduleItem.selectedDate
                    scheduleItemSelectedDate = scheduleItem.getSelectedDate();
                }
                if (dayItem != null) {
                    // read dayItem.dateList
                    dayItemDateList = dayItem.getDateList();
                }

                if (dayItemDateList != null) {
                    // Uses ArrayList.contains, which compares with equals; e.g. list [d1, d2] with
                    // selected date d2 gives true, and a null selected date matches only a null
                    // entry.
                    groupContainsSchedule = dayItemDateList.contains(scheduleItemSelectedDate);
                }
            if((dirtyFlags & 0x17L) != 0) {
                if(groupContainsSchedule) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        // Of the two derived bits only 0x20 (date not in the list) is read later;
                        // it gates the selected-based color.
                        dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x14L) != 0) {
                int beforeMonth = 0;
                int beforeWeek = 0;
                // A missing day item leaves both numbers at 0, so the label shows 0 and 0 with the
                // unit strings rather than staying empty.
                if (dayItem != null) {
                    beforeMonth = dayItem.getMonth();
                    beforeWeek = dayItem.getWeek();
                }
                // e.g. "<month><calendar_month> <week><calendar_weekofmonth>"
                dayTextValue = "" + beforeMonth
                        + this.dayText.getResources().getString(R.string.calendar_month)
                        + " " + beforeWeek
                        + this.dayText.getResources().getString(R.string.calendar_weekofmonth);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // A null selected flag unboxes to false, which picks the grey color.
            boolean androidxDatabindingViewDataBindingSafeUnboxSelected1 = safeUnbox(selected);
            if((dirtyFlags & 0x20L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // days without a schedule are dark when selected, grey otherwise
            unscheduledColor = androidxDatabindingViewDataBindingSafeUnboxSelected1
                    ? getColorFromResource(this.dayText, R.color.color_222222)
                    : getColorFromResource(this.dayText, R.color.color_bbbbbb);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // A week holding the selected date always gets color_e11956 whatever the selected
            // flag; otherwise the color chosen above is used.
            dayTextColor = groupContainsSchedule ? getColorFromResource(this.dayText, R.color.color_e11956) : unscheduledColor;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidate, so the size is set once per invalidateAll, not on
            // each setter.
            ViewUtils.reSizeTextSize(this.dayText, 16.0f);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.dayText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.dayText, dayTextValue);
            // The label's tag now holds the current day item, taking the place of the tag cleared
            // in the constructor.
            this.dayText.setTag(dayItem);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.dayText.setTextColor(dayTextColor);
        }
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id names differ from the setters, e.g. isGameExist goes to setSelected; an unknown id
        // returns false and changes nothing.
        if (app.resources2.DataBindingIds.homescheduleViewModel == variableId) {
            setScheduleItem((HomeScheduleViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.isGameExist == variableId) {
            setSelected((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.weekOfMonthData == variableId) {
            setDayItem((WeekOfMonth) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
