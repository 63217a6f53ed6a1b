/*
 * Wraps the calendar day item layout. The constructor maps the inflated view tree into a
 * seven-slot array, passes the six id-matched views to the base class and keeps the root itself.
 * No variables are bound, so the dirty flags only record that a pass is pending, and
 * executeBindings clears them without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CalendarDayItemBindingImpl extends CalendarDayItemBinding {

    
    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so the
        // six ids fill slots 1 to 6 and the array needs seven slots.
        sViewsWithIds.put(ViewIds.calendar_day_item_root, 1);
        sViewsWithIds.put(ViewIds.calendar_day_item_day, 2);
        sViewsWithIds.put(ViewIds.calendar_day_item_match_info_layout, 3);
        sViewsWithIds.put(ViewIds.calendar_day_item_match_image, 4);
        sViewsWithIds.put(ViewIds.calendar_day_item_match_count, 5);
        sViewsWithIds.put(ViewIds.calendar_day_item_select, 6);
    }
    
    /**
     * Every bit is set at construction, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    
    public CalendarDayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalendarDayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // The base class takes no root view, so the root from slot 0 is kept in this field. Its
        // tag is cleared, and setRootTag then records this binding on the root view.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; executeBindings never tests it
                // and only resets the flags.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this class holds no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
