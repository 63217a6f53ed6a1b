/*
 * Binds a HomeModule to a photo-group module made of two included child bindings, a photo top grid
 * and a view-all header, plus a title text and a group list. Setting the view model marks a dirty
 * bit and requests a rebind. executeBindings then writes the module title into moreText, hides it
 * unless the title is longer than one character, and forwards pending work to both children.
 * invalidateAll and hasPendingBindings cover the children as well, so the tree rebinds together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home4.HomeModule;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class SyroTecPhotoBinding extends HomeModuleSyroTecPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        // Slot 0, the root, includes the top grid in slot 2 and the view-all item in slot 3, out
        // of 6 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"photo_top_grid_layout", "viewall_item"},
                new int[]{2, 3},
                new int[]{LayoutRes.photo_top_grid_layout, LayoutRes.viewall_item});
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id: slot 4 and the group list in slot 5.
        sViewsWithIds.put(ViewIds.home_module_contents_group_photo_rect, 4);
        sViewsWithIds.put(ViewIds.home_module_contents_group_photo_group_list, 5);
    }

    public SyroTecPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SyroTecPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids, 0 and 1, handled in onFieldChange.
        super(bindingComponent, root, 2
                , (PhotoTopGridBinding) bindings[2]
                , (RecyclerView) bindings[5]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (ViewAllItemBinding) bindings[3]
        );
        setContainedBinding(this.titleLayout);
        this.moreText.setTag(null);
        setContainedBinding(this.header);
        // Unlike the other bindings in this package shown here, mboundView0 is the root taken from
        // slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, so both the title binding (mask 0x14) and the styling step (mask 0x10)
            // run on the next pass.
            mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((ViewAllItemBinding) object, fieldId);
            case 1:
                return onChangeTitleLayout((PhotoTopGridBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(ViewAllItemBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(PhotoTopGridBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeModule viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Only stores the listener. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mClickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModule viewModel = mViewModel;
        int moreTextVisibility = 0;
        String viewModelTitle = null;

        // 0x14 means the view model was set or the binding was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
            // read viewModel.title
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            int viewModelTitleLength = (viewModelTitle != null) ? viewModelTitle.length() : 0;
            // the title is shown only when it is longer than one character
            boolean viewModelTitleLongerThanOne = viewModelTitleLength > 1;
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModelTitleLongerThanOne) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: "A" has length 1, so moreText is GONE; "AB" keeps it visible; a null model
            // or title gives length 0 and GONE.
            if (!viewModelTitleLongerThanOne) {
                moreTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The text is written whether or not the view is hidden.
            TextViewBindingAdapter.setText(this.moreText, viewModelTitle);
            this.moreText.setVisibility(moreTextVisibility);
        }
        // Runs only on full invalidation: it resizes the moreText text to 18 and limits it to two
        // lines.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.reSizeTextSize(this.moreText, 18.0f);
            this.moreText.setMaxLines(2);
        }
        // The children run after this layout's own views, in the same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the homeData id is accepted; the click listener has no variable id here.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setViewModel((HomeModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
