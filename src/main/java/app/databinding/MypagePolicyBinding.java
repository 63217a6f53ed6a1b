/*
 * Binds the policy page layout to a MyPagePolicyViewModel and a click listener. It observes a
 * Boolean LiveData in local slot 0 and a UserProfile StateFlow in slot 1. Setters and value
 * changes OR bits into mDirtyFlags and request a rebind, and executeBindings refreshes only the
 * views tied to those bits. The Boolean selects the grant or denial string shown in nameText, and
 * the StateFlow value decides whether profileContainer is shown. A full rebind also resizes seven
 * texts, and one listener is attached to six views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.user.model.UserProfile;
import policy.viewmodel.MyPagePolicyViewModel;

public class MypagePolicyBinding extends PolicyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 21 are found by view id. Slots 0 to 13 come from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.mypage_policy_top_layout, 14);
        sViewsWithIds.put(ViewIds.mypage_policy_top_rect, 15);
        sViewsWithIds.put(ViewIds.mypage_policy_gartevex_service_rect, 16);
        sViewsWithIds.put(ViewIds.mypage_policy_gartevex_private_rect, 17);
        sViewsWithIds.put(ViewIds.mypage_policy_gartevex_news_policy_rect, 18);
        sViewsWithIds.put(ViewIds.mypage_policy_gartevex_license_rect, 19);
        sViewsWithIds.put(ViewIds.mypage_policy_oversea_agreement_rect, 20);
        sViewsWithIds.put(ViewIds.mypage_policy_btn_oversea_agreement_see, 21);
    }
    // views
    private final TextView serviceText;
    private final TextView privateText;
    private final TextView newsPolicyText;
    private final TextView licenseText;
    /**
     * These five texts exist only in this class. After the constructor, only the full-rebind
     * resize touches them.
     */
    private final TextView selsaVexText;
    // 0x1 oversea granted, 0x2 oversea agreement status, 0x4 click handler, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public MypagePolicyBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MypagePolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[21]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[20]
                , (ImageView) bindings[19]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[14]
                , (ImageView) bindings[15]
        );
        this.serviceText = (TextView) bindings[10];
        this.serviceText.setTag(null);

        this.privateText = (TextView) bindings[12];
        this.privateText.setTag(null);

        this.newsPolicyText = (TextView) bindings[4];
        this.newsPolicyText.setTag(null);

        this.licenseText = (TextView) bindings[6];
        this.licenseText.setTag(null);

        this.selsaVexText = (TextView) bindings[8];
        this.selsaVexText.setTag(null);

        this.backIcon.setTag(null);
        this.headerContainer.setTag(null);
        this.profileContainer.setTag(null);
        this.nameText.setTag(null);
        this.menuItem1.setTag(null);
        this.menuItem2.setTag(null);
        this.menuItem3.setTag(null);
        this.menuItem4.setTag(null);
        this.versionText.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x10 and schedules the first pass.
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
            // Every mask tested in executeBindings includes 0x10, so this single bit refreshes all
            // views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData from getPolicyAgreed and slot 1 is the StateFlow from
        // getPolicyFlow. Both are registered during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeOverseaGranted((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelsaVexStatus((kotlinx.coroutines.flow.MutableStateFlow<UserProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverseaGranted(androidx.lifecycle.MutableLiveData<Boolean> OverseaGranted, int fieldId) {
        // fieldId 0 is how a change of the observed value arrives. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelsaVexStatus(kotlinx.coroutines.flow.MutableStateFlow<UserProfile> SelsaVexStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MyPagePolicyViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x8 is in both value masks, so a new view model re-reads and re-registers both
            // sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // The handler bit reaches only the listener block, which tests mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock lets changes made during this pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelClickHandler0 = clickHandler;
        MyPagePolicyViewModel androidxLifecycleLiveDataTargetViewModel = viewModel;
        // 0 equals View.VISIBLE. It is set to GONE only when the StateFlow value is null.
        int selsaVexStatusIsNullIntGONEViewVISIBLE = 0;
        String nameTextAndroidStringMypagePolicySelsaVexStatusDenialNameTextAndroidStringMypagePolicySelsaVexStatusGrant = null;
        UserProfile selsaVexStatusGetValue = null;
        // 0x1b covers both observed values, the view model and a full rebind. The click handler
        // bit on its own skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            long overseaGrantedDirtyFlags = dirtyFlags & 0x19L;
            if (overseaGrantedDirtyFlags != 0) {
                androidx.lifecycle.LiveData androidxLifecycleLiveDataTargetViewModelOverseaGranted = null;
                if (androidxLifecycleLiveDataTargetViewModel != null) {
                    androidxLifecycleLiveDataTargetViewModelOverseaGranted = androidxLifecycleLiveDataTargetViewModel.getPolicyAgreed();
                }
                // Points slot 0 at the current LiveData. Passing null, when there is no view
                // model, unregisters it.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataTargetViewModelOverseaGranted);
                // A null view model, LiveData or value unboxes to false, which selects the denial
                // string.
                boolean overseaGranted = ViewDataBinding.safeUnbox(
                        androidxLifecycleLiveDataTargetViewModelOverseaGranted != null
                                ? (Boolean) androidxLifecycleLiveDataTargetViewModelOverseaGranted.getValue() : null);
                if (overseaGrantedDirtyFlags != 0) {
                    dirtyFlags |= overseaGranted ? 0x40L : 0x20L;
                }
                // The string is looked up through nameText's resources: true gives the grant text
                // and false the denial text.
                nameTextAndroidStringMypagePolicySelsaVexStatusDenialNameTextAndroidStringMypagePolicySelsaVexStatusGrant = this.nameText.getResources()
                        .getString(overseaGranted ? StringResources.mypage_policy_oversea_agreement_status_grant
                        : StringResources.mypage_policy_oversea_agreement_status_denial);
            }
            long selsaVexStatusDirtyFlags = dirtyFlags & 0x1aL;
            if (selsaVexStatusDirtyFlags != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<UserProfile> androidxLifecycleLiveDataTargetViewModelSelsaVexStatus = null;
                if (androidxLifecycleLiveDataTargetViewModel != null) {
                    androidxLifecycleLiveDataTargetViewModelSelsaVexStatus = androidxLifecycleLiveDataTargetViewModel.getPolicyFlow();
                }
                boolean selsaVexStatusNotNull = true;
                // Points slot 1 at the current StateFlow and replaces any earlier one, so new
                // values reach onChangeSelsaVexStatus. A null flow unregisters the slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, androidxLifecycleLiveDataTargetViewModelSelsaVexStatus);
                if (androidxLifecycleLiveDataTargetViewModelSelsaVexStatus != null) {
                    selsaVexStatusGetValue = androidxLifecycleLiveDataTargetViewModelSelsaVexStatus.getValue();
                }
                // Example: a flow holding null, or no view model at all, leaves the value null, so
                // profileContainer is set to GONE.
                if (selsaVexStatusGetValue == null) {
                    selsaVexStatusNotNull = false;
                }
                if (selsaVexStatusDirtyFlags != 0) {
                    dirtyFlags |= selsaVexStatusNotNull ? 0x100L : 0x80L;
                }
                if (!selsaVexStatusNotNull) {
                    selsaVexStatusIsNullIntGONEViewVISIBLE = View.GONE;
                }
            }
        }
        // Only on a full rebind: seven texts are resized to fixed sizes.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.reSizeTextSize(this.serviceText, 14.0f);
            ViewUtils.reSizeTextSize(this.privateText, 14.0f);
            ViewUtils.reSizeTextSize(this.newsPolicyText, 14.0f);
            ViewUtils.reSizeTextSize(this.licenseText, 14.0f);
            ViewUtils.reSizeTextSize(this.selsaVexText, 14.0f);
            ViewUtils.reSizeTextSize(this.nameText, 12.0f);
            ViewUtils.reSizeTextSize(this.versionText, 16.0f);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same listener, possibly null, is set on six views when the handler bit (0x4) or
            // a full rebind is set.
            this.backIcon.setOnClickListener(viewModelClickHandler0);
            this.headerContainer.setOnClickListener(viewModelClickHandler0);
            this.profileContainer.setOnClickListener(viewModelClickHandler0);
            this.menuItem1.setOnClickListener(viewModelClickHandler0);
            this.menuItem2.setOnClickListener(viewModelClickHandler0);
            this.menuItem3.setOnClickListener(viewModelClickHandler0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // hidden while the oversea agreement status is null
            this.profileContainer.setVisibility(selsaVexStatusIsNullIntGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applied through the standard TextViewBindingAdapter with the string chosen earlier
            // in this pass under the same mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringMypagePolicySelsaVexStatusDenialNameTextAndroidStringMypagePolicySelsaVexStatusGrant);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id other than the two declared variables. A value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypagepolicyviewmodel == variableId) {
            setViewModel((MyPagePolicyViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
