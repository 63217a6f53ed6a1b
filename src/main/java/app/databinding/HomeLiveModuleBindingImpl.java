/*
 * Binds a click listener onto a home module header and applies a fixed title text size. The layout
 * yields seven collected views; slots 3 to 6 are located by view id through sViewsWithIds.
 * setClickListener sets bit 1 and invalidateAll sets bit 4. executeBindings applies the listener
 * when either bit is present (mask 5) and resizes the title only on bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeLiveModuleBindingImpl extends HomeModuleLiveBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are not listed here.
        sViewsWithIds.put(ViewIds.home_module_live_rect, 3);
        sViewsWithIds.put(ViewIds.home_module_live_title, 4);
        sViewsWithIds.put(ViewIds.home_module_live_more_icon, 5);
        sViewsWithIds.put(ViewIds.home_module_live_match_list, 6);
    }

    public HomeLiveModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeLiveModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (ConstraintLayout) bindings[1], (ImageView) bindings[5], (TextView) bindings[2], (View) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[4]);
        this.topLayout.setTag(null);
        this.titleText.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit; it also lies inside the listener mask 5, so a full
            // refresh reapplies the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;
        // Example: setClickListener alone gives flags 1; 5 & 1 is 1 so the listener is set, while
        // 1 & 4 is 0 and the title keeps its size.
        long listenerDirty = 5 & dirtyFlags;
        long layoutDirty = dirtyFlags & 4;
        if (listenerDirty != 0) {
            // Only the top layout receives the listener; passing null removes any listener set
            // before.
            this.topLayout.setOnClickListener(clickListener);
        }
        if (layoutDirty != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click listener variable is accepted; any other id returns false.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
