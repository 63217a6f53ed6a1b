/*
 * Binds one schedule date row from a MatchSummary. The date is shown with its dashes turned into
 * dots, and the whole summary goes to a ScheduleViews helper for the weekday text. setDateInfo
 * marks bit 0x1 and requests a rebind. executeBindings reads and clears the flags under the
 * instance lock, then updates both text views whenever the data bit or the full-rebind bit is set.
 * The date string setter only stores its value and drives no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import match.MatchSummary;
import app.res.ViewIds;
import app.homeschedule.ScheduleViews;
import app.ui.util.ViewUtils;

public class ScheduleDateInfoBinding extends ScheduleDateinfoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id; slots 0 to 2 are filled by mapBindings, and the root
        // container in slot 0 is kept in mboundView0 because the superclass takes no such view.
        viewsWithIds.put(ViewIds.schedule_date_info_item_rect, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScheduleDateInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ScheduleDateInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.weekText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDate(@Nullable java.lang.String date) {
        // Stores the value only; no flag is set and executeBindings never reads mDate.
        this.mDate = date;
    }

    @Override
    public void setDateInfo(@Nullable MatchSummary DateInfo) {
        this.mDateInfo = DateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchSummary dateInfo = mDateInfo;
        java.lang.String formattedDate = null;
        // 0x5 is the data bit or the full rebind; a null summary or null date leaves formattedDate
        // null, and the date view is then set with null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read dateInfo.getDate()
            java.lang.String rawDate = (dateInfo != null) ? dateInfo.getDate() : null;
            if (rawDate != null) {
                // read dateInfo.getDate().replace("-", ".")
                formattedDate = rawDate.replace("-", ".");
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.dateText, 16.0F);
            ViewUtils.reSizeTextSize(this.weekText, 16.0F);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formattedDate);
            // The helper gets the summary itself, possibly null, so the weekday formatting is
            // decided there.
            ScheduleViews.setscheduledayinfostring(this.weekText, dateInfo);
        }
    }
    // 0x1: dateInfo, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the matchData id is handled; other ids return false, so setDate is not reachable
        // through setVariable.
        if (app.resources2.DataBindingIds.matchData == variableId) {
            setDateInfo((MatchSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
