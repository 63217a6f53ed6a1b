/*
 * Binds the schedule screen layout, which holds two child bindings (the toolbar and the error
 * layout) and one view-model variable. The only derived value is the toolbar's visibility, read
 * from the view model's dismissed LiveData. Invalidation, pending-binding checks, the lifecycle
 * owner and execution are all passed down to both child bindings so the whole tree updates
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.home.schedule2.ScreenState;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public class HomeScheduleFragmentBinding extends HomeScheduleLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: layouts included inside slots 1 and 2 are created into slots 3 and 4, and two
        // views looked up by id go to slots 5 and 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"home_newupdate_layout"}, new int[]{3}, new int[]{app.res.LayoutRes.home_newupdate_layout});
        sIncludes.setIncludes(2, new String[]{"common_error_layout"}, new int[]{4}, new int[]{app.res.LayoutRes.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.home_schedule_refresh, 5);
        sViewsWithIds.put(app.res.ViewIds.home_schedule_weblayout, 6);
    }

    @NonNull
    private final CommonErrorBinding mErrorLayout;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bits: 1 when the dismissed LiveData changed, 2 when the toolbar binding changed, 4 when the
     * view model was replaced, 8 for full invalidation.
     */
    private long mDirtyFlags;

    public HomeScheduleFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeScheduleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the dismissed LiveData and slot
        // 1 for the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (HomeNewupdateLayoutBinding) bindings[3], (GartevexSwipeRefreshLayout) bindings[5], (ConstraintLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.mErrorLayout = (CommonErrorBinding) bindings[4];
        // Registering the child lets this binding drive its pending bindings.
        setContainedBinding(this.mErrorLayout);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 marks a full rebind; each child keeps its own flags, so each is invalidated
            // separately.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.mErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (super.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.mErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ScreenState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // fieldId 0 means the whole observed object changed; any other id is ignored and
                // reports no change.
                changed = onChangeLiveDataFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = onChangeHomeNewUpdateLayout((HomeNewupdateLayoutBinding) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeLiveDataFlag(androidx.lifecycle.MutableLiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeHomeNewUpdateLayout(HomeNewupdateLayoutBinding homeNewupdateLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only through a lifecycle owner, so both children get the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScreenState viewModel2 = this.viewModel;
        int toolbarVisibility = 0;
        // 13 covers a changed dismissed value, a replaced view model or full invalidation.
        if ((13 & j) != 0) {
            Boolean noValue = null;
            androidx.lifecycle.LiveData viewModelDismissed = viewModel2 != null ? viewModel2.getDismissed() : null;
            // Registers slot 0 again on every pass, so a new view model's LiveData replaces the
            // old observer; a null view model clears the registration.
            updateLiveDataRegistration(0, viewModelDismissed);
            boolean viewModelDismissedGetValue = ViewDataBinding.safeUnbox(viewModelDismissed != null ? (Boolean) viewModelDismissed.getValue() : noValue);
            if ((13 & j) != 0) {
                if (viewModelDismissedGetValue) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            // The toolbar is GONE (8) unless dismissed is true. A null view model or null value
            // counts as false, so the toolbar starts hidden.
            if (!viewModelDismissedGetValue) {
                toolbarVisibility = 8;
            }
        }
        if ((13 & j) != 0) {
            this.toolbar.getRoot().setVisibility(toolbarVisibility);
        }
        // The children apply their own pending bindings after this binding's update.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mErrorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeScheduleViewModel is the only variable id accepted; a value of another type throws
        // ClassCastException.
        if (app.resources2.DataBindingIds.homeScheduleViewModel == variableId) {
            setViewModel((ScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
