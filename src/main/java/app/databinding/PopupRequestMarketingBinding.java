/*
 * Binds the request-marketing popup layout to an AgreementSettingsViewModel and a click listener,
 * keeping three check icons, a formatted title and an agree-button label in step with four
 * LiveData values from the view model. Setters and LiveData callbacks only set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads only the inputs whose bits are set and updates only the views that depend on
 * them. The four LiveData slots are 0 terms-checked, 1 profile, 2 marketing-checked and 3
 * all-checked, and each is re-registered whenever its bit or the view model bit is dirty.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.user.model.UserProfile;
import app.res.DrawableRes;
import app.res.StringResources;
import app.res.ViewIds;
import app.viewmodel4.AgreementSettingsViewModel;
import app.ui.util.ViewUtils;

public class PopupRequestMarketingBinding extends PopupDialogRequestMarketingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 18 to 22 of the bindings
     * array; the lower slots are found through the tags that the private constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.popupdialog_request_marketing_refresh, 18);
        sViewsWithIds.put(ViewIds.popupdialog_request_marketing_main_layout, 19);
        sViewsWithIds.put(ViewIds.popupdialog_request_marketing_rect, 20);
        sViewsWithIds.put(ViewIds.popupdialog_request_marketing_lottie, 21);
        sViewsWithIds.put(ViewIds.popupdialog_request_marketing_scrollview, 22);
    }
    // one bit per observed LiveData and variable; -1 forces a full first bind
    private long mDirtyFlags = -1L;
    /**
     * Root FrameLayout from slot 0, held so its binding tag can be cleared in the constructor.
     */
    private final FrameLayout mboundView0;

    public PopupRequestMarketingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 23-slot array, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Reached from onFieldChange slot 2, which executeBindings registers to the marketing-checked
     * LiveData, so it marks bit 0x4, the input of the bottom checkbox icon; returning true makes
     * ViewDataBinding schedule a rebind.
     */
    private boolean onAgreeFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> AgreeFlag, int fieldId) {
        // 0: the whole LiveData changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the terms-checked LiveData; bit 0x1 feeds agreeIcon and the agree-button label.
     */
    private boolean onRequiredFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> RequiredFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the all-checked LiveData; bit 0x8 feeds infoIcon and the agree-button label.
     */
    private boolean onMarketingFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> MarketingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the profile LiveData; bit 0x2 makes executeBindings re-format the title shown in
     * primaryButtonText.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<UserProfile> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set, including one added after the last snapshot, means a pass is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit, and every mask tested in executeBindings contains it,
            // so this one bit re-runs every view update, including the text sizing that only 0x40
            // triggers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRequiredFlagChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onAgreeFlagChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onMarketingFlagChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x10 is tested only by the 0x50 mask, so a new listener re-wires the nine
            // clickable views without re-reading any LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AgreementSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every data mask (0x61, 0x62, 0x64, 0x68, 0x69) but not in 0x50, so a
            // new view model re-reads and re-registers all four LiveData while leaving click
            // listeners untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the same lock that the setters and callbacks use, so a
        // bit set during this pass stays for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        AgreementSettingsViewModel viewModel = this.viewModel;
        String agreeButtonText = null;
        int termsChecked;
        Drawable agreeIconDrawable;
        String marketingTitle;
        Drawable iconBottomDrawable;
        androidx.lifecycle.LiveData refreshAllChecked;
        Boolean refreshAllCheckedValue;
        Drawable infoIconDrawable;
        // 0x6f is every input bit except the click handler; when only the listener changed, all
        // data reads are skipped.
        if ((0x6fL & dirtyFlags) != 0L) {
            // 0x69 includes the all-checked bit 0x8 because the button label combines
            // terms-checked with all-checked, so terms-checked is needed even when only
            // all-checked changed.
            if ((dirtyFlags & 0x69L) != 0L) {
                androidx.lifecycle.LiveData termsCheckedData;
                if (viewModel != null) {
                    termsCheckedData = viewModel.getTermsChecked();
                } else {
                    termsCheckedData = null;
                }
                // Points slot 0 at the current LiveData so its changes arrive through
                // onFieldChange case 0; a null view model clears the slot.
                updateLiveDataRegistration(0, termsCheckedData);
                // safeUnbox turns a null value into false, so a missing view model or unset
                // LiveData counts as unchecked.
                boolean termsCheckedFlag = ViewDataBinding.safeUnbox(termsCheckedData != null ? (Boolean) termsCheckedData.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= termsCheckedFlag ? 65536L : 32768L;
                }
                if (termsCheckedFlag) {
                    termsChecked = 1;
                } else {
                    termsChecked = 0;
                }
                // 0x400 (checked) or 0x200 (unchecked) is recorded here; 0x200 later decides
                // whether all-checked is read for the label.
                if ((dirtyFlags & 0x69L) != 0L) {
                    if (termsChecked != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The drawable is rebuilt only for terms, view model or full-refresh changes
                // (0x61), not when all-checked alone changed.
                if ((dirtyFlags & 0x61L) != 0L) {
                    Context context;
                    int drawableId;
                    if (termsCheckedFlag) {
                        context = agreeIcon.getContext();
                        drawableId = DrawableRes.btn_check_on_18_px;
                    } else {
                        context = agreeIcon.getContext();
                        drawableId = DrawableRes.btn_check_off_18_px;
                    }
                    agreeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
                } else {
                    agreeIconDrawable = null;
                }
            } else {
                // Placeholders for the skipped branch; the views that would use them are guarded
                // by the same masks and are not touched.
                agreeIconDrawable = null;
                termsChecked = 0;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.LiveData userProfileData;
                if (viewModel != null) {
                    userProfileData = viewModel.getProfile();
                } else {
                    userProfileData = null;
                }
                // Slot 1 follows the profile LiveData so a new profile re-formats the title
                // through bit 0x2.
                updateLiveDataRegistration(1, userProfileData);
                UserProfile userProfile;
                if (userProfileData != null) {
                    userProfile = (UserProfile) userProfileData.getValue();
                } else {
                    userProfile = null;
                }
                String userName = userProfile != null ? userProfile.getUserName() : null;
                // The user name, null when the view model, LiveData value or profile is missing,
                // is the single argument to the title format string.
                marketingTitle = String.format(primaryButtonText.getResources().getString(StringResources.popupdialog_request_marketing_title), userName);
            } else {
                marketingTitle = null;
            }
            long marketingDirty = dirtyFlags & 0x64L;
            if (marketingDirty != 0L) {
                androidx.lifecycle.LiveData marketingCheckedData;
                if (viewModel != null) {
                    marketingCheckedData = viewModel.getMarketingChecked();
                } else {
                    marketingCheckedData = null;
                }
                updateLiveDataRegistration(2, marketingCheckedData);
                boolean marketingFlag = ViewDataBinding.safeUnbox(marketingCheckedData != null ? (Boolean) marketingCheckedData.getValue() : null);
                if (marketingDirty != 0L) {
                    dirtyFlags |= marketingFlag ? 4096L : 2048L;
                }
                // The bottom icon shows btn_checkbox_on_18_px when marketing-checked is true and
                // btn_checkbox_off_18_px otherwise, including when the value is null.
                iconBottomDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconBottom.getContext(),
                        marketingFlag ? DrawableRes.btn_checkbox_on_18_px : DrawableRes.btn_checkbox_off_18_px);
            } else {
                iconBottomDrawable = null;
            }
            long refreshAllDirty = dirtyFlags & 0x68L;
            if (refreshAllDirty != 0L) {
                if (viewModel != null) {
                    // refreshAllChecked and its value are kept in outer variables so the label
                    // block below can reuse them.
                    refreshAllChecked = viewModel.getAllChecked();
                } else {
                    refreshAllChecked = null;
                }
                updateLiveDataRegistration(3, refreshAllChecked);
                if (refreshAllChecked != null) {
                    refreshAllCheckedValue = (Boolean) refreshAllChecked.getValue();
                } else {
                    refreshAllCheckedValue = null;
                }
                boolean refreshAllFlag = ViewDataBinding.safeUnbox(refreshAllCheckedValue);
                if (refreshAllDirty != 0L) {
                    if (refreshAllFlag) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // infoIcon uses the same check on/off drawables as agreeIcon, chosen by
                // all-checked instead of terms-checked.
                infoIconDrawable = refreshAllFlag ? androidx.appcompat.content.res.AppCompatResources.getDrawable(infoIcon.getContext(), DrawableRes.btn_check_on_18_px)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(infoIcon.getContext(), DrawableRes.btn_check_off_18_px);
            } else {
                infoIconDrawable = null;
                refreshAllChecked = null;
                refreshAllCheckedValue = null;
            }
        } else {
            // Only the click handler bit or no data bit was set, so every data result is blanked
            // and left unused by the masked updates below.
            agreeIconDrawable = null;
            marketingTitle = null;
            iconBottomDrawable = null;
            infoIconDrawable = null;
            refreshAllChecked = null;
            refreshAllCheckedValue = null;
            termsChecked = 0;
        }
        int showUseIt;
        int refreshAllCheckedInt;
        // only evaluated when termsChecked is false
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                // With a null view model the variable keeps what the earlier block stored, which
                // is null on that path.
                refreshAllChecked = viewModel.getAllChecked();
            }
            updateLiveDataRegistration(3, refreshAllChecked);
            // When the LiveData reference is null the earlier-read value is the fallback, which
            // safeUnbox turns into false.
            boolean refreshAllFlag = ViewDataBinding.safeUnbox(refreshAllChecked != null ? (Boolean) refreshAllChecked.getValue() : refreshAllCheckedValue);
            if ((dirtyFlags & 0x68L) != 0L) {
                dirtyFlags |= refreshAllFlag ? 16384L : 8192L;
            }
            // 1 selects the use_it label; it is only replaced below when terms-checked is false.
            showUseIt = 1;
            if (refreshAllFlag) {
                refreshAllCheckedInt = 1;
            } else {
                refreshAllCheckedInt = 0;
            }
        } else {
            showUseIt = 1;
            refreshAllCheckedInt = 0;
        }
        long buttonTextDirty = dirtyFlags & 0x69L;
        if (buttonTextDirty != 0L) {
            // Label rule traced: terms true gives use_it; terms false and all-checked true gives
            // refreshAllCheckedInt 1 and use_it; terms false and all-checked false gives 0 and
            // agree_all.
            if (termsChecked == 0) {
                showUseIt = refreshAllCheckedInt;
            }
            if (buttonTextDirty != 0L) {
                dirtyFlags |= showUseIt != 0 ? 256L : 128L;
            }
            // The label is looked up through bodyText's resources and shown in bodyText itself.
            agreeButtonText = bodyText.getResources().getString(showUseIt != 0 ? StringResources.use_it : StringResources.agree_all);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            // Bit 0x10 or 0x40 sets the same listener, possibly null, on all nine clickable views.
            this.iconTop.setOnClickListener(clickHandler);
            this.topLayout.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.bodyText.setOnClickListener(clickHandler);
            this.declineIcon.setOnClickListener(clickHandler);
            this.contentLayout.setOnClickListener(clickHandler);
            this.closeButtonIcon.setOnClickListener(clickHandler);
            this.footerLayout.setOnClickListener(clickHandler);
            this.contentContainer.setOnClickListener(clickHandler);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconBottom, iconBottomDrawable);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // Runs only on full refresh (0x40) since these sizes depend on no variable or
            // LiveData.
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.subtitleText, 12.0f);
            ViewUtils.reSizeTextSize(this.bodyText, 14.0f);
            ViewUtils.reSizeTextSize(this.descriptionText, 14.0f);
            ViewUtils.reSizeTextSize(this.actionText, 14.0f);
            ViewUtils.reSizeTextSize(this.primaryButtonText, 18.0f);
            ViewUtils.reSizeTextSize(this.secondaryButtonText, 14.0f);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, agreeButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreeIcon, agreeIconDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.infoIcon, infoIconDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // primaryButtonText shows the formatted title, whose resource was also looked up
            // through this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButtonText, marketingTitle);
        }
    }

    private PopupRequestMarketingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots (0 to 3) this binding observes; the casts fix the type
        // of each view taken from its slot.
        super(bindingComponent, root, 4
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (LottieAnimationView) bindings[21]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[20]
            , (GartevexSwipeRefreshLayout) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags that mapBindings used to find views leaves them free for other use.
        this.iconTop.setTag(null);
        this.iconBottom.setTag(null);
        this.topLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.declineIcon.setTag(null);
        this.agreeIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.closeButtonIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.actionText.setTag(null);
        this.contentContainer.setTag(null);
        this.primaryButtonText.setTag(null);
        this.secondaryButtonText.setTag(null);
        setRootTag(root);
        // Marks the full-refresh bit so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewmodel == variableId) {
            setViewModel((AgreementSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
