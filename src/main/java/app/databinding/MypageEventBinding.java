/*
 * Binds a my-page event screen with a header image and title, a tab bar, a pager, a list and a
 * refresh layout. Only the header image's click listener and the title's text size are bound here.
 * Ten slots are mapped: slots 0 to 2 by binding tag and slots 3 to 9 by view id. A new click
 * handler sets bit 0x1, and invalidateAll sets 0x4.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import mypage.MypagePresenter;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MypageEventBinding extends MypageEventLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mypage_event_top_layout, 3);
        sViewsWithIds.put(ViewIds.mypage_event_top_rect, 4);
        sViewsWithIds.put(ViewIds.mypage_event_refresh, 5);
        sViewsWithIds.put(ViewIds.mypage_event_pager_divider, 6);
        sViewsWithIds.put(ViewIds.mypage_event_tab_layout, 7);
        sViewsWithIds.put(ViewIds.mypage_event_viewpager, 8);
        sViewsWithIds.put(ViewIds.mypage_event_recyclerview, 9);
    }

    public MypageEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MypageEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local observable slots, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (RecyclerView) bindings[9]
            , (GartevexSwipeRefreshLayout) bindings[5]
            , (TabLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.imageViewPrimary.setTag(null);
        this.textViewPrimary.setTag(null);
        this.layoutPrimary.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable MypagePresenter presenter) {
        // Only stores the presenter. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModel = presenter;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this observable binding, then schedules a pass in which
        // mask 0x5 applies the listener again.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setter that runs mid-pass from
        // losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        View.OnClickListener clickHandler = this.mClickHandler;



        // Mask 0x5 is the click bit or the full bit. A null handler removes the listener from the
        // header image.
        if((dirtyFlags & 0x5L) != 0) {

            this.imageViewPrimary.setOnClickListener(clickHandler);
        }
        // The title gets size 16 only on a full invalidation.
        if((dirtyFlags & 0x4L) != 0) {

            ViewUtils.reSizeTextSize(this.textViewPrimary, 16.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Both the viewModel and onclick ids are accepted, but only the click handler affects the
        // views.
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((MypagePresenter) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
