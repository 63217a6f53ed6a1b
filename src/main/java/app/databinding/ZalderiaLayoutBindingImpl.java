/*
 * Binds the Zalderia screen layout, mapping its list, refresh container, empty-state views and
 * header into typed fields. The only bound behaviour is a click listener on refreshIcon and a
 * fixed text size on emptyText. setViewModel only stores its argument in the viewModel field.
 * Dirty bits are 0x1 for the listener and 0x4 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import zalderia.ZaldeRiaViewModel;

public class ZalderiaLayoutBindingImpl extends ZaldeRiaLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from these ids; slots 0 to 2 from binding tags.
        sViewsWithIds.put(ViewIds.zalderia_layout_top_layout, 3);
        sViewsWithIds.put(ViewIds.zalderia_layout_top_rect, 4);
        sViewsWithIds.put(ViewIds.zalderia_layout_refresh, 5);
        sViewsWithIds.put(ViewIds.zalderia_layout_list, 6);
    }

    private long mDirtyFlags = -1L;

    public ZalderiaLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ZalderiaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.refreshIcon.setTag(null);
        // The three tag-mapped views get their binding tags cleared; the id-mapped views need none
        // cleared.
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks in executeBindings, so a refresh sets the listener and the text
            // size.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // A listener change sets only 0x1, so the next pass rewires refreshIcon without
            // resizing emptyText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ZaldeRiaViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x5 means listener or refresh; a null listener removes refreshIcon's click handling.
        if ((dirtyFlags & 0x5L) != 0) {
            this.refreshIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // emptyText is resized only on a full refresh, never on a listener change.
            ViewUtils.reSizeTextSize(this.emptyText, 17.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewModel == variableId) {
            // The ZaldeRiaViewModel is accepted under the viewModel id and stored without setting
            // a dirty bit or requesting a rebind.
            setViewModel((ZaldeRiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
