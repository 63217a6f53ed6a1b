/*
 * Binds a popup layout to a view model and a click handler. The handler goes onto an image view
 * that this class keeps itself, and the view model's loading LiveData drives a swipe-refresh
 * spinner. Bit 0x1 marks the view model or its loading value, 0x2 the handler and 0x4 a full pass.
 * executeBindings takes and clears the bits under the lock and sets the handler again on 0x2 or
 * 0x4. On 0x1 or 0x4 it registers the loading LiveData on observed slot 0 and copies its value
 * into the spinner, and a later loading change returns through onFieldChange as 0x1.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;
import app.viewmodel4.SportsPageViewModel;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

/**
 * Binds popupdialog_syrotec_select: the close button (popupdialog_syrotec_select_close, slot 6)
 * takes the click handler, and the pull-to-refresh spinner follows the view model's loading state.
 */
public class PopupZaltaRelBinding extends PopupdialogZaltaRelBinding {

    /**
     * This is the slot 6 view, held here rather than in the base class. It is assigned in the
     * constructor and only receives the click handler.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Views come from this id map by slot, and slot 0 is the root, passed to the
        // base as its layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.group_title, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.group_list, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.group_divider, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.group_refresh, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_syrotec_select_close, 6);
    }

    public PopupZaltaRelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupZaltaRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0, which updateLiveDataRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            , (GartevexSwipeRefreshLayout) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        // Schedules the first pass, which registers the loading LiveData and sets the handler from
        // the values already held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x4, which both masks in executeBindings include.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both click ids reach setClickHandler, and any other id returns false.
        if (app.resources2.DataBindingIds.syroTecViewModel == variableId) {
            setSyroTec((app.viewmodel4.SportsPageViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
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
    public void setSyroTec(@Nullable app.viewmodel4.SportsPageViewModel value) {
        this.mSyroTec = value;
        synchronized(this) {
            // Bit 0x1 reruns the loading block, which also moves the slot 0 observer to the new
            // view model's LiveData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.syroTecViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's loading LiveData: a change reruns the SyroTec block.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Any fieldId on slot 0 counts. Returning true makes the framework request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel4.SportsPageViewModel v_SyroTec = this.mSyroTec;
        android.view.View.OnClickListener v_ClickHandler = this.mClickHandler;
        // ClickHandler
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView6.setOnClickListener(v_ClickHandler);
        }
        // SyroTec
        if ((dirtyFlags & 0x5L) != 0) {
            // A null view model gives a null LiveData, and registering null on slot 0 drops the
            // previous observer.
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = v_SyroTec != null ? v_SyroTec.getLoading() : null;
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns a null LiveData or an unset value into false, so the spinner stops.
            // Example: bits 0x1 with loading true give 0x1 & 0x5 nonzero and setRefreshing(true),
            // while 0x1 & 0x6 is 0 and the handler is left alone.
            this.groupRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSyroTec
        flag 1 (0x2L): mClickHandler
        flag 2 (0x4L): null (full pass)
    flag mapping end*/
}
