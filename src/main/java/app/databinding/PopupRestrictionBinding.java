/*
 * Binds the restriction popup layout to a ResultViewModel and a click listener, and observes the
 * view model's LiveData of RestrictionInfo. Each setter and the LiveData observer set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose bits are set. Bit 0x8, set by invalidateAll, forces the text sizing
 * and, being part of masks 0xb and 0xc, every other block too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;
import app.restriction.RestrictionInfo;
import app.ui.util.ViewUtils;
import app.viewmodel4.ResultViewModel;
import popup.PopupViewUtils;

public class PopupRestrictionBinding extends PopupdialogRestrictionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed at array indices 9 to 12,
        // which is why mapBindings sizes the array at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.popupdialog_restriction_main_layout, 9);
        sViewsWithIds.put(ViewIds.popupdialog_restriction_rect, 10);
        sViewsWithIds.put(ViewIds.popupdialog_restriction_scroll, 11);
        sViewsWithIds.put(ViewIds.popupdialog_restriction_info_layout, 12);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public PopupRestrictionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupRestrictionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[10]
            , (ScrollView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPrimary.setTag(null);
        this.textViewSecondary.setTag(null);
        this.textViewTertiary.setTag(null);
        this.textViewQuaternary.setTag(null);
        this.textViewQuinary.setTag(null);
        this.textViewSenary.setTag(null);
        this.textViewSeptenary.setTag(null);
        this.textViewOctonary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing, yet no work is lost: every mask in executeBindings
                // includes 0x8, so all blocks run on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unmatched ids return false. 123 and 110 are the same ids the two setters pass to
            // notifyPropertyChanged.
            if (123 == variableId) {
                setViewModel((ResultViewModel) variable);
            }
            else if (110 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 reaches only the 0xb blocks. For example, 0x2 & 0xb = 0x2 while 0x2 & 0xc =
            // 0, so the LiveData is re-read but the text sizes and the listener are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x4 matches only mask 0xc, since 0x4 & 0xb = 0, so a new listener is rebound
            // without re-reading the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<RestrictionInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change matters so that a rebind is scheduled; field
     * ids other than 0 are ignored.
     */
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<RestrictionInfo> ViewModelLiveData, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<RestrictionInfo> viewModelLiveData = null;
        String stringGetViewModelLiveDataGetValueGetReasonText = null;
        View.OnClickListener clickHandler = mClickHandler;
        RestrictionInfo viewModelLiveDataGetValue = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.liveData
                    viewModelLiveData = viewModel.getResult();
                }
                // Always re-registers slot 0, even with a null view model, which drops any earlier
                // LiveData subscription so a replaced view model no longer drives these views.
                updateLiveDataRegistration(0, viewModelLiveData);
                // read viewModel.liveData.getValue()
                viewModelLiveDataGetValue = (viewModelLiveData != null) ? viewModelLiveData.getValue() : null;


                // A null view model, LiveData or value leaves the reason text null, so
                // textViewQuinary is cleared rather than keeping its old text.
                if (viewModelLiveDataGetValue != null) {
                    // read viewModel.liveData.getValue().reasonText
                    stringGetViewModelLiveDataGetValueGetReasonText = viewModelLiveDataGetValue.getReasonText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when flag 0x8 is set, which happens at construction and on invalidateAll.
            ViewUtils.reSizeTextSize(this.textViewPrimary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewSecondary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewTertiary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewQuaternary, 12.0f);
            ViewUtils.reSizeTextSize(this.textViewQuinary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewSenary, 12.0f);
            ViewUtils.reSizeTextSize(this.textViewSeptenary, 18.0f);
            ViewUtils.reSizeTextSize(this.textViewOctonary, 12.0f);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.textViewPrimary.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives the whole RestrictionInfo, which may be null.
            PopupViewUtils.setrestrictionrange(this.textViewTertiary, viewModelLiveDataGetValue);
            TextViewBindingAdapter.setText(this.textViewQuinary, stringGetViewModelLiveDataGetValueGetReasonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag mapping end*/
}
