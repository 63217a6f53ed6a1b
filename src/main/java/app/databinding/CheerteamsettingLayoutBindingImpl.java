/*
 * Binds a screen layout that has a tab strip, a pager and a refresh area to a settings view model
 * and a click listener. Each setter stores its variable, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views that each set bit affects. The footer's visibility follows the model's
 * getFooterVisible() LiveData, which is registered as observed field 0, so a new value sets bit
 * 0x1 through onFieldChange and triggers another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.brimenix.BrimeNixSettingViewModel;
import com.fensatra.gartevex.R;
import app.ui.util.ViewUtils;

public class CheerteamsettingLayoutBindingImpl extends CheerteamsettingLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Held here rather than in the base class; it is taken from bindings index 3 and only gets a
     * text-size adjustment on a full pass.
     */
    private final TextView titleText3;

    // One bit per variable and observed field; set bits still have to be bound.
    private long mDirtyFlags = -1L;
    /**
     * Returns true while any bit is set, including the all-ones start value, so a binding that has
     * never executed reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is tested through mask 0xd, so a new model re-reads its footer LiveData and moves
     * the observer to it.
     */
    @Override
    public void setTabModel(BrimeNixSettingViewModel TabModel) {
        this.tabModel = TabModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of mask 0xa, which reapplies the listener to topImage and footerLayout.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in; 0x8 is in every mask tested by executeBindings, so the
     * next pass redoes all views, including the text sizes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only field id 0 counts as a change of the observed value; it sets 0x1, part of mask 0xd, so
     * only the footer visibility is recomputed, and returning true makes the framework request a
     * rebind.
     */
    private boolean onChangeLiveData(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets setters that run during this pass queue
            // their bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        Boolean liveDataValue = null;
        LiveData liveData = null;
        int footerLayoutVisibility = 0;
        BrimeNixSettingViewModel tabModel = this.tabModel;
        boolean footerVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read tabModel.getFooterVisible()
                    liveData = (tabModel != null) ? tabModel.getFooterVisible() : null;
                    // Registering again on each model or value change points the observer at the
                    // current model's LiveData, or drops it when the model is null.
                    updateLiveDataRegistration(0, liveData);


                    // read the current value of tabModel.getFooterVisible()
                    liveDataValue = (liveData != null) ? (Boolean) liveData.getValue() : null;
                    // A null model or a null value unboxes to false, so the footer stays GONE
                    // until the LiveData holds true.
                    footerVisible = ViewDataBinding.safeUnbox(liveDataValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(footerVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    footerLayoutVisibility = ((footerVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.topImage.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, 16.0f);
            ViewUtils.reSizeTextSize(this.titleText3, 22.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
    }

    public CheerteamsettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 12 views; indexes 5 to 11 come from the id table in the static
        // block, and the rest are the views the constructor casts and clears tags on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheerteamsettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[8]
            , (CoordinatorLayout) bindings[7]
            , (ViewPager2) bindings[11]
            , (GartevexSwipeRefreshLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.contentLayout.setTag(null);
        this.topImage.setTag(null);
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText3 = (TextView) bindings[3];
        this.titleText3.setTag(null);
        setRootTag(root);
        // Starts with a full pass pending so the first executeBindings initializes every view.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.cheerteamsetting_layout_top_layout, 5);
            sViewsWithIds.put(R.id.cheerteamsetting_layout_top_rect, 6);
            sViewsWithIds.put(R.id.cheerteamsetting_layout_coordnatorlayout, 7);
            sViewsWithIds.put(R.id.cheerteamsetting_layout_appbar, 8);
            sViewsWithIds.put(R.id.cheerteamsetting_layout_tab, 9);
            sViewsWithIds.put(R.id.cheerteamsetting_layout_refresh, 10);
            sViewsWithIds.put(R.id.cheerteamsetting_layout_pager, 11);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        if (app.resources2.DataBindingIds.brimeNixSettingViewModel == variableId) {
            setTabModel((BrimeNixSettingViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
