/*
 * Binds the change-email screen to a ChangeEmailViewModel and a click handler. Three LiveData from
 * the view model are observed in slots 0 to 2. A change in one of them sets its bit through
 * onFieldChange. executeBindings then re-reads only the LiveData whose own bit or the view model
 * bit is set, and updates the matching views. Setting a new view model therefore re-registers all
 * three observers on that model's LiveData. Bit 32, set by invalidateAll, also applies the fixed
 * text sizes.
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

import app.user.model.SyncInfo;
import app.user.model.UserProfile;
import changeemail.ChangeEmailViewModel;
import app.withdraw.binding.MypageBindings;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MypageChangeEmailBinding extends MypageChangeEmailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.mypage_change_email_layout_rect, 9);
        VIEWS_WITH_IDS.put(ViewIds.mypage_change_email_layout_top_layout, 10);
    }

    /**
     * syncDateText and emailText2 are kept in this class rather than the superclass, and are
     * filled from slots 5 and 6 in the constructor.
     */
    @NonNull
    private final TextView emailText2;
    @NonNull
    private final TextView syncDateText;
    private long dirtyFlags = -1L;

    public MypageChangeEmailBinding(@NonNull
                                    DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private MypageChangeEmailBinding(DataBindingComponent component, View view,
                                     Object[] objs) {
        // 3 is the number of observed slots, matching the three LiveData registered in
        // executeBindings.
        super(component, view, 3,
                (ImageView) objs[1], (TextView) objs[8],
                (ImageView) objs[7], (View) objs[9],
                (ConstraintLayout) objs[0], (TextView) objs[2],
                (ConstraintLayout) objs[10], (TextView) objs[4],
                (TextView) objs[3]);
        this.syncDateText = (TextView) objs[5];
        this.syncDateText.setTag(null);
        this.emailText2 = (TextView) objs[6];
        this.emailText2.setTag(null);
        this.backIcon.setTag(null);
        this.confirmText.setTag(null);
        this.emailIcon.setTag(null);
        this.emailContainer.setTag(null);
        this.titleText.setTag(null);
        this.emailText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(view);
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
            // 32 is in every mask in executeBindings, so this forces all views to refresh and the
            // text sizes to be applied.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registration order in executeBindings: 0 is the sync date, 1
        // the user login and 2 the enabled state.
        switch (localFieldId) {
            case 0:
                return onChangeSyncDate(
                        (androidx.lifecycle.MutableLiveData<SyncInfo>) object,
                        fieldId);
            case 1:
                return onChangeUserLogin(
                        (androidx.lifecycle.MutableLiveData<UserProfile>) object,
                        fieldId);
            case 2:
                return onChangeEnabledState(
                        (androidx.lifecycle.MutableLiveData<Boolean>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeSyncDate(
            androidx.lifecycle.MutableLiveData<SyncInfo> SyncDate, int fieldId) {
        // Only fieldId 0 counts as a value change; bit 1 then selects just the sync date block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserLogin(
            androidx.lifecycle.MutableLiveData<UserProfile> UserLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledState(
            androidx.lifecycle.MutableLiveData<Boolean> EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangeEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of masks 49, 50 and 52, so a new view model re-reads all three
            // LiveData and re-registers their observers.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 8 only reaches mask 40, which reattaches the handler to the back icon and the
            // confirm text.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a change arriving mid-pass
        // starts another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ChangeEmailViewModel viewModel = this.viewModel;

        boolean confirmEnabled = false;
        String userEmail = null;
        SyncInfo value = null;
        UserProfile value2 = null;
        // 55 is the union of the three LiveData bits, the view model bit and 32, so a change to
        // the click handler alone skips this block.
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData syncDateData;
                if (viewModel != null) {
                    syncDateData =
                            viewModel.getSyncDate();
                } else {
                    syncDateData = null;
                }
                // Registering the current LiveData, or null when there is no view model, keeps
                // slot 0 observing what the views display. A later value change arrives in
                // onChangeSyncDate.
                updateLiveDataRegistration(0, syncDateData);
                if (syncDateData != null) {
                    value = (SyncInfo) syncDateData
                            .getValue();
                }
                // If the SyncInfo returns an email, that string goes to emailText2. A null view
                // model or a null value leaves userEmail null.
                if (value != null) {
                    userEmail = value.getEmail();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData userLoginData;
                if (viewModel != null) {
                    userLoginData =
                            viewModel.getUserLogin();
                } else {
                    userLoginData = null;
                }
                updateLiveDataRegistration(1, userLoginData);
                if (userLoginData != null) {
                    value2 = (UserProfile) userLoginData
                            .getValue();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData enabledStateData;
                if (viewModel != null) {
                    enabledStateData =
                            viewModel.getEnabledState();
                } else {
                    enabledStateData = null;
                }
                updateLiveDataRegistration(2, enabledStateData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as false.
                boolean stateValue = ViewDataBinding.safeUnbox(
                        enabledStateData != null ? (Boolean) enabledStateData.getValue() : null);
                if ((dirtyFlags & 52) != 0) {
                    if (stateValue) {
                        // Bits 64 and 128 record the branch on the local copy only; nothing below
                        // reads them.
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                // confirmText is enabled exactly when the state is false or null; a true state
                // gives confirmEnabled false.
                confirmEnabled = !stateValue;
            }
        }
        if ((dirtyFlags & 32) != 0) {
            ViewUtils.reSizeTextSize(this.syncDateText, 12f);
            ViewUtils.reSizeTextSize(this.emailText2, 14f);
            ViewUtils.reSizeTextSize(this.confirmText, 14f);
            ViewUtils.reSizeTextSize(this.titleText, 16f);
            ViewUtils.reSizeTextSize(this.emailText, 12f);
            ViewUtils.reSizeTextSize(this.errorText, 12f);
        }
        // Mask 49 is 32 plus 16 plus 1. syncDateText receives the whole SyncInfo, possibly null,
        // through the MypageBindings adapter, while emailText2 receives only its email.
        if ((dirtyFlags & 49) != 0) {
            MypageBindings.mypagechangeemailsyncdate(this.syncDateText, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText2, userEmail);
        }
        if ((dirtyFlags & 40) != 0) {
            this.backIcon.setOnClickListener(clickHandler);
            this.confirmText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 52) != 0) {
            this.confirmText.setEnabled(confirmEnabled);
        }
        // Mask 50 is 32 plus 16 plus 2, so the email icon is redrawn from the UserProfile value,
        // possibly null, whenever that LiveData or the view model changes.
        if ((dirtyFlags & 50) != 0) {
            MypageBindings.mypagesetuserloginimage(this.emailIcon, value2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only the view model id and the click id are accepted; any other id returns false. A
        // value of the wrong type fails its cast.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.changeEmailViewModel == variableId) {
            setViewModel((ChangeEmailViewModel) variable);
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
