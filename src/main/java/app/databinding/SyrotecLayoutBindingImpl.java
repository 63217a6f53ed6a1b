/*
 * Binds a screen holding a list, a swipe-refresh container and a title to a SyroTecViewModel and
 * one click handler. The setters record a bit and request a rebind. executeBindings then reads and
 * clears the bits under the lock, reregisters the title LiveData in slot 0 when the model or a
 * full rebind calls for it, and puts the same handler on two image views. The title is the only
 * observed value, so LiveData updates change nothing but that text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.syrotec.SyroTecViewModel;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

/**
 * Binding of syrotec_layout: the root (slot 0), the header (slot 1) and the views found by id. The
 * title shows the view model's title; the close and group-select buttons call the click handler.
 * Bits: 0x1 title changed, 0x2 view model, 0x4 click handler, 0x8 full invalidation.
 */
public class SyrotecLayoutBindingImpl extends SyrotecLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are views found by id. Together with the tagged layouts in slots 0 and 1,
        // they make the 9 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.syrotec_layout_btn_select_popup, 2);
        sViewsWithIds.put(ViewIds.syrotec_layout_top_rect, 3);
        sViewsWithIds.put(ViewIds.syrotec_layout_fab, 4);
        sViewsWithIds.put(ViewIds.syrotec_layout_list, 5);
        sViewsWithIds.put(ViewIds.syrotec_layout_swipe_refresh, 6);
        sViewsWithIds.put(ViewIds.syrotec_layout_title, 7);
        sViewsWithIds.put(ViewIds.syrotec_layout_btn_close, 8);
    }

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public SyrotecLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SyrotecLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observable slot, the title LiveData, which onFieldChange maps to bit 0x1.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (GartevexSwipeRefreshLayout) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[1]
        );
        // Clears the layout tags of the two tagged layouts, the ones mapBindings located without
        // an id.
        this.mItemLayout.setTag(null);
        this.mHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which is in both masks of executeBindings, so
            // the title and both listeners are all applied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((SyroTecViewModel) variable);
        } else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            // Any other id changes nothing and reports false.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SyroTecViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) of the title LiveData in slot 0 marks 0x1. Any
        // other notification is ignored and schedules no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock lets a setter that runs mid-bind mark the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SyroTecViewModel viewModel = mViewModel;
        View.OnClickListener clickHandler = mClickHandler;
        String title = null;
        // 0xb covers a title change, a new view model or a full rebind. A click-handler change
        // alone skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<String> titleData = viewModel != null ? viewModel.getTitle() : null;
            // Passing null when the view model is null removes the observer from the previous
            // title LiveData.
            updateLiveDataRegistration(0, titleData);
            title = titleData != null ? titleData.getValue() : null;
            // A missing model or an unset title passes null, which shows as empty text.
            TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc means only a new handler or a full rebind reattaches. Both views get the same
            // handler, and a null handler is passed on as is.
            this.mArrowImage.setOnClickListener(clickHandler);
            this.mIconImage.setOnClickListener(clickHandler);
        }
    }
}
