/*
 * Binds the news exception photo layout to a click listener and a HomeNewsViewModel, and observes
 * that model's filterEnabled LiveData. Four dirty bits track the LiveData value (0x1), the
 * listener (0x2), the view model (0x4) and a full invalidate (0x8). executeBindings takes a
 * snapshot of the bits and, depending on the mask, re-reads the LiveData and re-registers its
 * observer, sets click listeners on the title and close image, and sizes the title text. It then
 * passes the filter value to ViewUtils.newsexceptionphotobg for the close image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

@SuppressWarnings("unchecked")
public class NewsExceptionPhotoBinding extends NewsExceptionPhotoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the rect view comes from an id lookup, in slot 3; slots 0 to 2 are tagged views.
        sViewsWithIds.put(ViewIds.news_exceptionphoto_rect, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewsExceptionPhotoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsExceptionPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which holds the filterEnabled LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.home2.HomeNewsViewModel viewModel) {
        // Replacing the view model raises 0x4, which falls under mask 0xd, so the next pass
        // re-subscribes to the new model's LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; calls for other slots report no change.
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the observed LiveData changes. It marks bit 0x1 and returns true, so the base
     * class requests a rebind.
     */
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        app.home2.HomeNewsViewModel viewModel = this.viewModel;
        // Both start as null, so a missing view model leaves the filter value null when it is
        // passed to the close image helper.
        java.lang.Boolean viewModelFilterEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFilterEnabled = null;

        // Mask 0xd is 0x8 | 0x4 | 0x1: a full pass, a new view model or a LiveData change. For
        // example, setClickListener alone leaves 0x2, and 0x2 & 0xd is 0, so the model is not
        // read.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getFilterEnabled()
                        viewModelFilterEnabled = viewModel.getFilterEnabled();
                    }
                    // Called even when the LiveData is null, so switching to a null view model
                    // drops the old observer in slot 0.
                    updateLiveDataRegistration(0, viewModelFilterEnabled);


                    if (viewModelFilterEnabled != null) {
                        // read viewModel.getFilterEnabled().getValue()
                        viewModelFilterEnabledGetValue = viewModelFilterEnabled.getValue();
                    }
        }
        // Mask 0xa is 0x8 | 0x2, so the listener is set on both views on a full pass or after
        // setClickListener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleText.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 12.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask 0xd as the read above, so the value passed here is always the one
            // just fetched, possibly null.
            app.ui.util.ViewUtils.newsexceptionphotobg(this.closeImage, viewModelFilterEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterEnabled
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.homeNewsViewModel == variableId) {
            setViewModel((app.home2.HomeNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
