/*
 * Sets one click handler on four views of the calendar popup and binds nothing else. A single
 * setter, reachable through two variable ids, stores the handler and marks bit 0x1, while
 * invalidateAll marks bit 0x2 as a full pass. After requestRebind the framework runs
 * executeBindings, which takes and clears those bits under the lock and sets the handler again
 * when either bit is present. No fields are observed, so only the setter and invalidateAll
 * schedule work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import com.kizitonwose.calendarview.CalendarView;
import app.res.LayoutRes;

/**
 * Binds popupcalendar: the back and previous/next month buttons and the month text take the click
 * handler; the today button (slot 4) takes the calendar row's, which CalendarPopupFragment sets.
 */
public class PopupCalendarBindingImpl extends PopupCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every view is found through the id map below.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slots 1 to 18 come from this map
        // and slot 0 is the root, which gives the array size of 19 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupcalendar_btn_today, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupcalendar_btn_back, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupcalendar_btn_next_month, 10);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.month_text, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.scroll_container, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.footer_layout, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.calendar_view, 7);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.header_layout, 8);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_layout, 9);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupcalendar_btn_prev_month, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.title_text, 11);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.year_text, 12);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_day1_text, 13);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_day2_text, 14);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_day3_text, 15);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_day4_text, 16);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_day5_text, 17);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.week_day6_text, 18);
    }

    public PopupCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopupCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which is why onFieldChange never has a
        // slot to handle. The 18 views are passed in slot order 1 to 18.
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
            , (TextView) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        // Attaches this binding to the root view so it can be found from it. invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x2 alone reaches every block in executeBindings,
            // so dropping a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true even before the constructor's invalidateAll, because the field starts
            // with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both click ids go to the same setter. Any other id returns false so the caller can tell
        // it was not handled, and a value of another type fails the cast.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.clickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The onClick id is announced even when the handler came in through the onclick id.
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener v_ClickHandler = this.clickHandler;
        // ClickHandler
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers the handler bit and the full pass. Example: after setClickHandler
            // the bits are 0x1, 0x1 & 0x3 is nonzero, and all four views get the handler. A null
            // handler is set as is and clears their listeners.
            this.closeIcon.setOnClickListener(v_ClickHandler);
            this.prevButton.setOnClickListener(v_ClickHandler);
            this.nextButton.setOnClickListener(v_ClickHandler);
            this.dateText.setOnClickListener(v_ClickHandler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null (full pass)
    flag mapping end*/
}
