/*
 * Binds a schedule layout that includes a common error layout to a ScheduleAllViewModel, so a
 * network-error LiveData decides which of two containers is visible. The view model setter and the
 * LiveData callback set dirty bits under the instance lock; executeBindings snapshots them,
 * re-registers the LiveData, sets both visibilities and then runs the included error binding.
 * Lifecycle owner, invalidation and pending-binding checks are passed on to the included binding
 * so it updates together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.schedule.ScheduleAllViewModel;

public class ScheduleallLayoutBindingImpl extends ScheduleAllLayoutBinding {

    /**
     * Sized for the five binding slots; setIncludes says the view in slot 2 holds a
     * common_error_layout whose binding is stored in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2
            , new String[] {"common_error_layout"}
            , new int[] {3}
            , new int[] {LayoutRes.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        // The refresh layout has an id but no binding expression and takes slot 4.
        sViewsWithIds.put(ViewIds.scheduleall_refresh_layout, 4);
    }
    // one bit per observed LiveData and variable; -1 forces a full first bind
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included error layout, taken from slot 3.
     */
    private final CommonErrorBinding commonErrorLayout;

    public ScheduleallLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the network-error LiveData; bit 0x1 re-runs the visibility update.
     */
    private boolean onAgreeFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> AgreeFlag, int fieldId) {
        // 0: the whole LiveData changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work owed by the included binding counts as pending here too, since this binding drives
        // its execution.
        if (commonErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is inside the 0xd mask, so a full refresh re-reads the LiveData; the included
            // binding is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        commonErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAgreeFlagChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observers follow the same
        // lifecycle.
        commonErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // Stores the listener without setting a dirty bit or requesting a rebind, and setVariable
        // routes no id here.
        this.clickHandler = ClickHandler;
    }

    @Override
    public void setViewModel(ScheduleAllViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch the new view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScheduleAllViewModel viewModel = this.viewModel;
        // 0xd covers the LiveData bit 0x1, the view model bit 0x4 and the full-refresh bit 0x8.
        long viewModelDirty = dirtyFlags & 0xdL;
        int topLayoutVisibility = 0;
        int bottomLayoutVisibility;
        if (viewModelDirty != 0L) {
            androidx.lifecycle.LiveData viewModelAgreeFlag;
            if (viewModel != null) {
                viewModelAgreeFlag = viewModel.getNetworkError();
            } else {
                viewModelAgreeFlag = null;
            }
            // Points slot 0 at the current LiveData; a null view model clears the slot.
            updateLiveDataRegistration(0, viewModelAgreeFlag);
            // A null view model or value unboxes to false, the same as no error.
            boolean agreeFlag = ViewDataBinding.safeUnbox(viewModelAgreeFlag != null ? (Boolean) viewModelAgreeFlag.getValue() : null);
            if (viewModelDirty != 0L) {
                dirtyFlags |= agreeFlag ? 160L : 80L;
            }
            // Error true: bottomLayout GONE and topLayout keeps 0 (VISIBLE); error false:
            // bottomLayout VISIBLE and topLayout GONE.
            bottomLayoutVisibility = agreeFlag ? View.GONE : View.VISIBLE;
            if (!agreeFlag) {
                topLayoutVisibility = View.GONE;
            }
        } else {
            // Placeholder only; the same 0xd check below keeps it from being applied.
            bottomLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.topLayout.setVisibility(topLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        // The included binding runs its own pending work on every pass of this one.
        ViewDataBinding.executeBindingsOn(commonErrorLayout);
    }

    private ScheduleallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot observed.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (GartevexSwipeRefreshLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            );
        this.commonErrorLayout = (CommonErrorBinding) bindings[3];
        // Registers the included binding as a child so it is treated as part of this binding.
        setContainedBinding(this.commonErrorLayout);
        this.topLayout.setTag(null);
        this.listLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.scheduleAllViewModel == variableId) {
            setViewModel((ScheduleAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
