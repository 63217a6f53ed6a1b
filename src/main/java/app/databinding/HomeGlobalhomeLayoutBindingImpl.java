package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListViewModel;
import app.res.LayoutRes;
import app.res.ViewIds;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

/**
 * Binds the global home screen (home_globalhome_layout): a swipe-refresh list, a floating button, an included new-update layout
 * and an included error layout. The dirty bits are 0x1 for the value observed at slot 0, 0x2 for
 * the new-update include, 0x4 for the view model and 0x8 for a full rebind. Bits 0x10 and 0x20
 * record which visibility branch was taken.
 */
public class HomeGlobalhomeLayoutBindingImpl extends ValtaVoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 to 2 are tagged views, 3 and 4 are the included bindings, and 5
        // to 7 are the views found by id. The size must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // This include sits inside view 1 and fills slot 3. The error include below sits inside
        // view 2 and fills slot 4.
        sIncludes.setIncludes(1, new String[] {"home_newupdate_layout"}, new int[] {3}, new int[] {LayoutRes.home_newupdate_layout});
        sIncludes.setIncludes(2, new String[] {"common_error_layout"}, new int[] {4}, new int[] {LayoutRes.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_globalhome_refresh, 5);
        sViewsWithIds.put(ViewIds.home_globalhome_list, 6);
        sViewsWithIds.put(ViewIds.home_globalhome_fab, 7);
    }
    private final ConstraintLayout mRoot;
    private final CommonErrorBinding mCommonErrorBinding;

    public HomeGlobalhomeLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeGlobalhomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the visibility value and 1 for the
        // new-update include.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (HomeNewupdateLayoutBinding) bindings[3]
            , (GartevexSwipeRefreshLayout) bindings[5]
            );
        // Tags set by the layout are only needed while mapBindings locates views, so they are
        // cleared afterwards.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.setContainedBinding(includedLoading);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.mCommonErrorBinding = (CommonErrorBinding) bindings[4];
        this.setContainedBinding(mCommonErrorBinding);
        setRootTag(root);
        // Full rebind, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under its lock. The included bindings are then asked
        // separately.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLoading.hasPendingBindings()) {
            return true;
        }
        if (mCommonErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 0x8 lies inside mask 0xd, so a full rebind also recomputes visibility.
            mDirtyFlags = 0x8L;
        }
        includedLoading.invalidateAll();
        mCommonErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 must match updateLiveDataRegistration(0, ...) in executeBindings. Slot 1 is the
        // new-update include.
        switch (localFieldId) {
            case 1 :
                return onChangeNewUpdateBinding((HomeNewupdateLayoutBinding) object, fieldId);
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewUpdateBinding(HomeNewupdateLayoutBinding ViewDataBinding, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLoading.setLifecycleOwner(lifecycleOwner);
        mCommonErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable ItemListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.newUpdateVisible
        androidx.lifecycle.LiveData<Boolean> viewModelNewUpdateVisible = null;
        // viewModel
        ItemListViewModel viewModel = this.mViewModel;
        // ViewDataBinding.safeUnbox(viewModel.newUpdateVisible value)
        boolean viewModelNewUpdateVisible_d0 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        int viewModelNewUpdateVisibleViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: the observed value, the view model or everything changed. A
        // change to the include alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewUpdateVisible = viewModel.getNewUpdateVisible();
            }
            // This also runs with null, so a registration left at slot 0 from an earlier view
            // model is dropped.
            updateLiveDataRegistration(0, viewModelNewUpdateVisible);

            // read ViewDataBinding.safeUnbox(viewModel.newUpdateVisible value)
            viewModelNewUpdateVisible_d0 = ViewDataBinding.safeUnbox(viewModelNewUpdateVisible != null ? viewModelNewUpdateVisible.getValue() : null);
            // Bits 0x10 and 0x20 are only recorded; nothing below reads them.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelNewUpdateVisible_d0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            viewModelNewUpdateVisibleViewVISIBLEViewGONE = ((viewModelNewUpdateVisible_d0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.includedLoading.getRoot().setVisibility(viewModelNewUpdateVisibleViewVISIBLEViewGONE);
        }
        // Included bindings run after this one on every pass. Each one does work only if its own
        // flags are set.
        ViewDataBinding.executeBindingsOn(includedLoading);
        ViewDataBinding.executeBindingsOn(mCommonErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((ItemListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
