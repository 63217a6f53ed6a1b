package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;
import com.kizitonwose.calendarview.CalendarView;

import app.resources2.DataBindingIds;

/**
 * Binds the click handler of the calendar popup onto its close, previous, next and today views.
 * Dirty bits: 1 is the handler, 2 is a full refresh from invalidateAll.
 */
public class PopupCalendarBindingImpl extends PopupCalendarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popupcalendar_btn_today, 1);
        sViewsWithIds.put(R.id.popupcalendar_btn_back, 2);
        sViewsWithIds.put(R.id.popupcalendar_btn_next_month, 3);
        sViewsWithIds.put(R.id.month_text, 4);
        sViewsWithIds.put(R.id.scroll_container, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.week_layout, 9);
        sViewsWithIds.put(R.id.popupcalendar_btn_prev_month, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.year_text, 12);
        sViewsWithIds.put(R.id.week_day1_text, 13);
        sViewsWithIds.put(R.id.week_day2_text, 14);
        sViewsWithIds.put(R.id.week_day3_text, 15);
        sViewsWithIds.put(R.id.week_day4_text, 16);
        sViewsWithIds.put(R.id.week_day5_text, 17);
        sViewsWithIds.put(R.id.week_day6_text, 18);
    }

    private long mDirtyFlags = -1;

    public PopupCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PopupCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (CalendarView) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener handler = this.clickHandler;
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIcon.setOnClickListener(handler);
            this.prevButton.setOnClickListener(handler);
            this.nextButton.setOnClickListener(handler);
            this.dateText.setOnClickListener(handler);
        }
    }
}
