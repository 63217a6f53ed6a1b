/*
 * Binds a dormant-account screen to a ProfileViewModel and a click listener. The view model's
 * profile LiveData is observed through slot 0. Each new AuthSession value triggers onFieldChange,
 * which marks a dirty bit and schedules a pass. That pass formats the session's email into the
 * info text. The click listener is shared by the login, sign-up and later buttons, and text sizes
 * are applied only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.ProfileViewModel;
import app.res.StringResources;
import app.res.ViewIds;
import app.cynotix.AuthSession;
import app.ui.util.ViewUtils;

public class LoginDormantMemberBinding extends LoginDormantmemberLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.login_dormantmember_image, 6);
        // The image and the button container are matched by id into slots 6 and 7. The root in
        // slot 0 is kept in a private field.
        viewsWithIds.put(ViewIds.login_dormantmember_btn_layout, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 LiveData value change, 0x2 click listener, 0x4 view model, 0x8 full invalidation.
     */
    private long dirtyFlags = -1l;

    public LoginDormantMemberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private LoginDormantMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field id: the profile LiveData, registered in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        this.laterButton.setTag(null);
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDormantMemberChanged((androidx.lifecycle.MutableLiveData<AuthSession>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is any change to the LiveData's value. It marks 0x1 and returns true, which makes
     * the binding request a rebind.
     */
    private boolean onDormantMemberChanged(androidx.lifecycle.MutableLiveData<AuthSession> DormantMember, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0X2l;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        // Replacing the view model sets 0x4. The next pass reads the new model's LiveData and
        // moves the observation to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0X4l;
        }
        this.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.clickListener;
        ProfileViewModel ViewModel = this.viewModel;
        app.cynotix.AuthSession viewModelDormantMemberAuthSession = null;
        String infoString = null;
        LiveData<?> viewModelDormantMember = null;

        // The mask 0xd covers a LiveData value change, a view model change and a full
        // invalidation.
        if ((dirtyFlags & 0xdl) != 0) {
            if(ViewModel != null) {
                // read ViewModel.getProfileData()
                viewModelDormantMember = ViewModel.getProfileData();
            }
            // Registering slot 0 lets later value changes reach onFieldChange. With no view model,
            // null is passed here and the slot is cleared.
            this.updateLiveDataRegistration(0, viewModelDormantMember);


            if(viewModelDormantMember != null) {
                // read ViewModel.getProfileData().getValue()
                viewModelDormantMemberAuthSession = (AuthSession) viewModelDormantMember.getValue();
            }
        // With no view model or no session value, the email stays null and is passed as null into
        // the login_dormantmember_txt_info format. Otherwise that string is formatted with the
        // session's email.
        if(viewModelDormantMemberAuthSession != null) {
            // read ViewModel.getProfileData().getValue().getEmail()
            infoString = viewModelDormantMemberAuthSession.getEmail();
        }

        // read @string/login_dormantmember_txt_info
        infoString = infoText.getResources().getString(StringResources.login_dormantmember_txt_info, infoString);
        }
        // Text sizes (14 for the three buttons and the info text, 28 for the title) are set only
        // on a full invalidation.
        if ((dirtyFlags & 0x8l) != 0) {
            // read loginButton
            // read 14.0f
            ViewUtils.reSizeTextSize(this.loginButton, 14.0f);
            // read signUpButton
            // read 14.0f
            ViewUtils.reSizeTextSize(this.signUpButton, 14.0f);
            // read laterButton
            // read 14.0f
            ViewUtils.reSizeTextSize(this.laterButton, 14.0f);
            // read infoText
            // read 14.0f
            ViewUtils.reSizeTextSize(this.infoText, 14.0f);
            // read titleText
            // read 28.0f
            ViewUtils.reSizeTextSize(this.titleText, 28.0f);
        }
        // The mask 0xa is a listener change or a full invalidation. All three buttons get the same
        // listener, so it has to tell them apart by the clicked view.
        if ((dirtyFlags & 0xal) != 0) {
            // read clickListener
            this.loginButton.setOnClickListener(ClickListener);
            // read clickListener
            this.signUpButton.setOnClickListener(ClickListener);
            // read clickListener
            this.laterButton.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0xdl) != 0) {
            // read @string/login_dormantmember_txt_info
            // read infoString
            TextViewBindingAdapter.setText(this.infoText, infoString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The onclick and viewmodel ids are handled. Any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewmodel == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
