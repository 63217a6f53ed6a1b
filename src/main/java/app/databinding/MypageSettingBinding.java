/*
 * Binds the my-page settings layout to a MyPageViewModel and one click listener. Four LiveData
 * values from the view model occupy observed slots 0 to 3, each with its own dirty bit from 0x1 to
 * 0x8. The listener uses 0x10, the view model 0x20 and full invalidation 0x40. When a LiveData
 * reports a change only its bit is set, so executeBindings re-reads that single value and updates
 * only the views it feeds. The login-status value drives three rows' visibility, the start page
 * and version strings fill two text views, and the update-required flag is handed to
 * MypageBindings for versionText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import mypage.MyPageViewModel;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.withdraw.binding.MypageBindings;

public class MypageSettingBinding extends MypageSettingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {

        VIEWS_WITH_IDS = new SparseIntArray();
        // These ten ids have no expressions. mapBindings puts them in slots 17 to 26 of the
        // 27-slot array.
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_top_layout, 17);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_top_rect, 18);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_startpage_btn_more, 19);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_startpage_bot_line, 20);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_push_alarm_bot_line, 21);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_marketing_alarm_bot_line, 22);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_media_auto_play_bot_line, 23);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_version_image_more, 24);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_version_bot_line, 25);
        VIEWS_WITH_IDS.put(ViewIds.mypage_setting_logout_bot_line, 26);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 5 is not taken by the superclass constructor, so it is kept here. It is assigned after
     * super returns and before its tag is cleared.
     */
    private final android.widget.TextView titleText;

    public MypageSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_WITH_IDS));
    }

    private MypageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching the four onFieldChange cases and the
        // four updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );
        this.helpLayout.setTag(null);
        this.helpText.setTag(null);
        this.infoLayout.setTag(null);
        this.infoText.setTag(null);
        this.vibrateLayout.setTag(null);
        this.vibrateText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.logoutText.setTag(null);
        this.nightLayout.setTag(null);
        this.nightText.setTag(null);
        this.profileImage.setTag(null);
        this.profileLayout.setTag(null);
        this.pushLayout.setTag(null);
        this.pushText.setTag(null);
        this.soundLayout.setTag(null);
        this.soundText.setTag(null);
        this.versionText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask executeBindings tests (0x6f, 0x61, 0x62, 0x64, 0x68,
            // 0x40, 0x50). A full invalidation therefore re-reads all four values and reapplies
            // every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPushEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStartPage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMarketing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPushEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPushEnabled, int fieldId) {
        // Field id 0 means the value changed. Only 0x1 is set, so the next pass touches just the
        // three rows whose visibility depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartPage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartPage, int fieldId) {
        // Sets only 0x2, so the next pass re-reads the start page and rewrites titleText alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelMarketing, int fieldId) {
        // Sets only 0x4, so the next pass re-reads the update-required state and reapplies
        // versionText alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVersion, int fieldId) {
        // Sets only 0x8, so the next pass re-formats the version string and rewrites helpText
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 lies in all four read masks, so every LiveData is fetched again from the new
            // view model and re-registered in its slot.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // 0x10 appears only in the 0x50 mask, so a listener change does not re-read any
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step. Changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPushEnabledViewModelGONEVISIBLE = 0;
        int viewModelPushEnabledViewModelGONEVISIBLE1 = 0;
        int viewModelPushEnabledViewModelGONEVISIBLE2 = 0;
        boolean viewModelMarketingViewModel = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean viewModelPushEnabled = null;
        MyPageViewModel viewModel = this.viewModel;
        java.lang.String viewModelStartPage = null;
        java.lang.String viewModelVersionResourcesGetStringSettingVersionTxtTitleViewModelVersion = null;
        java.lang.String viewModelVersion = null;
        java.lang.String viewModelVersionResourcesGetStringSettingVersionTxtTitleViewModelVersion1 = null;
        androidx.lifecycle.LiveData viewModelPushEnabled1 = null;
        java.lang.Boolean viewModelMarketing = null;
        androidx.lifecycle.LiveData viewModelMarketing1 = null;
        androidx.lifecycle.LiveData viewModelVersion1 = null;
        androidx.lifecycle.LiveData viewModelVersion2 = null;
        // 0x6f covers every bit except the listener's. Each inner block narrows this to its own
        // LiveData bit plus 0x20 and 0x40.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pushEnabled
                        viewModelPushEnabled1 = viewModel.getLoginStatus();
                    }
                // Registering null when the view model is null stops observing the LiveData
                // previously held in slot 0.
                updateLiveDataRegistration(0, viewModelPushEnabled1);


                if (viewModelPushEnabled1 != null) {
                    // read viewModel.pushEnabled.getValue()
                    viewModelPushEnabled = (java.lang.Boolean) viewModelPushEnabled1.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.pushEnabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelPushEnabledViewModelGONEVISIBLE = ((ViewDataBinding.safeUnbox(viewModelPushEnabled)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null or false value unboxes to false and gives GONE, and true gives VISIBLE.
                // The same result is copied to three variables, one per row set below.
                viewModelPushEnabledViewModelGONEVISIBLE2 = viewModelPushEnabledViewModelGONEVISIBLE;
                viewModelPushEnabledViewModelGONEVISIBLE1 = viewModelPushEnabledViewModelGONEVISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startPage
                        viewModelVersion2 = viewModel.getStartPage();
                    }
                // Slot 1 now observes the start-page LiveData from the current view model, or
                // nothing if there is none.
                updateLiveDataRegistration(1, viewModelVersion2);


                if (viewModelVersion2 != null) {
                    // read viewModel.startPage.getValue()
                    viewModelStartPage = (java.lang.String) viewModelVersion2.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketing
                        viewModelMarketing1 = viewModel.getUpdateRequiredState();
                    }
                // Slot 2 now observes the update-required LiveData. A missing LiveData or a null
                // value becomes false through safeUnbox.
                updateLiveDataRegistration(2, viewModelMarketing1);


                if (viewModelMarketing1 != null) {
                    // read viewModel.marketing.getValue()
                    viewModelMarketing = (java.lang.Boolean) viewModelMarketing1.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.marketing.getValue())
                viewModelMarketingViewModel = ViewDataBinding.safeUnbox(viewModelMarketing);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion1 = viewModel.getVersionText();
                    }
                updateLiveDataRegistration(3, viewModelVersion1);


                // The version value, possibly null, becomes the format argument of the string
                // resource. helpText is used only to reach the Resources object.
                if (viewModelVersion1 != null) {
                    // read viewModel.version.getValue()
                    viewModelVersion = (java.lang.String) viewModelVersion1.getValue();
                }
                // read @string/mypage_setting_version_txt_title
                viewModelVersionResourcesGetStringSettingVersionTxtTitleViewModelVersion = helpText.getResources().getString(StringResources.mypage_setting_version_txt_title, viewModelVersion);
                viewModelVersionResourcesGetStringSettingVersionTxtTitleViewModelVersion1 = viewModelVersionResourcesGetStringSettingVersionTxtTitleViewModelVersion;
            }
        }
        // 0x40 only, so sizes are applied on the first pass and after invalidateAll, never on data
        // changes. logoutText gets 16 and the rest get 14.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.reSizeTextSize(this.helpText, 14.f);
            ViewUtils.reSizeTextSize(this.infoText, 14.f);
            ViewUtils.reSizeTextSize(this.logoutText, 16.f);
            ViewUtils.reSizeTextSize(this.nightText, 14.f);
            ViewUtils.reSizeTextSize(this.pushText, 14.f);
            ViewUtils.reSizeTextSize(this.soundText, 14.f);
            ViewUtils.reSizeTextSize(this.titleText, 14.f);
            ViewUtils.reSizeTextSize(this.vibrateText, 14.f);
            ViewUtils.reSizeTextSize(this.versionText, 14.f);
        }
        // Seven views share one listener. A null listener is applied too, clearing any earlier
        // one.
        if ((dirtyFlags & 0x50L) != 0) {
            this.helpLayout.setOnClickListener(clickListener);
            this.infoLayout.setOnClickListener(clickListener);
            this.nightLayout.setOnClickListener(clickListener);
            this.profileImage.setOnClickListener(clickListener);
            this.pushLayout.setOnClickListener(clickListener);
            this.soundLayout.setOnClickListener(clickListener);
            this.vibrateLayout.setOnClickListener(clickListener);
        }
        // The three rows always show or hide together because they share one computed value.
        if ((dirtyFlags & 0x61L) != 0) {
            this.nightLayout.setVisibility(viewModelPushEnabledViewModelGONEVISIBLE1);
            this.pushLayout.setVisibility(viewModelPushEnabledViewModelGONEVISIBLE);
            this.soundLayout.setVisibility(viewModelPushEnabledViewModelGONEVISIBLE2);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.helpText, viewModelVersionResourcesGetStringSettingVersionTxtTitleViewModelVersion1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStartPage);
        }
        // Receives versionText and the unboxed update-required flag, which is false when the
        // LiveData or its value is null.
        if ((dirtyFlags & 0x64L) != 0) {
            MypageBindings.mypagesettingupdatetxt(this.versionText, viewModelMarketingViewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypagesettingviewmodel == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
