/*
 * Shows the title of the ShareHeader held in a LiveData of the WebViewModel and puts the click
 * listener on the back image. The header LiveData is observed as local field 0. A change to its
 * value arrives through onFieldChange and sets dirty bit 0x1, while the view model and listener
 * setters set bits 0x2 and 0x4. executeBindings takes and clears the bits under the lock and runs
 * each group whose mask matches, with bit 0x8 from invalidateAll covering all of them.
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

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.web.content.ShareHeader;
import web.WebViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WebActivityBinding extends WebViewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 receive views that have ids but no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.web_activity_top_layout, 3);
        sViewsWithIds.put(ViewIds.web_activity_top_rect, 4);
        sViewsWithIds.put(ViewIds.web_activity_content_layout, 5);
    }

    public WebActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 to 2 are the root, back image and title text, whose tags are
        // cleared below, and 3 to 5 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the header LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reruns every block, because it is part of both masks 0xb and 0xc as
                // well as its own 0x8 check.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header LiveData, and the cast matches what
                // updateLiveDataRegistration registers in executeBindings.
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<ShareHeader>) variable, variableId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<ShareHeader> ViewModelHeader, int fieldId) {
        // Only field id 0 marks the header dirty. Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xc block, so a new listener leaves the title as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xb, so a new view model makes the next pass re-read its
            // header, move the LiveData observation to it and reset the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means changes made during the pass set bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelHeader = null;
        WebViewModel ViewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String viewModelHeaderGetTitle = null;
        ShareHeader viewModelHeaderValue = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (ViewModel != null) {
                    // With a null view model viewModelHeader stays null, and the registration that
                    // follows then drops any observer on a previous header.
                    viewModelHeader = ViewModel.getShareHeader();
                }
                // observe the header as local field 0
                updateLiveDataRegistration(0, viewModelHeader);


                // The value is read after registering, so the title reflects the LiveData's
                // current value. A null header or a null value leaves the title null.
                if (viewModelHeader != null) {
                    viewModelHeaderValue = (ShareHeader) viewModelHeader.getValue();
                }


                if (viewModelHeaderValue != null) {
                    viewModelHeaderGetTitle = viewModelHeaderValue.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for bit 0x4 or 0x8. A setClickListener call alone gives 0x4, which matches 0xc
            // but not 0xb, so only this line runs and the title is not updated.
            this.backImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on a full invalidate, not when the header changes.
            ViewUtils.reSizeTextSize(this.titleText, 16.0F);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelHeaderGetTitle);
        }
    }
    // dirty flag: 0x1 header, 0x2 view model, 0x4 click listener, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the two known ids to the typed setters. Other ids return false, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.webActivityViewModel == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
