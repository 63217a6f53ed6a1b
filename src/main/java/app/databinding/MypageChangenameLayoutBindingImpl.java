/*
 * Binds the nickname-change screen. Two setters store a click listener and a ChangeNameViewModel,
 * and five LiveData values from the view model are observed through registration slots 0 to 4:
 * user, changeable, buttonState, nickname and statusCode. Each setter, each observed change and
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * those bits, reads the LiveData values, derives texts, visibility, enabled states and a
 * background, and writes only to views whose inputs changed. After its initial value, mDirtyFlags
 * only ever receives bits 0x1 to 0x80; higher bits are added to the local copy during a pass to
 * record which branch a derived value took.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fensatra.gartevex.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import changename.ChangeNameViewModel;
import ui.login.nickname.LoginNicknameViews;
import app.withdraw.binding.MypageBindings;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.util.ViewUtils;
import app.user.model.UserProfile;

public class MypageChangenameLayoutBindingImpl extends MyPageChangeNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that have no binding expressions to indexes 12 to 15 of the array
     * built by mapBindings, so they can still be handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. Every
     * mask tested on the low bits includes 0x80, so the first pass runs every branch.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mypage_changename_layout_top_layout, 12);
        sViewsWithIds.put(R.id.mypage_changename_layout_top_rect, 13);
        sViewsWithIds.put(R.id.mypage_changename_rect, 14);
        sViewsWithIds.put(R.id.mypage_changename_image_divider, 15);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change handlers use when they add bits.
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
            // No setter or observer sets 0x80. It alone triggers the text-size resizing near the
            // end of executeBindings, and it is part of every other low mask.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    public MypageChangenameLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 16-slot array from the view tree. Indexes 0 to 11 are the bound
        // views whose tags are cleared below, and 12 to 15 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private MypageChangenameLayoutBindingImpl(DataBindingComponent bindingComponent, View view,
            Object[] objArr) {
        // The 5 is the number of LiveData registration slots that executeBindings uses, numbered 0
        // to 4.
        super(bindingComponent, view, 5, (ImageView) objArr[9], (TextView) objArr[11], (EditText) objArr[8],
                (ImageView) objArr[15], (ImageView) objArr[2], (MotionLayout) objArr[0], (TextView) objArr[1],
                (ConstraintLayout) objArr[12], (ImageView) objArr[13], (ConstraintLayout) objArr[7],
                (ImageView) objArr[14], (TextView) objArr[5], (TextView) objArr[3], (TextView) objArr[10],
                (TextView) objArr[6], (TextView) objArr[4]);
        // The tags on the bound views are reset to null once the array is built, and the root is
        // tagged with this binding instead.
        this.clearButton.setTag(null);
        this.changeButton.setTag(null);
        this.mypageChangenameEdittextNickname.setTag(null);
        this.backButton.setTag(null);
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.inputLayout.setTag(null);
        this.changeableText.setTag(null);
        this.descriptionText.setTag(null);
        this.nicknameInfoText.setTag(null);
        this.countText.setTag(null);
        this.guideText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 user,
        // 1 changeable, 2 buttonState, 3 nickname, 4 statusCode. Returning true asks for a rebind.
        // Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeUser((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeButtonState((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeCanChange((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeNickname((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeStatusCode((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 4 (statusCode). fieldId 0 means the LiveData value itself changed. Bit 0x10
     * feeds masks 0xdb and 0xd0, which recompute the button label, the status styling and the
     * enabled state.
     */
    private boolean onChangeStatusCode(androidx.lifecycle.MutableLiveData<Integer> sharedFlowStatusCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, the buttonState LiveData. Bit 0x4 feeds mask 0xc4, which re-reads the value
     * and replaces the change button's background.
     */
    private boolean onChangeCanChange(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, the nickname LiveData. Bit 0x8 feeds mask 0xca (clear-button visibility),
     * mask 0xc8 (the length counter) and mask 0xdb (the enabled state).
     */
    private boolean onChangeNickname(androidx.lifecycle.MutableLiveData<String> str, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the changeable LiveData. Bit 0x2 feeds mask 0xc2, which re-reads changeable
     * and updates the edit text and the message.
     */
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<Boolean> buttonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the user LiveData. Bit 0x1 only falls inside masks 0xdf and 0xdb, so a user
     * change re-runs the status and enabled-state steps, including the nickname comparison.
     */
    private boolean onChangeUser(androidx.lifecycle.MutableLiveData<UserProfile> userProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 appears only in mask 0xa0, so a new listener just reattaches to the clear, change
     * and back buttons.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChangeNameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        ChangeNameViewModel viewModel = this.viewModel;
        String noNickname = null;
        boolean changeable;
        boolean editEnabled;
        String nickname;
        int hasNickname;
        Drawable buttonBackground;
        LiveData nicknameLiveData;
        Boolean changeableValue;
        String changeableMessage;
        String countLabel;
        LiveData changeableLiveData;
        int statusOk;
        int statusCode;
        String buttonLabel;
        int nicknameLength;
        // 0xdf is every input bit except the click listener (0x20), which needs no view-model
        // reads.
        if ((0xdfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (viewModel != null) {
                    changeableLiveData = viewModel.getChangeable();
                } else {
                    changeableLiveData = null;
                }
                updateLiveDataRegistration(1, changeableLiveData);
                if (changeableLiveData != null) {
                    changeableValue = (Boolean) changeableLiveData.getValue();
                } else {
                    changeableValue = null;
                }
                // safeUnbox turns a null value into false. A missing view model or an unset
                // LiveData therefore leaves the field disabled and shows the "not changeable"
                // message.
                changeable = ViewDataBinding.safeUnbox(changeableValue);
                if ((dirtyFlags & 0x1000000L) != 0L) {
                    if (changeable) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    if (changeable) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x20000c2L) != 0L) {
                    if (changeable) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                changeableMessage = changeableText.getResources()
                        .getString(changeable ? R.string.mypage_changename_txt_changeable_ok
                        : R.string.mypage_changename_txt_changeable_not);
                editEnabled = changeable;
            } else {
                changeableLiveData = null;
                changeableMessage = null;
                changeableValue = null;
                editEnabled = false;
                changeable = false;
            }
            // A true buttonState selects selector_common_rect, while false or no value selects
            // selector_common_btn. The drawable is resolved through the change button's context.
            long buttonStateFlags = dirtyFlags & 0xc4L;
            if (buttonStateFlags != 0L) {
                LiveData buttonStateLiveData;
                if (viewModel != null) {
                    buttonStateLiveData = viewModel.getButtonState();
                } else {
                    buttonStateLiveData = null;
                }
                updateLiveDataRegistration(2, buttonStateLiveData);
                boolean buttonState = ViewDataBinding.safeUnbox(
                        buttonStateLiveData != null ? (Boolean) buttonStateLiveData.getValue() : null);
                if (buttonStateFlags != 0L) {
                    dirtyFlags |= buttonState ? 2097152L : 1048576L;
                }
                Context context;
                int backgroundRes;
                if (buttonState) {
                    context = changeButton.getContext();
                    backgroundRes = R.drawable.selector_common_rect;
                } else {
                    context = changeButton.getContext();
                    backgroundRes = R.drawable.selector_common_btn;
                }
                buttonBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                buttonBackground = null;
            }
            long nicknameFlags = dirtyFlags & 0xcaL;
            if (nicknameFlags != 0L) {
                if (viewModel != null) {
                    nicknameLiveData = viewModel.getNickname();
                } else {
                    nicknameLiveData = null;
                }
                updateLiveDataRegistration(3, nicknameLiveData);
                // A null nickname counts as length 0, and hasNickname is 1 for any non-empty
                // value.
                if (nicknameLiveData != null) {
                    nickname = (String) nicknameLiveData.getValue();
                } else {
                    nickname = null;
                }
                if (nickname != null) {
                    nicknameLength = nickname.length();
                } else {
                    nicknameLength = 0;
                }
                if (nicknameLength > 0) {
                    hasNickname = 1;
                } else {
                    hasNickname = 0;
                }
                if (nicknameFlags != 0L) {
                    dirtyFlags |= hasNickname != 0 ? 8388608L : 4194304L;
                }
                // The counter shows the current length over a fixed 10. For example, a nickname of
                // "abc" gives "3/10".
                if ((dirtyFlags & 0xc8L) != 0L) {
                    String lengthPrefix = nicknameLength + "/";
                    countLabel = lengthPrefix + "10";
                } else {
                    countLabel = null;
                }
            } else {
                countLabel = null;
                nicknameLiveData = null;
                nickname = null;
                nicknameLength = 0;
                hasNickname = 0;
            }
            if ((dirtyFlags & 0xdbL) != 0L) {
                LiveData statusCodeLiveData;
                if (viewModel != null) {
                    statusCodeLiveData = viewModel.getStatusCode();
                } else {
                    statusCodeLiveData = null;
                }
                updateLiveDataRegistration(4, statusCodeLiveData);
                // A missing status unboxes to 0. statusOk is 1 only for exactly 200, and every
                // other code counts as not OK.
                statusCode = ViewDataBinding.safeUnbox(
                        statusCodeLiveData != null ? (Integer) statusCodeLiveData.getValue() : null);
                if (statusCode == 200) {
                    statusOk = 1;
                } else {
                    statusOk = 0;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    dirtyFlags |= statusOk != 0 ? 131072L : 65536L;
                }
                // Records 0x2000000 for status 200 and 0x1000000 otherwise. The validation steps
                // below branch on these two bits.
                if ((dirtyFlags & 0xdbL) != 0L) {
                    if (statusOk != 0) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Status 200 labels the button with mypage_changename_txt_change, and any other
                // status uses the ok string.
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (statusOk != 0) {
                        buttonLabel = changeButton.getResources().getString(R.string.mypage_changename_txt_change);
                    } else {
                        buttonLabel = changeButton.getResources().getString(R.string.ok);
                    }
                } else {
                    buttonLabel = null;
                }
            } else {
                buttonLabel = null;
                statusCode = 0;
                statusOk = 0;
            }
        } else {
            buttonLabel = null;
            changeableLiveData = null;
            countLabel = null;
            changeableMessage = null;
            changeableValue = null;
            nicknameLiveData = null;
            buttonBackground = null;
            nickname = null;
            statusCode = 0;
            statusOk = 0;
            nicknameLength = 0;
            editEnabled = false;
            changeable = false;
            hasNickname = 0;
        }
        // Runs when the nickname is non-empty (0x800000) or a status was evaluated. It re-reads
        // changeable, falling back to the value from the first block when no LiveData is
        // available.
        if ((dirtyFlags & 0x3800000L) != 0L) {
            if (viewModel != null) {
                changeableLiveData = viewModel.getChangeable();
            }
            updateLiveDataRegistration(1, changeableLiveData);
            changeable = ViewDataBinding.safeUnbox(
                    changeableLiveData != null ? (Boolean) changeableLiveData.getValue() : changeableValue);
            // For a status other than 200, a changeable state sets 0x8000, which enables the
            // length check below.
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (changeable) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (changeable) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x20000c2L) != 0L) {
                if (changeable) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // For status 200, the edit text's enabled state, and later the button's, is simply
            // changeable.
            if ((0x2000000L & dirtyFlags) != 0L) {
                editEnabled = changeable;
            }
        }
        // The clear button is VISIBLE (0) only when the nickname is non-empty and changing is
        // allowed, and GONE (8) otherwise. An empty nickname keeps it GONE even when changeable.
        long clearFlags = dirtyFlags & 0xcaL;
        int clearVisibility;
        if (clearFlags != 0L) {
            boolean showClear;
            if (hasNickname != 0) {
                showClear = changeable;
            } else {
                showClear = false;
            }
            if (clearFlags != 0L) {
                dirtyFlags |= showClear ? 512L : 256L;
            }
            if (!showClear) {
                clearVisibility = 8;
            } else {
                clearVisibility = 0;
            }
        } else {
            clearVisibility = 0;
        }
        int validLength;
        // The length is checked only when 0x8000 is set, that is, a status other than 200 and
        // changeable. Two or more characters count as valid, so "a" gives 0 and "ab" gives 1.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                nicknameLiveData = viewModel.getNickname();
            }
            updateLiveDataRegistration(3, nicknameLiveData);
            if (nicknameLiveData != null) {
                nickname = (String) nicknameLiveData.getValue();
            }
            if ((nickname != null ? nickname.length() : nicknameLength) >= 2) {
                validLength = 1;
            } else {
                validLength = 0;
            }
        } else {
            validLength = 0;
        }
        // For a status other than 200, a valid length also needs changeable. 0x2000 marks the case
        // that goes on to the nickname comparison.
        long lengthFlags = dirtyFlags & 0x1000000L;
        if (lengthFlags != 0L) {
            if (!changeable) {
                validLength = 0;
            }
            if (lengthFlags != 0L) {
                dirtyFlags |= validLength != 0 ? 8192L : 4096L;
            }
        } else {
            validLength = 0;
        }
        boolean buttonEnabled;
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData userLiveData;
            if (viewModel != null) {
                userLiveData = viewModel.getUser();
                nicknameLiveData = viewModel.getNickname();
            } else {
                userLiveData = null;
            }
            updateLiveDataRegistration(0, userLiveData);
            updateLiveDataRegistration(3, nicknameLiveData);
            UserProfile user;
            if (userLiveData != null) {
                user = (UserProfile) userLiveData.getValue();
            } else {
                user = null;
            }
            String currentNickname = nicknameLiveData != null ? (String) nicknameLiveData.getValue() : nickname;
            // With no user, or a user without a saved nickname, savedNickname is null and the
            // comparison leaves the button enabled at this step.
            String savedNickname = user != null ? user.getNickname() : noNickname;
            // the new nickname has to differ from the saved one
            buttonEnabled = !(savedNickname != null ? savedNickname.equals(currentNickname) : false);
        } else {
            buttonEnabled = false;
        }
        // For a status other than 200, the result from the comparison is kept only if the length
        // was valid.
        long changedFlags = dirtyFlags & 0x1000000L;
        if (changedFlags != 0L) {
            if (validLength == 0) {
                buttonEnabled = false;
            }
            if (changedFlags != 0L) {
                dirtyFlags |= buttonEnabled ? 2048L : 1024L;
            }
        } else {
            buttonEnabled = false;
        }
        // Net effect: with status 200 the button is enabled exactly when changeable. With any
        // other status it needs changeable, at least two characters and a value different from the
        // saved one. Example: status 0, changeable, saved "abc", typed "ab" gives enabled, while
        // typed "abc" gives disabled.
        long enabledFlags = dirtyFlags & 0xdbL;
        if (enabledFlags != 0L) {
            // with status code 200 the button follows the changeable state
            if (statusOk != 0) {
                buttonEnabled = editEnabled;
            }
        } else {
            buttonEnabled = false;
        }
        // Listeners are reattached on a new listener (0x20) or invalidateAll (0x80). The same
        // listener serves all three buttons.
        if ((0xa0L & dirtyFlags) != 0L) {
            clearButton.setOnClickListener(clickListener);
            changeButton.setOnClickListener(clickListener);
            backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcaL) != 0L) {
            clearButton.setVisibility(clearVisibility);
        }
        // The raw status code is passed unchanged to two binding adapters, one for the input frame
        // and one for the info text.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(changeButton, buttonLabel);
            MypageBindings.mypagechangenameedittextbackground(inputLayout, statusCode);
            LoginNicknameViews.loginregisternicknamenicknameinfo(nicknameInfoText, statusCode);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(changeButton, buttonBackground);
        }
        // Runs only on invalidateAll, which the constructor calls. Each text view gets its base
        // size in sp through ViewUtils.reSizeTextSize.
        if ((0x80L & dirtyFlags) != 0L) {
            ViewUtils.reSizeTextSize(changeButton, 14.0F);
            ViewUtils.reSizeTextSize(mypageChangenameEdittextNickname, 14.0F);
            ViewUtils.reSizeTextSize(titleText, 16.0F);
            ViewUtils.reSizeTextSize(changeableText, 12.0F);
            ViewUtils.reSizeTextSize(descriptionText, 12.0F);
            ViewUtils.reSizeTextSize(nicknameInfoText, 12.0F);
            ViewUtils.reSizeTextSize(countText, 12.0F);
            ViewUtils.reSizeTextSize(guideText, 12.0F);
        }
        // The enabled state is written only when one of the status-block inputs changed, so other
        // updates leave the button as it was.
        if (enabledFlags != 0L) {
            changeButton.setEnabled(buttonEnabled);
        }
        // The nickname field's enabled state and the changeable message both follow the changeable
        // value.
        if ((dirtyFlags & 0xc2L) != 0L) {
            mypageChangenameEdittextNickname.setEnabled(editEnabled);
            TextViewBindingAdapter.setText(changeableText, changeableMessage);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(countText, countLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.mypagechangeViewModel == variableId) {
            setViewModel((ChangeNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
