/*
 * Connects a ThemeViewModel and a click handler to the nickname views. Setters store the value,
 * set a dirty bit (0x1 for the view model, 0x2 for the handler) and request a rebind. A change to
 * either observed LiveData comes in through onFieldChange, which also sets 0x1. executeBindings
 * takes a snapshot of the bits and clears them. It attaches the handler under mask 0x6, and under
 * mask 0x5 it registers the two LiveData fields again and pushes their values to the views.
 * invalidateAll sets 0x4, which passes both masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import app.res.LayoutRes;
import app.theme.model.ThemeViewModel;
import ui.login.nickname.LoginNicknameViews;

/**
 * Binds login_registernickname_layout: the back, delete-nickname and ok buttons take the click
 * handler, the ok button follows the view model's enabled state, and the nickname box and the
 * message under it follow the check's resultCode.
 */
public class LoginRegisterNicknameBinding extends LoginRegisternicknameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so every slot in the bindings array comes from the layout
        // itself.
        sViewsWithIds = null;
    }

    public LoginRegisterNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots. Slots 1 to 15 go to the parent constructor, and slot 0 only has
        // its tag cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginRegisterNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observed field count, matching the two localFieldIds that onFieldChange
        // accepts.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            , (MotionLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (NestedScrollView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        // invalidateAll replaces the initial all-ones flags with 0x4, so the first pass runs both
        // blocks.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Two ids lead to each setter, so a layout that uses either name reaches the same field.
        // Four ids are accepted in all, and any other id returns false.
        if (app.resources2.DataBindingIds.loginregisternicknameviewmodel == variableId) {
            setViewModel((app.theme.model.ThemeViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((app.theme.model.ThemeViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.theme.model.ThemeViewModel value) {
        this.mViewModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Always notifies under loginregisternicknameviewmodel, even when the value came in
        // through the viewModel id.
        notifyPropertyChanged(app.resources2.DataBindingIds.loginregisternicknameviewmodel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Always notifies under onClick, even when the value came in through the onclick id.
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's enabled LiveData, slot 1 its resultCode: a change reruns the ViewModel block.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        // Any other slot is ignored and no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.model.ThemeViewModel v_ViewModel = this.mViewModel;
        android.view.View.OnClickListener v_ClickHandler = this.mClickHandler;
        // ClickHandler
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBackImage.setOnClickListener(v_ClickHandler);
            this.mCloseImage.setOnClickListener(v_ClickHandler);
            this.mHintText.setOnClickListener(v_ClickHandler);
        }
        // ViewModel
        if ((dirtyFlags & 0x5L) != 0) {
            // The ok button (login_registernickname_btn_ok) is enabled while the typed nickname is valid.
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> enabled = v_ViewModel != null ? v_ViewModel.getEnabled() : null;
            // Registering at slot 0 drops the observer on the previous LiveData and observes this
            // one. A null view model therefore stops the observation.
            updateLiveDataRegistration(0, enabled);
            // safeUnbox turns a missing view model or an unset value into false, which disables
            // the view.
            this.mHintText.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null));
            androidx.lifecycle.MutableLiveData<java.lang.Integer> resultCode = v_ViewModel != null ? v_ViewModel.getResultCode() : null;
            updateLiveDataRegistration(1, resultCode);
            // A null view model or an unset value gives code 0. The same code goes to both
            // LoginNicknameViews helpers, which decide what each code shows.
            int code = androidx.databinding.ViewDataBinding.safeUnbox(resultCode != null ? resultCode.getValue() : null);
            LoginNicknameViews.loginregisternicknamebackground(this.mInputLayout, code);
            LoginNicknameViews.loginregisternicknamenicknameinfo(this.mSubtitleText, code);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): mClickHandler
        flag 2 (0x4L): null (full pass)
    flag mapping end*/
}
