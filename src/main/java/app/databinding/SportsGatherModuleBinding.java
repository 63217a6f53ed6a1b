/*
 * Binds a sports gather home module: a clickable container tagged with the module, a title text
 * and colors taken from the module through HomeMatchBinder, and two included 162x97 thumbnail
 * bindings. The included bindings are observed fields 0 and 1, so their changes set bits 0x1 and
 * 0x2. invalidateAll and hasPendingBindings forward to them, and each executeBindings pass ends by
 * running theirs. Bits 0x4 and 0x8 come from the module and listener setters, and 0x10 from
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fensatra.gartevex.R;
import app.home4.HomeModule;
import app.ui.util.ViewUtils;
import app.home.match.HomeMatchBinder;

public class SportsGatherModuleBinding extends HomeModuleSportsGatherBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots; the layout at slot 5 includes home_thumb_162_97 twice, placed in slots 6 and
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, new String[]{"home_thumb_162_97", "home_thumb_162_97"}
            , new int[]{6, 7}, new int[]{R.layout.home_thumb_162_97, R.layout.home_thumb_162_97});
        sViewsWithIds = new SparseIntArray();
        // Five views are mapped by id only, at slots 8 to 12.
        sViewsWithIds.put(R.id.home_module_sports_gather_small_layout_center, 8);
        sViewsWithIds.put(R.id.home_module_sports_gather_rect, 9);
        sViewsWithIds.put(R.id.home_module_sports_gather_more_image, 10);
        sViewsWithIds.put(R.id.home_module_sports_gather_small_layout_rect, 11);
        sViewsWithIds.put(R.id.home_module_sports_gather_list, 12);
    }

    public SportsGatherModuleBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
                , sIncludes, sViewsWithIds));
    }
    private SportsGatherModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, one for each included thumbnail binding.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[12]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (HomeThumb162x97Binding) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[8]
                , (ImageView) bindings[11]
                , (HomeThumb162x97Binding) bindings[7]
                , (TextView) bindings[2]
                );
        this.sportsImage.setTag(null);
        this.sportsContainer.setTag(null);
        this.sportsTitle.setTag(null);
        this.sportsFooter.setTag(null);
        // Makes this binding the parent of the included one, so its rebind requests go through
        // this binding.
        setContainedBinding(sportsHeaderView);
        this.sportsBody.setTag(null);
        setContainedBinding(sportsFooterView);
        this.sportsCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets its own bit 0x10 and also invalidates both included bindings, so a full
                // refresh reaches them.
                mDirtyFlags = 0x10L;
        }
        sportsHeaderView.invalidateAll();
        sportsFooterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (sportsHeaderView.hasPendingBindings()) {
            return true;
        }
        if (sportsFooterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSportsItem(HomeModule SportsItem) {
        this.mSportsItem = SportsItem;
        synchronized(this) {
            // Bit 0x4 updates the title text, colors and tag (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 reaches only the container listener (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the header binding and case 1 the footer; any other field id is
                // ignored.
                return onChangeSportsHeaderView((HomeThumb162x97Binding) object, fieldId);
            case 1 :
                return onChangeSportsFooterView((HomeThumb162x97Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportsHeaderView(HomeThumb162x97Binding SportsHeaderView, int fieldId) {
        // Only field id 0 is handled here; it sets bit 0x1, and the footer method below sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSportsFooterView(HomeThumb162x97Binding SportsFooterView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModule sportsItem = mSportsItem;
        String sportsItemTitle = null;
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x14L) != 0) {

                // A null module leaves the title null, and that null is what the count view's text
                // is set from.
                if (sportsItem != null) {
                    // read sportsItem.title
                    sportsItemTitle = sportsItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.sportsContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // HomeMatchBinder gets the whole module, null included, for the image background and
            // the count view's text color.
            HomeMatchBinder.modulebackgroundcolor(this.sportsImage, sportsItem);
            this.sportsContainer.setTag(sportsItem);
            HomeMatchBinder.moduletitlecolor(this.sportsCount, sportsItem);
            // The module title goes into the sportsCount view; sportsTitle's text is not bound
            // here.
            TextViewBindingAdapter.setText(this.sportsCount, sportsItemTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ViewUtils.reSizeTextSize(this.sportsTitle, 12.0f);
            ViewUtils.reSizeTextSize(this.sportsCount, 18.0f);
            // Limits the module title shown in the count view to two lines.
            this.sportsCount.setMaxLines(2);
        }
        // Runs on every pass after this binding's own updates, whatever its bits; each included
        // binding then applies its own pending changes.
        ViewDataBinding.executeBindingsOn(sportsHeaderView);
        ViewDataBinding.executeBindingsOn(sportsFooterView);
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only homeData and onClick ids are handled; any other returns false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setSportsItem((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
