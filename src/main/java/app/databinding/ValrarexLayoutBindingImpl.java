/*
 * Binds a layout with a root constraint layout, a swipe-refresh layout and an inner constraint
 * layout. The item and click listener are stored on the binding, but no view is written from them;
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.valrarex.ValrarexItem;
import app.res.ViewIds;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public class ValrarexLayoutBindingImpl extends ValrarexLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The two ids fill slots 1 and 2 of the three-slot array; slot 0 is the root view.
        viewIdMap.put(ViewIds.valrarex_refresh_layout, 1);
        viewIdMap.put(ViewIds.valrarex_webview_layout, 2);
    }

    /**
     * Starts with all bits set, so the binding is pending until the constructor's invalidateAll
     * replaces them with 0x4.
     */
    private long dirtyFlags = -1L;

    public ValrarexLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }
    private ValrarexLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ConstraintLayout) bindings[0]
                , (GartevexSwipeRefreshLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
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
            dirtyFlags = 0x4L;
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
    public void setItem(@Nullable ValrarexItem item) {
        this.item = item;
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
