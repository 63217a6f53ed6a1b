/*
 * Binds a notice screen layout by mapping ten views from the inflated root, then attaching the
 * click handler to the icon and rescaling two text views on each rebind. Setters record what
 * changed in mDirtyFlags under the instance lock and request a rebind. executeBindings reads and
 * clears those bits in one locked step and applies only the matching view updates. The view model
 * is stored but drives no view update, so setting it marks nothing dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import notice.NoticeViewModel;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MypageNoticeBinding extends MypageNoticeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 4 to 9 are found by view id. Slots 0 to 3 are filled by mapBindings from views
        // outside this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.mypage_notice_top_layout, 4);
        viewsWithIds.put(ViewIds.mypage_notice_top_rect, 5);
        viewsWithIds.put(ViewIds.mypage_notice_refresh, 6);
        viewsWithIds.put(ViewIds.mypage_notice_recyclerview, 7);
        viewsWithIds.put(ViewIds.mypage_notice_fab, 8);
        viewsWithIds.put(ViewIds.mypage_notice_empty_layout, 9);
    }

    public MypageNoticeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 10-slot array, and the private
        // constructor casts each slot to the view type the superclass expects, so the slot count
        // and table indices must match the layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private MypageNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the number of observed fields, so onFieldChange is never reached with
        // a live field.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.noticeIcon.setTag(null);
        this.noticeTitle.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Marking everything dirty means the first pass applies the click listener and text sizes
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits, which is harmless because
                // the 0x5 mask in executeBindings also matches 0x4.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable NoticeViewModel viewModel) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 makes the next pass reattach the listener, and a null handler is stored as
            // is, clearing the icon's listener then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter running during the view updates
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // 0x5 matches a click handler change or a full rebind; for example after setClickHandler
        // alone the flags are 0x1, so only this block runs and the text sizes are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.noticeIcon.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.noticeTitle, 14.0F);
            ViewUtils.reSizeTextSize(this.emptyText, 16.0F);
        }
    }
    // 0x1: click handler changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // not accepted.
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((NoticeViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
