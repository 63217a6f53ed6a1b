/*
 * Binds the home schedule screen: a floating button image, two constraint layouts, a list, a
 * swipe-refresh layout, and an included error layout with its own binding. No view here takes a
 * value from the schedule model or the listener. The class keeps the nested error binding in step
 * by passing invalidation, pending checks, the lifecycle owner and binding execution down to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.home.schedule2.HomeScheduleViewModel;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public class HomeScheduleBinding extends HomeScheduleNativeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Six slots: the included error layout fills slot 2 inside the view at slot 1, slots 3 to
        // 5 come from the ids below, and slot 0 is the root.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1
                , new String[]{"common_error_layout"}
                , new int[]{2}
                , new int[]{LayoutRes.common_error_layout});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ViewIds.home_schedule_native_refresh, 3);
        viewIdMap.put(ViewIds.home_schedule_native_recycler, 4);
        viewIdMap.put(ViewIds.home_schedule_fab, 5);
    }

    @NonNull
    private final CommonErrorBinding errorBinding;

    private long dirtyFlags = -1L;

    public HomeScheduleBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }
    private HomeScheduleBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                 , (ImageView) bindings[5]
                 , (ConstraintLayout) bindings[1]
                 , (ConstraintLayout) bindings[0]
                 , (RecyclerView) bindings[4]
                 , (GartevexSwipeRefreshLayout) bindings[3]
        );
        this.scheduleLayout.setTag(null);
        this.emptyLayout.setTag(null);
        // Registering the included layout's binding as contained ties its rebinds to this one. It
        // must be assigned before invalidateAll below, which calls into it.
        this.errorBinding = (CommonErrorBinding) bindings[2];
        setContainedBinding(errorBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending when this binding has dirty bits or the nested error binding still has
        // its own.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a full rebind also refreshes the error layout.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int bindingComponent) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the nested error binding's work now, within this binding's pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorBinding);
    }

    @Override
    public void setSchedule(@Nullable HomeScheduleViewModel schedule) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // reads neither this nor the listener.
        this.schedule = schedule;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
