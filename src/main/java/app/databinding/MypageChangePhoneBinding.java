/*
 * Binds the phone-change layout to a PlaybackRequestViewModel and a click listener. It observes
 * three of the view model's LiveData values in local slots 0 to 2: the success flag, the SyncInfo
 * result and the UserProfile info. Each setter or LiveData change ORs its bit into mDirtyFlags and
 * requests a rebind, and executeBindings re-reads only the affected values. A true success flag
 * disables titleText. The SyncInfo fills the sync date and phone number texts, and the date is
 * hidden when empty. The UserProfile goes to closeIcon, and a full rebind also resizes six texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.user.model.SyncInfo;
import app.user.model.UserProfile;
import app.withdraw.binding.MypageBindings;
import app.playback2.PlaybackRequestViewModel;

public class MypageChangePhoneBinding extends ChangePhoneLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 and 10 are found by view id. The other slots of the 11 come from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.mypage_change_phone_layout_rect, 9);
        sViewsWithIds.put(ViewIds.mypage_change_phone_layout_top_layout, 10);
    }
    // views
    private final TextView syncDateText;
    /**
     * These two texts are held only in this class. Their content and visibility come only from the
     * phone-info block of executeBindings.
     */
    private final TextView phoneNumberText;
    // 0x1 enabled status, 0x2 phone info, 0x4 login image info, 0x8 click handler, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public MypageChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MypageChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching onFieldChange cases 0, 1 and 2.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[7]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.syncDateText = (TextView) bindings[5];
        this.syncDateText.setTag(null);

        this.phoneNumberText = (TextView) bindings[6];
        this.phoneNumberText.setTag(null);

        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.phoneContainer.setTag(null);
        this.phoneText.setTag(null);
        this.codeText.setTag(null);
        this.submitText.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x20 and schedules the first pass.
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
            // Every mask tested in executeBindings includes 0x20, so this single bit refreshes
            // every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateLiveDataRegistration: 0 is the success flag, 1
        // the result and 2 the info. Each handler sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledStatus((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePhoneInfo((androidx.lifecycle.MutableLiveData<SyncInfo>) object, fieldId);
            case 2 :
                return onChangeLoginImageInfo((androidx.lifecycle.MutableLiveData<UserProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledStatus(androidx.lifecycle.MutableLiveData<Boolean> EnabledStatus, int fieldId) {
        // fieldId 0 is how a LiveData value change arrives. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneInfo(androidx.lifecycle.MutableLiveData<SyncInfo> PhoneInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginImageInfo(androidx.lifecycle.MutableLiveData<UserProfile> LoginImageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlaybackRequestViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x10 is in all three value masks, so a new view model causes every LiveData to be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // This bit reaches only the listener block, which tests mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes made during this pass schedule a
            // new one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelClickHandler0 = clickHandler;
        PlaybackRequestViewModel androidxLifecycleLiveDataTargetViewModel = viewModel;
        // 0 equals View.VISIBLE. It stays that way unless the phone info has no sync date.
        int syncDateTextVisibility = 0;
        boolean androidxLifecycleLiveDataTargetViewModelEnabledStatusInv;
        UserProfile androidxLifecycleLiveDataTargetViewModelLoginImageInfoGetValue;
        SyncInfo androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue;
        // 0x37 is every bit except the click handler. When it is clear, the else branch sets
        // defaults that later blocks do not read, because their masks are clear too.
        if ((dirtyFlags & 0x37L) != 0) {
            long enabledStatusDirtyFlags = dirtyFlags & 0x31L;
            // Starts true, so an absent date is detected only when the phone info is actually
            // re-read.
            boolean hasMobileSyncDate = true;
            if (enabledStatusDirtyFlags != 0) {
                androidx.lifecycle.LiveData androidxLifecycleLiveDataTargetViewModelEnabledStatus = null;
                if (androidxLifecycleLiveDataTargetViewModel != null) {
                    androidxLifecycleLiveDataTargetViewModelEnabledStatus = androidxLifecycleLiveDataTargetViewModel.getSuccess();
                }
                // Points slot 0 at the current view model's success LiveData. Passing null, when
                // there is no view model, unregisters the slot.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataTargetViewModelEnabledStatus);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean androidxLifecycleLiveDataTargetViewModelEnabledStatusGetValue = ViewDataBinding.safeUnbox(
                        androidxLifecycleLiveDataTargetViewModelEnabledStatus != null
                                ? (Boolean) androidxLifecycleLiveDataTargetViewModelEnabledStatus.getValue() : null);
                if (enabledStatusDirtyFlags != 0) {
                    dirtyFlags |= androidxLifecycleLiveDataTargetViewModelEnabledStatusGetValue ? 0x80L : 0x40L;
                }
                // titleText is enabled with the inverse value: true disables it, and false or null
                // enables it.
                androidxLifecycleLiveDataTargetViewModelEnabledStatusInv = !androidxLifecycleLiveDataTargetViewModelEnabledStatusGetValue;
            } else {
                androidxLifecycleLiveDataTargetViewModelEnabledStatusInv = false;
            }
            long phoneInfoDirtyFlags = dirtyFlags & 0x32L;
            if (phoneInfoDirtyFlags != 0) {
                androidx.lifecycle.LiveData androidxLifecycleLiveDataTargetViewModelPhoneInfo = null;
                if (androidxLifecycleLiveDataTargetViewModel != null) {
                    androidxLifecycleLiveDataTargetViewModelPhoneInfo = androidxLifecycleLiveDataTargetViewModel.getResult();
                }
                updateLiveDataRegistration(1, androidxLifecycleLiveDataTargetViewModelPhoneInfo);
                if (androidxLifecycleLiveDataTargetViewModelPhoneInfo != null) {
                    androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue = (SyncInfo) androidxLifecycleLiveDataTargetViewModelPhoneInfo.getValue();
                } else {
                    androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue = null;
                }
                String androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValueMobileSyncDate = null;
                if (androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue != null) {
                    androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValueMobileSyncDate = androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue.getMobileSyncDate();
                }
                // A null or zero-length sync date counts as absent. Example: an empty string gives
                // length 0, so hasMobileSyncDate becomes false and syncDateText is set to GONE.
                if ((androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValueMobileSyncDate != null
                        ? androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValueMobileSyncDate.length() : 0) <= 0) {
                    hasMobileSyncDate = false;
                }
                if (phoneInfoDirtyFlags != 0) {
                    dirtyFlags |= hasMobileSyncDate ? 0x200L : 0x100L;
                }
                if (!hasMobileSyncDate) {
                    syncDateTextVisibility = View.GONE;
                }
            } else {
                androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue = null;
            }
            // The info is re-read for its own bit (0x4), a new view model or a full rebind.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData androidxLifecycleLiveDataTargetViewModelLoginImageInfo = null;
                if (androidxLifecycleLiveDataTargetViewModel != null) {
                    androidxLifecycleLiveDataTargetViewModelLoginImageInfo = androidxLifecycleLiveDataTargetViewModel.getInfo();
                }
                updateLiveDataRegistration(2, androidxLifecycleLiveDataTargetViewModelLoginImageInfo);
                if (androidxLifecycleLiveDataTargetViewModelLoginImageInfo != null) {
                    androidxLifecycleLiveDataTargetViewModelLoginImageInfoGetValue = (UserProfile) androidxLifecycleLiveDataTargetViewModelLoginImageInfo.getValue();
                } else {
                    androidxLifecycleLiveDataTargetViewModelLoginImageInfoGetValue = null;
                }
            } else {
                androidxLifecycleLiveDataTargetViewModelLoginImageInfoGetValue = null;
            }
        } else {
            androidxLifecycleLiveDataTargetViewModelEnabledStatusInv = false;
            androidxLifecycleLiveDataTargetViewModelLoginImageInfoGetValue = null;
            androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue = null;
        }
        // Runs once per invalidateAll and resizes six texts to fixed sizes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewUtils.reSizeTextSize(this.syncDateText, 12.0f);
            ViewUtils.reSizeTextSize(this.phoneNumberText, 14.0f);
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.phoneText, 16.0f);
            ViewUtils.reSizeTextSize(this.codeText, 12.0f);
            ViewUtils.reSizeTextSize(this.submitText, 12.0f);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both MypageBindings adapters get the SyncInfo even when it is null, as with no view
            // model or no result. The visibility computed above is applied between the two calls.
            MypageBindings.mypagechangphonesyncdate(this.syncDateText, androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue);
            this.syncDateText.setVisibility(syncDateTextVisibility);
            MypageBindings.mypagechangephonesetphonenumber(this.phoneNumberText, androidxLifecycleLiveDataTargetViewModelPhoneInfoGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The same listener goes to backIcon and titleText when the handler bit (0x8) or a
            // full rebind is set.
            this.backIcon.setOnClickListener(viewModelClickHandler0);
            this.titleText.setOnClickListener(viewModelClickHandler0);
        }
        // Mask 0x31 matches the block that computed the inverse, so the enabled state written here
        // is always fresh.
        if ((dirtyFlags & 0x31L) != 0) {
            this.titleText.setEnabled(androidxLifecycleLiveDataTargetViewModelEnabledStatusInv);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The UserProfile, which may be null, goes to closeIcon through the MypageBindings
            // adapter.
            MypageBindings.mypagesetuserloginimage(this.closeIcon, androidxLifecycleLiveDataTargetViewModelLoginImageInfoGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id other than the two declared variables, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.changePhoneViewModel == variableId) {
            setViewModel((PlaybackRequestViewModel) variable);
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
