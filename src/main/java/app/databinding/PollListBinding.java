/*
 * Binds the poll list screen's header to a click listener. setClickListener, called directly or
 * through setVariable, stores the listener, marks bit 0x2 and requests a rebind; invalidateAll
 * marks bit 0x4. executeBindings copies and clears the flags, attaches the listener to the icon
 * when either bit is set, and applies the title text size only on a full refresh. The tab layout,
 * refresh layout and pager are handed to the base class but are not touched here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import poll.ui2.PollViewModel;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class PollListBinding extends PolllistLayoutBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-matched views take slots 3 to 8. Slot 0 is the root and slots 1 and 2 come from
        // binding tags, giving nine slots.
        sViewsWithIds.put(ViewIds.poll_list_top_layout, 3);
        sViewsWithIds.put(ViewIds.poll_list_top_rect, 4);
        sViewsWithIds.put(ViewIds.poll_list_pager_divider, 5);
        sViewsWithIds.put(ViewIds.poll_list_tab_layout, 6);
        sViewsWithIds.put(ViewIds.poll_list_refresh, 7);
        sViewsWithIds.put(ViewIds.poll_list_viewpager, 8);
    }
    
    private long mDirtyFlags = -1L;
    
    public PollListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PollListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the mapping tags on the three views bound through tags.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and passes both tests in executeBindings.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 test, so a listener change skips the text size.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setItem(PollViewModel Item) {
        // Stores the view model in the base field only: it sets no dirty bit, sends no
        // notification and requests no rebind. executeBindings does not read it.
        this.item = Item;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x6 covers a listener change or a full refresh. A null listener removes any listener set
        // earlier.
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setOnClickListener(clickListener);
        }
        // Runs on a full refresh only, passing size 16 to ViewUtils.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, 16.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClick id is accepted, through an unchecked cast. Every other id returns false
        // and changes nothing.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
