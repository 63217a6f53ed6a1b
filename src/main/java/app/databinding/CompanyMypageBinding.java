/*
 * Binds the company my-page layout to a CompanyViewModel and one click listener. A 64-bit dirty
 * mask records what changed: 0x1 when the observed data LiveData reports a change, 0x2 for the
 * listener, 0x4 for the view model and 0x8 for a full invalidation. Setters and the LiveData
 * callback only set bits and request a rebind. executeBindings later takes the mask, clears it and
 * redoes only the parts whose bits are set. The constructor ends with invalidateAll so the first
 * pass applies text sizes, texts and the listener together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import company.CompanyViewModel;
import app.model.company.CompanyInfo;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class CompanyMypageBinding extends MypageCompanyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {

        VIEWS_WITH_IDS = new SparseIntArray();
        // These views have ids but no binding expressions. mapBindings stores them at indices 15
        // to 18 of the 19-slot array, and the constructor passes them on to the superclass.
        VIEWS_WITH_IDS.put(ViewIds.mypage_company_top_layout, 15);
        VIEWS_WITH_IDS.put(ViewIds.mypage_company_top_rect, 16);
        VIEWS_WITH_IDS.put(ViewIds.mypage_company_swipe_layout, 17);
        VIEWS_WITH_IDS.put(ViewIds.mypage_company_name_rect, 18);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public CompanyMypageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 19 views, indexed by
        // the slot numbers the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private CompanyMypageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots. Slot 0 holds the view model's data LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[16]
        );
        // mapBindings has already read the layout tags, so they are cleared here and these views
        // start with no tag.
        this.addressText.setTag(null);
        this.bizNumberText.setTag(null);
        this.arrowImage.setTag(null);
        this.cancelButton.setTag(null);
        this.ceoText.setTag(null);
        this.bottomLayout.setTag(null);
        this.companyText.setTag(null);
        this.dateText.setTag(null);
        this.editButton.setTag(null);
        this.emailText.setTag(null);
        this.footerText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.saveButton.setTag(null);
        this.teamText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with every writer of mDirtyFlags, so the check sees a complete update
        // from a setter or field callback.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. The 0x8 bit alone makes every branch of
            // executeBindings run, because 0xd, 0x8 and 0xa all contain it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<CompanyInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<CompanyInfo> ViewModelData, int fieldId) {
        // Field id 0 means the LiveData value as a whole changed. Returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The field is stored before the bit is set. executeBindings reads this.clickListener
        // after taking the mask, so it sees the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that the variable with id 110 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CompanyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared in one locked step. A change that arrives while the views
        // are updated sets fresh bits and is handled by the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String viewModelDataInfoName = null;
        java.lang.String viewModelDataInfoEmail = null;
        CompanyViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataInfoAddress = null;
        java.lang.String viewModelDataInfoCompany = null;
        java.lang.String viewModelDataInfoBizNumber = null;
        CompanyInfo viewModelDataInfo = null;
        androidx.lifecycle.LiveData viewModelData = null;
        java.lang.String viewModelDataInfoCeo = null;
        // 0xd combines a data change (0x1), a new view model (0x4) and full invalidation (0x8), so
        // a listener-only change (0x2) skips the read. Example: after setViewModel the mask is
        // 0x4, and 0x4 & 0xd = 0x4, so the data is re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
            // This runs even when viewModelData is null. Slot 0 then stops observing the previous
            // view model's LiveData when the view model is cleared or replaced.
            updateLiveDataRegistration(0, viewModelData);


            if (viewModelData != null) {
                // read viewModel.data.info
                viewModelDataInfo = (CompanyInfo) viewModelData.getValue();
            }


            // If the view model, its LiveData or the LiveData's value is null, all six strings
            // stay null and the text views below are set from null.
            if (viewModelDataInfo != null) {
                // read viewModel.data.info.name
                viewModelDataInfoName = viewModelDataInfo.getName();
                // read viewModel.data.info.ceo
                viewModelDataInfoCeo = viewModelDataInfo.getCeo();
                // read viewModel.data.info.bizNumber
                viewModelDataInfoBizNumber = viewModelDataInfo.getBizNumber();
                // read viewModel.data.info.address
                viewModelDataInfoAddress = viewModelDataInfo.getAddress();
                // read viewModel.data.info.company
                viewModelDataInfoCompany = viewModelDataInfo.getCompany();
                // read viewModel.data.info.email
                viewModelDataInfoEmail = viewModelDataInfo.getEmail();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on 0x8, so sizes are not reapplied when data or the listener changes.
            // teamText uses 16; the rest use 14.
            ViewUtils.reSizeTextSize(this.addressText, 14.f);
            ViewUtils.reSizeTextSize(this.bizNumberText, 14.f);
            ViewUtils.reSizeTextSize(this.cancelButton, 14.f);
            ViewUtils.reSizeTextSize(this.ceoText, 14.f);
            ViewUtils.reSizeTextSize(this.companyText, 14.f);
            ViewUtils.reSizeTextSize(this.dateText, 14.f);
            ViewUtils.reSizeTextSize(this.editButton, 14.f);
            ViewUtils.reSizeTextSize(this.emailText, 14.f);
            ViewUtils.reSizeTextSize(this.footerText, 14.f);
            ViewUtils.reSizeTextSize(this.nameText, 14.f);
            ViewUtils.reSizeTextSize(this.phoneText, 14.f);
            ViewUtils.reSizeTextSize(this.saveButton, 14.f);
            ViewUtils.reSizeTextSize(this.teamText, 16.f);
        }
        // This uses the same mask as the read block, so texts are written only when the strings
        // were just computed.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelDataInfoName);
            TextViewBindingAdapter.setText(this.cancelButton, viewModelDataInfoEmail);
            TextViewBindingAdapter.setText(this.companyText, viewModelDataInfoCompany);
            TextViewBindingAdapter.setText(this.editButton, viewModelDataInfoCeo);
            TextViewBindingAdapter.setText(this.footerText, viewModelDataInfoAddress);
            TextViewBindingAdapter.setText(this.phoneText, viewModelDataInfoBizNumber);
        }
        // 0xa is the listener bit plus full invalidation. A null listener is also applied, which
        // removes any earlier one from arrowImage.
        if ((dirtyFlags & 0xaL) != 0) {
            this.arrowImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewmodel == variableId) {
            setViewModel((CompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
