/*
 * Binds a news item layout to a HomeNewsViewModel and a click listener, and watches two LiveData
 * sources so their changes rebind on their own. Setters and LiveData callbacks OR bits into
 * dirtyFlags: 0x1 for the title source, 0x2 for the visibility source, 0x4 for the listener, 0x8
 * for the view model and 0x10 for a full refresh. executeBindings takes and clears the bits and
 * re-reads both LiveData values when any bit in 0x1b is set. It hands both values together to
 * HomeModuleHelper for the content layout. Each such pass re-registers the sources under local ids
 * 0 and 1, which onFieldChange maps back to bits.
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
import androidx.lifecycle.LiveData;

import app.home2.HomeNewsViewModel;
import app.date.state.DateSelectionState;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import home.helper.HomeModuleHelper;

public class NewsInfomationBinding extends NewsInfomationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x10;
     * hasPendingBindings is true in either state.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout headerLayout;

    @NonNull
    private final ConstraintLayout contentLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.news_infomation_rect, 4);
    }

    public NewsInfomationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; the rect view is found by id at index 4 and the others by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NewsInfomationBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingComponents) {
        // The 2 is the number of observed fields, matching local ids 0 and 1 used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (ImageView) bindingComponents[2]
                , (ImageView) bindingComponents[4]
                , (TextView) bindingComponents[3]
        );

        this.headerLayout = (ConstraintLayout) bindingComponents[0];
        // Clearing the tags that mapBindings used keeps them from being read as binding tags
        // later.
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindingComponents[1];
        this.contentLayout.setTag(null);
        this.thumbImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside the 0x1b, 0x14 and 0x10 masks, so a full refresh reruns every block
            // of executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title source and
        // 1 for the visibility source. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the bit. Any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeNewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // A new view model can bring different LiveData sources, so 0x8 is part of the 0x1b
            // mask that re-reads and re-registers them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = this.clickListener;
        HomeNewsViewModel ViewModel = this.viewModel;
        String viewModelTitleGetValue = null;
        java.lang.Integer viewModelVisibilityGetValue = null;
        LiveData<java.lang.Integer> viewModelVisibility = null;
        DateSelectionState dateSelector = null;
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        LiveData<java.lang.String> ViewModelTitle = null;

        // 0x1b = 0x1 | 0x2 | 0x8 | 0x10, so a title change, visibility change, new view model or
        // full refresh re-reads both values. A lone listener change (0x4) skips this block and
        // leaves the registrations as they were.
        if ((dirtyFlags & 0x1bL) != 0) {


            if (ViewModel != null) {
                // The visibility source comes from getSortOrder and the title source from the date
                // selector; with a null view model both stay null.
                viewModelVisibility = ViewModel.getSortOrder();
                dateSelector = ViewModel.getDateSelector();
            }
            // Registering null drops any earlier observer on id 1, so a replaced or cleared view
            // model no longer triggers this binding.
            updateLiveDataRegistration(1, viewModelVisibility);


            if (viewModelVisibility != null) {
                viewModelVisibilityGetValue = viewModelVisibility.getValue();
            }
            if (dateSelector != null) {
                ViewModelTitle = dateSelector.getDateSource();
            }
            updateLiveDataRegistration(0, ViewModelTitle);


            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. An unset value
            // therefore passes a visible code instead of failing.
            viewModelVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelVisibilityGetValue);
            if (ViewModelTitle != null) {
                viewModelTitleGetValue = ViewModelTitle.getValue();
            }
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // Both values go into one call, so a change to either reruns it with the current value
            // of the other.
            HomeModuleHelper.homenewsinfomationvisible(this.contentLayout, viewModelVisibilityViewVISIBLEViewGONE, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 = new listener (0x4) or full refresh (0x10).
            this.thumbImage.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs on a full refresh only.
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.homeNewsViewModel == variableId) {
            setViewModel((HomeNewsViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
