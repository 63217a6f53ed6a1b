/*
 * Binds the login layout's views to a LoginViewModel and a click listener. Setting either
 * variable, or a change in the view model's status LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and updates only the views
 * tied to them. The status value is compared with the codes of the GOOGLE, KAKAO and NAVER types,
 * so the matching icon is shown and the others are hidden. A full rebind from invalidateAll also
 * tags three containers with the type keys and resizes four texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginViewModel;
import app.res.ViewIds;
import app.shared.SnsType;
import app.ui.util.ViewUtils;

public class LoginBinding extends LoginLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of these view ids to its slot in the bindings array. Slots 12 to 18 are filled
     * this way, and the lower slots are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.login_top_rect, 12);
        sViewsWithIds.put(ViewIds.login_top_layout, 13);
        sViewsWithIds.put(ViewIds.login_layout_image_logo, 14);
        sViewsWithIds.put(ViewIds.login_layout_rect, 15);
        sViewsWithIds.put(ViewIds.login_layout_img_kakao, 16);
        sViewsWithIds.put(ViewIds.login_layout_img_naver, 17);
        sViewsWithIds.put(ViewIds.login_layout_img_google, 18);
    }
    // views
    private final ImageView googleIcon;
    /**
     * The three icons are held in this class rather than the parent. After the constructor, only
     * the status visibility block in executeBindings changes them.
     */
    private final ImageView kakaoIcon;
    private final ImageView naverIcon;
    // 0x1 status, 0x2 click handler, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, which covers slots 0 to 18 as they are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields. It matches the single case in
        // onFieldChange, local id 0, which is the status LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[14]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (View) bindings[15]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[13]
                , (ImageView) bindings[12]
        );
        // Clears the tags these views carried so mapBindings could find them. topContainer,
        // idContainer and passwordContainer get new tags on each full rebind.
        this.logoImage.setTag(null);
        this.topContainer.setTag(null);
        this.idContainer.setTag(null);
        this.passwordContainer.setTag(null);
        this.loginButton.setTag(null);
        this.idHintText.setTag(null);
        this.passwordHintText.setTag(null);
        this.loginErrorText.setTag(null);
        this.signUpText.setTag(null);

        this.googleIcon = (ImageView) bindings[11];
        this.googleIcon.setTag(null);

        this.kakaoIcon = (ImageView) bindings[5];
        this.kakaoIcon.setTag(null);

        this.naverIcon = (ImageView) bindings[8];
        this.naverIcon.setTag(null);

        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // starting flags with the full-rebind bit and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due. This includes the -1 start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a full rebind runs every block, so bits set earlier are
            // not needed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        // fieldId 0 is how a change of the LiveData's value arrives. Other ids leave the flags
        // alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property callbacks on this binding, then schedules the pass that reads the new
        // view model.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change made during this
            // pass sets fresh bits. That change then triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelClickHandler0 = clickHandler;
        LoginViewModel androidxLifecycleLiveDataTargetViewModel = viewModel;
        // 0xd combines status (0x1), view model (0x4) and full rebind (0x8). A new view model
        // brings a new status LiveData, so all three cases recompute the icons.
        long statusDirtyFlags = dirtyFlags & 0xdL;
        String googleTag = null;
        String kakaoTag = null;
        String naverTag = null;
        int googleIconViewVISIBLEViewGONE = 0;
        int kakaoIconViewVISIBLEViewGONE = 0;
        int naverIconViewVISIBLEViewGONE = 0;
        if (statusDirtyFlags != 0) {
            SnsType googleType = SnsType.GOOGLE;
            SnsType kakaoType = SnsType.KAKAO;
            SnsType naverType = SnsType.NAVER;
            // tags are only read on a full rebind
            if ((dirtyFlags & 0x8L) != 0) {
                googleTag = googleType != null ? googleType.getKey() : null;
                kakaoTag = kakaoType != null ? kakaoType.getKey() : null;
                naverTag = naverType != null ? naverType.getKey() : null;
            }
            Integer googleCode = googleType != null ? googleType.getCode() : null;
            Integer kakaoCode = kakaoType != null ? kakaoType.getCode() : null;
            Integer naverCode = naverType != null ? naverType.getCode() : null;
            androidx.lifecycle.LiveData androidxLifecycleLiveDataTargetViewModelStatus = null;
            if (androidxLifecycleLiveDataTargetViewModel != null) {
                androidxLifecycleLiveDataTargetViewModelStatus = androidxLifecycleLiveDataTargetViewModel.getStatus();
            }
            // Points slot 0 at the current view model's status and replaces any earlier
            // registration, so later value changes reach onFieldChange. With no view model the
            // slot is unregistered.
            updateLiveDataRegistration(0, androidxLifecycleLiveDataTargetViewModelStatus);
            Integer androidxLifecycleLiveDataTargetViewModelStatusGetValue = null;
            if (androidxLifecycleLiveDataTargetViewModelStatus != null) {
                androidxLifecycleLiveDataTargetViewModelStatusGetValue = (Integer) androidxLifecycleLiveDataTargetViewModelStatus.getValue();
            }
            // Each flag is true when the status value matches that type's code. Example: a status
            // equal to the KAKAO code makes kakaoIcon VISIBLE and leaves the other two GONE, as
            // long as the three codes differ.
            boolean isKakao = androidxLifecycleLiveDataTargetViewModelStatusGetValue == kakaoCode;
            boolean isGoogle = androidxLifecycleLiveDataTargetViewModelStatusGetValue == googleCode;
            boolean isNaver = androidxLifecycleLiveDataTargetViewModelStatusGetValue == naverCode;
            if (statusDirtyFlags != 0) {
                dirtyFlags |= isKakao ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= isGoogle ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= isNaver ? 0x20L : 0x10L;
            }
            kakaoIconViewVISIBLEViewGONE = isKakao ? View.VISIBLE : View.GONE;
            googleIconViewVISIBLEViewGONE = isGoogle ? View.VISIBLE : View.GONE;
            naverIconViewVISIBLEViewGONE = isNaver ? View.VISIBLE : View.GONE;
        }
        // 0xa is the click handler bit (0x2) or a full rebind (0x8). A null handler is passed
        // through as it is, and it replaces the listener on all four views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.logoImage.setOnClickListener(viewModelClickHandler0);
            this.topContainer.setOnClickListener(viewModelClickHandler0);
            this.idContainer.setOnClickListener(viewModelClickHandler0);
            this.passwordContainer.setOnClickListener(viewModelClickHandler0);
        }
        // Runs once per invalidateAll. The three containers receive the GOOGLE, KAKAO and NAVER
        // keys as tags, and four texts are resized to fixed sizes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.topContainer.setTag(googleTag);
            this.idContainer.setTag(kakaoTag);
            this.passwordContainer.setTag(naverTag);
            ViewUtils.reSizeTextSize(this.idHintText, 15.0f);
            ViewUtils.reSizeTextSize(this.passwordHintText, 15.0f);
            ViewUtils.reSizeTextSize(this.loginErrorText, 15.0f);
            ViewUtils.reSizeTextSize(this.signUpText, 18.0f);
        }
        // Uses the same mask as the status block, so the visibilities written here are the ones
        // computed earlier in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.googleIcon.setVisibility(googleIconViewVISIBLEViewGONE);
            this.kakaoIcon.setVisibility(kakaoIconViewVISIBLEViewGONE);
            this.naverIcon.setVisibility(naverIconViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for ids this layout does not declare, which tells the caller the value was
        // ignored. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.loginViewModel == variableId) {
            setViewModel((LoginViewModel) variable);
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
