/*
 * Concrete binding that maps the layout's views, including an included header binding and a
 * ViewPager2, and uses the Integer position variable to switch those views between two visibility
 * states. setPosition marks a dirty bit and requests a rebind. executeBindings later reads the
 * bits, applies visibility to the plain views and the header root, and then runs the header
 * binding. hasPendingBindings and invalidateAll also reach into the included header, so it stays
 * in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class VideoRecommendBinding extends VideoRecommendItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are eight binding slots. The root in slot 0 includes video_recommend_layout_item,
        // whose binding lands in slot 6.
        includes =new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"video_recommend_layout_item"}, new int[] {6}, new int[] {app.res.LayoutRes.video_recommend_layout_item});
        viewsWithIds =new SparseIntArray();
        // The pager is found by id rather than by tag and placed in slot 7.
        viewsWithIds.put(app.res.ViewIds.video_recommend_item_pager, 7);

    }
    // views
    @NonNull
    private final ImageView coverImage;

    private long dirtyFlags = 0xffffffffffffffffL;

    public VideoRecommendBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private VideoRecommendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed-field slot, which onFieldChange treats as the
        // included header.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.VideoRecommendLayoutItemBinding) bindings[6]
        );

        // The cover image sits in slot 2 and is held in a private field, so only this class
        // touches it.
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included header to this binding, so its rebind requests go through this one.
        setContainedBinding(headerInclude);
        setRootTag(root);

        // Replaces the all-ones initial mask with the invalidate-all flag and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header, and any other slot reports no change.
                return onViewModelChanged((app.databinding.VideoRecommendLayoutItemBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass recomputes every visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    private boolean onViewModelChanged(app.databinding.VideoRecommendLayoutItemBinding ViewModel, int fieldId) {
        // Only a whole-object change, field id 0, sets 0x1. No mask in executeBindings tests that
        // bit, so the pass it triggers only runs the header binding.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during the pass set fresh bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer selectedIndex = this.position;
        boolean ViewModelShowPager = false;
        int AppResourcesGoneGoneVISIBLEGONE = 0;
        int AppResourcesGoneVISIBLEVISIBLEINVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // read position == 0
            ViewModelShowPager = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                // These extra bits go onto the local copy only and are not read again in this
                // method.
                if(ViewModelShowPager) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read position == 0 ? View.GONE : View.VISIBLE
            AppResourcesGoneGoneVISIBLEGONE = ((ViewModelShowPager) ? (View.GONE) : (View.VISIBLE));
            // read position == 0 ? View.GONE : View.INVISIBLE
            AppResourcesGoneVISIBLEVISIBLEINVISIBLE = ((ViewModelShowPager) ? (View.GONE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // For example, position 0 hides all six views with GONE. Position 3 shows the cover,
            // thumbnail and both texts, and leaves the divider and header INVISIBLE, still taking
            // space.
            this.coverImage.setVisibility(AppResourcesGoneGoneVISIBLEGONE);
            this.thumbnail.setVisibility(AppResourcesGoneGoneVISIBLEGONE);
            this.titleText.setVisibility(AppResourcesGoneGoneVISIBLEGONE);
            this.subtitleText.setVisibility(AppResourcesGoneGoneVISIBLEGONE);
            this.divider.setVisibility(AppResourcesGoneVISIBLEVISIBLEINVISIBLE);
            this.headerInclude.getRoot().setVisibility(AppResourcesGoneVISIBLEVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Rounding and text sizing run only on a full invalidate, not on a position change.
            app.ui.util.ViewUtils.setroundrect(this.coverImage, "bottom", 8F);
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 12F);
        }
        // Always runs last, so the header's own dirty state is flushed in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerInclude);
    }
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): position
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An id equal to DataBindingIds.listSize is routed to setPosition, and the value must be
        // an Integer or null.
        if (app.resources2.DataBindingIds.listSize == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
