/*
 * Concrete binding for a view-all button layout that attaches one click listener to itemLayout and
 * sets titleText's size through ViewUtils. Two dirty bits drive it: setClickListener sets 0x1 and
 * invalidateAll sets 0x2 for a full rebind. executeBindings takes and clears both under the lock
 * before writing to the views. The layout has no observable fields, so field changes never trigger
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ViewAllButtonBinding extends ViewAllItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The image has no binding expressions, so its view id maps to slot 3; slots 0 to 2 come
        // from views the layout marks for binding.
        sViewsWithIds.put(ViewIds.btn_viewall_image, 3);
    }

    public ViewAllButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ViewAllButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 matches the absence of any observable field registration.
        super(
                bindingComponent,
                view,
                0,
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2]
        );
        // Clears the binding tags once the views have been collected.
        itemLayout.setTag(null);
        titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is assigned rather than ORed, since a full rebind also covers the listener
            // bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int index2) {
        // With no observed fields there is nothing to mark, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 means a listener change or a full rebind reapplies the listener; a null
        // listener passed to setClickListener clears it from itemLayout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
        // The text size is applied only on a full rebind, never on a listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, (float) 12.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
