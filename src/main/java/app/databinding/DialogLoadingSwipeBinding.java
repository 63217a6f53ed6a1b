/*
 * Binds a layout with a root constraint layout and one swipe-refresh layout, and holds no data
 * variables. The constructor finds both views, clears the root's binding tag, tags the root with
 * this binding and marks it dirty. executeBindings then only clears the flag, because nothing here
 * writes to a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public class DialogLoadingSwipeBinding extends LoadingLayoutDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Maps the swipe-refresh view id to slot 1 of the two-slot array that mapBindings fills;
        // slot 0 is the root.
        viewIdMap.put(ViewIds.dialog_loading_swipe, 1);
    }

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows them to one bit.
     */
    private long dirtyFlags = -1L;

    public DialogLoadingSwipeBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, includedLayouts, viewIdMap));
    }
    private DialogLoadingSwipeBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (ConstraintLayout) bindings[0]
            , (GartevexSwipeRefreshLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
