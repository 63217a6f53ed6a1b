/*
 * Binds a HomeRecordViewModel to a screen that holds a refresh layout, a web-view area and two
 * included child bindings: an update header and a common error view. Setting the item, or a change
 * in its loading LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the flags and shows the update header only while loading is true. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to both child bindings, so the whole tree
 * rebinds and observes LiveData together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.homerecord.HomeRecordViewModel;
import app.res.LayoutRes;
import app.res.ViewIds;

public class HomeRecordBinding extends HomeRecordLayoutBinding {

    /**
     * Maps each view that holds an include to the child layout inside it. Index 1 holds the update
     * header, bound into slot 3, and index 2 holds the error layout, bound into slot 4, out of 7
     * slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, placed in slots 5 and 6 so mapBindings can
     * find them.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;
    private final CommonErrorBinding mboundView4;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"home_newupdate_layout"},
                new int[]{3},
                new int[]{LayoutRes.home_newupdate_layout});
        sIncludes.setIncludes(2,
                new String[]{"common_error_layout"},
                new int[]{4},
                new int[]{LayoutRes.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_record_refresh, 5);
        sViewsWithIds.put(ViewIds.home_record_webview_layout, 6);
    }

    public HomeRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (HomeNewupdateLayoutBinding) bindings[3]
                , (GartevexSwipeRefreshLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
        );
        this.networkErrorLayout.setTag(null);
        this.container.setTag(null);
        // Registering the included binding makes it part of this binding's rebind and lifecycle
        // handling.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView4 = (CommonErrorBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        // Comes after all views are tagged, so the root links back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x8 bit alone falls inside the 0xe mask, so every bound
            // value is recomputed on the next pass.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because executeBindings only forwards to them and does
        // not recompute their views.
        headerInclude.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUpdateModel((HomeNewupdateLayoutBinding) object, fieldId);
            case 1:
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUpdateModel(HomeNewupdateLayoutBinding UpdateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(HomeRecordViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeRecordViewModel item = mItem;
        int headerIncludeVisibility = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            Boolean modelLoadingGetValue = null;
            // read item.loading
            androidx.lifecycle.LiveData modelLoading = (item != null) ? item.getLoading() : null;
            // Registers item.loading under local id 1 on each recompute, so that changes to the
            // current item's LiveData reach onChangeModelLoading.
            updateLiveDataRegistration(1, modelLoading);

            // A missing item, a missing LiveData or a null value all unbox to false. Example: a
            // null item gives modelLoading null, then false, so the header is GONE; loading true
            // leaves the visibility at 0 (VISIBLE).
            boolean modelLoadingSafeUnbox = safeUnbox(
                    (modelLoading != null) ? (Boolean) modelLoading.getValue() : modelLoadingGetValue);
            if ((dirtyFlags & 0xeL) != 0) {
                if (modelLoadingSafeUnbox) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!modelLoadingSafeUnbox) {
                headerIncludeVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The visibility is set on the root of the included layout, not on a view of this
            // layout.
            this.headerInclude.getRoot().setVisibility(headerIncludeVisibility);
        }
        // Runs the children's pending bindings in the same pass, after this layout's own views are
        // set.
        executeBindingsOn(headerInclude);
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted. Any other id returns false, which tells the caller
        // the variable is unknown.
        if (app.resources2.DataBindingIds.homeRecordViewModel == variableId) {
            setItem((HomeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
