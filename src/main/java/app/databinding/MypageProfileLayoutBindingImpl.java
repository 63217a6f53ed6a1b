/*
 * Binds the profile screen. A click handler and a TermsViewModel arrive through setVariable, and
 * the view model's user LiveData is observed in registration slot 0. Bits 0x1 (user), 0x2 (view
 * model), 0x4 (click handler) and 0x8 (invalidateAll) in mDirtyFlags record what changed.
 * executeBindings snapshots them, reads the user's SNS type, nickname, SNS account and email,
 * substitutes a "not registered" string for empty fields, decides whether the SNS rows show, and
 * writes texts, visibility and listeners to the views.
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

import com.fensatra.gartevex.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.withdraw.binding.MypageBindings;
import app.shared.SnsType;
import app.terms.TermsViewModel;
import app.ui.util.ViewUtils;
import app.user.model.UserProfile;

public class MypageProfileLayoutBindingImpl extends MyPageProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views without binding expressions to indexes 16 to 22 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The view at index 7 is kept here because the superclass constructor is not given it. It
     * receives the SNS-type adapter and a resized text size.
     */
    private final TextView snsTypeText;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8, which is
     * inside both the user mask 0xb and the listener mask 0xc.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mypage_profile_layout_top_layout, 16);
        sViewsWithIds.put(R.id.mypage_profile_layout_top_rect, 17);
        sViewsWithIds.put(R.id.mypage_profile_layout_name_layout, 18);
        sViewsWithIds.put(R.id.mypage_profile_layout_name_bot_line, 19);
        sViewsWithIds.put(R.id.mypage_profile_layout_login_bot_line, 20);
        sViewsWithIds.put(R.id.mypage_profile_layout_email_bot_line, 21);
        sViewsWithIds.put(R.id.mypage_profile_layout_rect, 22);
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
    public void invalidateAll() {
        synchronized(this) {
            // Besides feeding masks 0xb and 0xc, 0x8 is the only trigger for the text resizing in
            // executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public MypageProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 23 slots: indexes 0 to 15 are bound views whose tags are cleared below, and 16 to 22
        // come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private MypageProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View view,
            Object[] objArr) {
        // The 1 is the single LiveData registration slot, used for the user.
        super(bindingComponent, view, 1, (ImageView) objArr[2], (ImageView) objArr[10], (ImageView) objArr[13],
                (ImageView) objArr[4], (TextView) objArr[15], (ImageView) objArr[21], (TextView) objArr[8],
                (ImageView) objArr[20], (TextView) objArr[6], (ImageView) objArr[19], (ConstraintLayout) objArr[18],
                (TextView) objArr[3], (ImageView) objArr[14], (TextView) objArr[11], (ImageView) objArr[22],
                (ConstraintLayout) objArr[0], (TextView) objArr[1], (ConstraintLayout) objArr[16],
                (ImageView) objArr[17], (TextView) objArr[9], (TextView) objArr[12], (TextView) objArr[5]);
        this.snsTypeText = (TextView) objArr[7];
        this.snsTypeText.setTag(null);
        this.settingsButton.setTag(null);
        this.profileImage.setTag(null);
        this.editImage.setTag(null);
        this.levelImage.setTag(null);
        this.nicknameText.setTag(null);
        this.emailText.setTag(null);
        this.loginText.setTag(null);
        this.pointText.setTag(null);
        this.badgeImage.setTag(null);
        this.followingText.setTag(null);
        this.followingLayout.setTag(null);
        this.followerText.setTag(null);
        this.menuText.setTag(null);
        this.versionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeUser((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 lies only in mask 0xb, so a user change re-runs the texts and visibility but not the
     * listeners.
     */
    private boolean onChangeUser(androidx.lifecycle.MutableLiveData<UserProfile> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TermsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TermsViewModel viewModel = this.viewModel;
        View.OnClickListener clickListener = this.clickListener;
        long userFlags = dirtyFlags & 0xbL;
        String snsAccount;
        String email;
        int snsType;
        int notNaver;
        int hasSnsAccount;
        int hasEmail;
        String nickname;
        if (userFlags != 0L) {
            SnsType naver = SnsType.NAVER;
            Integer naverCode = naver != null ? naver.getCode() : null;
            LiveData userLiveData;
            if (viewModel != null) {
                userLiveData = viewModel.getUser();
            } else {
                userLiveData = null;
            }
            updateLiveDataRegistration(0, userLiveData);
            // safeUnbox turns a null code into 0, so the comparison below always works on plain
            // ints.
            int naverType = ViewDataBinding.safeUnbox(naverCode);
            UserProfile user;
            if (userLiveData != null) {
                user = (UserProfile) userLiveData.getValue();
            } else {
                user = null;
            }
            // With no user, snsType is 0 and every string is null. The email and SNS-account texts
            // then fall back to the "not registered" string.
            if (user != null) {
                snsType = user.getSnsType();
                nickname = user.getNickname();
                snsAccount = user.getSnsAccount();
                email = user.getEmail();
            } else {
                snsType = 0;
                email = null;
                nickname = null;
                snsAccount = null;
            }
            if (snsType != naverType) {
                notNaver = 1;
            } else {
                notNaver = 0;
            }
            if (userFlags != 0L) {
                if (notNaver != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Null and empty strings are treated alike: both count as not registered.
            int snsAccountLength = snsAccount != null ? snsAccount.length() : 0;
            int emailLength = email != null ? email.length() : 0;
            if (snsAccountLength > 0) {
                hasSnsAccount = 1;
            } else {
                hasSnsAccount = 0;
            }
            if (emailLength > 0) {
                hasEmail = 1;
            } else {
                hasEmail = 0;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= hasSnsAccount != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= hasEmail != 0 ? 512L : 256L;
            }
        } else {
            hasSnsAccount = 0;
            snsType = 0;
            notNaver = 0;
            hasEmail = 0;
            email = null;
            nickname = null;
            snsAccount = null;
        }
        long textFlags = dirtyFlags & 0xbL;
        String snsAccountLabel;
        if (textFlags != 0L) {
            // Both fallbacks load the same mypage_profile_layout_txt_not_register string, through
            // different views' resources. For example, an empty email shows that string, while an
            // SNS account "abc" is shown as is.
            snsAccountLabel = hasSnsAccount != 0 ? snsAccount
                    : versionText.getResources().getString(R.string.mypage_profile_layout_txt_not_register);
            if (hasEmail == 0) {
                email = menuText.getResources().getString(R.string.mypage_profile_layout_txt_not_register);
            }
        } else {
            email = null;
            snsAccountLabel = null;
        }
        int notKakao;
        // Kakao is checked only when the type is not Naver (0x800). For a Naver user, notKakao is
        // left at 0.
        if ((0x800L & dirtyFlags) != 0L) {
            SnsType kakao = SnsType.KAKAO;
            if (snsType != ViewDataBinding.safeUnbox(kakao != null ? kakao.getCode() : null)) {
                notKakao = 1;
            } else {
                notKakao = 0;
            }
        } else {
            notKakao = 0;
        }
        // the SNS account row is hidden unless the login type is Naver or Kakao
        int snsVisibility;
        if (textFlags != 0L) {
            if (notNaver == 0) {
                notKakao = 0;
            }
            if (textFlags != 0L) {
                dirtyFlags |= notKakao != 0 ? 32L : 16L;
            }
            // GONE is 8 and VISIBLE is 0. The same value is applied to four views below.
            if (notKakao != 0) {
                snsVisibility = 8;
            } else {
                snsVisibility = 0;
            }
        } else {
            snsVisibility = 0;
        }
        // Runs only on invalidateAll. Each text view gets its base size through
        // ViewUtils.reSizeTextSize.
        if ((8L & dirtyFlags) != 0L) {
            ViewUtils.reSizeTextSize(snsTypeText, 14.0F);
            ViewUtils.reSizeTextSize(nicknameText, 12.0F);
            ViewUtils.reSizeTextSize(emailText, 14.0F);
            ViewUtils.reSizeTextSize(loginText, 14.0F);
            ViewUtils.reSizeTextSize(pointText, 14.0F);
            ViewUtils.reSizeTextSize(followingText, 14.0F);
            ViewUtils.reSizeTextSize(followerText, 16.0F);
            ViewUtils.reSizeTextSize(menuText, 14.0F);
            ViewUtils.reSizeTextSize(versionText, 14.0F);
            ViewUtils.reSizeTextSize(footerText, 14.0F);
        }
        // menuText receives the email or its fallback, versionText the SNS account label, and
        // footerText the nickname. versionText also follows the SNS visibility.
        if ((0xbL & dirtyFlags) != 0L) {
            MypageBindings.mypageprofilesnstype(snsTypeText, snsType);
            editImage.setVisibility(snsVisibility);
            badgeImage.setVisibility(snsVisibility);
            followingText.setVisibility(snsVisibility);
            TextViewBindingAdapter.setText(menuText, email);
            TextViewBindingAdapter.setText(versionText, snsAccountLabel);
            versionText.setVisibility(snsVisibility);
            TextViewBindingAdapter.setText(footerText, nickname);
        }
        // All eight views share the one handler, reattached when the handler changes (0x4) or on
        // invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0L) {
            settingsButton.setOnClickListener(clickListener);
            profileImage.setOnClickListener(clickListener);
            editImage.setOnClickListener(clickListener);
            levelImage.setOnClickListener(clickListener);
            nicknameText.setOnClickListener(clickListener);
            menuText.setOnClickListener(clickListener);
            versionText.setOnClickListener(clickListener);
            footerText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.mypageProfileViewModel == variableId) {
            setViewModel((TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
