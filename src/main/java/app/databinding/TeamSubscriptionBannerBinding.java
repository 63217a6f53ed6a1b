/*
 * Binds a team subscription popup banner with three jobs. It shows a message built from the
 * profile's user name, hides a card section when the view model holds more than one card, and
 * attaches a click handler to the title and confirm texts. The profile LiveData is registered as
 * observed field 0, so a new profile sets bit 0x1 through onBannerChanged, while the setters set
 * bits 0x2 and 0x4 and request a rebind. executeBindings reads and clears these bits under the
 * instance lock, derives the visibility and message first, then applies each only where its mask
 * matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import match.MatchSummary;
import app.res.StringResources;
import app.res.ViewIds;
import app.viewmodel4.ProfileCardViewModel;
import app.user.model.UserProfile;
import app.ui.util.ViewUtils;

public class TeamSubscriptionBannerBinding extends PopupdialogTeamsubscriptionBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 10 are found by view id, and slots 0 to 4 are filled by mapBindings; slots 0
        // and 2 are kept in the mboundView fields since the superclass takes no such views.
        viewsWithIds.put(ViewIds.popupglobal_team_subscription_banner_contents_layout, 5);
        viewsWithIds.put(ViewIds.popupglobal_team_subscription_banner_info_rect, 6);
        viewsWithIds.put(ViewIds.popupglobal_team_subscription_banner_info_list, 7);
        viewsWithIds.put(ViewIds.popupglobal_team_subscription_banner_contents_rect, 8);
        viewsWithIds.put(ViewIds.popupglobal_team_subscription_banner_first_logo_image, 9);
        viewsWithIds.put(ViewIds.popupglobal_team_subscription_banner_btn_layout, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public TeamSubscriptionBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private TeamSubscriptionBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, taken by the profile LiveData at index 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.confirmText.setTag(null);
        this.subscribeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask executeBindings checks (0xd, 0xc, 0xa and 0x8),
                // so a full rebind redoes every view update.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerChanged((androidx.lifecycle.MutableLiveData<UserProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onBannerChanged(androidx.lifecycle.MutableLiveData<UserProfile> Banner, int fieldId) {
        // Only field id 0, the whole value, counts; bit 0x1 re-reads the profile and rebuilds the
        // message but leaves card visibility alone, since 0xc excludes 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 recomputes both the card visibility and the message, because a new model
            // brings its own cards and profile LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        ProfileCardViewModel viewModel = mViewModel;
        int viewModelCardsSize0viewModelCardsSizeGreaterThan1 = 0;
        java.lang.String subscribeTextViewJavaLangStringR = null;
        // 0xd covers profile, view model and full rebind; a click handler change alone sets only
        // 0x2, which skips all derivation.
        if ((dirtyFlags & 0xdL) != 0) {
            // Cards are read only for a model change or a full rebind; on a profile-only change
            // the visibility stays at 0 but is never applied, since the apply step also checks
            // 0xc.
            if ((dirtyFlags & 0xcL) != 0) {
                java.util.ArrayList<MatchSummary> viewModelGetCards = null;
                if (viewModel != null) {
                    // read viewModel.getCards()
                    viewModelGetCards = viewModel.getCards();
                }
                int viewModelCardsSize = 0;
                if (viewModelGetCards != null) {
                    // read viewModel.getCards().size()
                    viewModelCardsSize = viewModelGetCards.size();
                }
                // read viewModel.getCards().size() > 1
                boolean viewModelCardsSizeGreaterThan1 = viewModelCardsSize > 1;
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelCardsSizeGreaterThan1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // More than one card gives 8, which View.setVisibility treats as GONE; zero or one
                // card, or a null list or model, gives 0, VISIBLE. For example 2 cards give 8 and
                // hide the section.
                if (viewModelCardsSizeGreaterThan1) {
                    viewModelCardsSize0viewModelCardsSizeGreaterThan1 = 8;
                }
                else {
                    viewModelCardsSize0viewModelCardsSizeGreaterThan1 = 0;
                }
            }
            else {
                viewModelCardsSize0viewModelCardsSizeGreaterThan1 = 0;
            }
            androidx.lifecycle.LiveData banner = null;
            if (viewModel != null) {
                // read viewModel.getProfile()
                banner = viewModel.getProfile();
            }
            // Registering the current profile LiveData, or null, replaces any earlier registration
            // at index 0, so only the bound model's profile updates reach onBannerChanged.
            updateLiveDataRegistration(0, banner);
            UserProfile bannerGetValue = null;
            if (banner != null) {
                // read viewModel.getProfile().getValue()
                bannerGetValue = (UserProfile) banner.getValue();
            }
            java.lang.String bannerGetValueGetUserName = null;
            if (bannerGetValue != null) {
                // read viewModel.getProfile().getValue().getUserName()
                bannerGetValueGetUserName = bannerGetValue.getUserName();
            }
            // A missing model, profile or value passes null as the format argument, and how that
            // shows depends on the resource string.
            subscribeTextViewJavaLangStringR = subscribeText.getResources().getString(StringResources.popup_team_subscription_msg, bannerGetValueGetUserName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVisibility(viewModelCardsSize0viewModelCardsSizeGreaterThan1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 12.0F);
            ViewUtils.reSizeTextSize(this.confirmText, 12.0F);
            ViewUtils.reSizeTextSize(this.subscribeText, 18.0F);
        }
        // 0xa fires on a click handler change or a full rebind, and one listener serves both
        // texts.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setOnClickListener(clickHandler);
            this.confirmText.setOnClickListener(clickHandler);
        }
        // The message is applied under the same 0xd mask that built it, so it is only set on
        // passes that computed it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeText, subscribeTextViewJavaLangStringR);
        }
    }
    // 0x1: banner, 0x2: click handler, 0x4: viewModel, 0x8: full rebind, 0x10/0x20: card count branch
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClick and viewmodel ids are accepted; other ids return false and are left
        // unset.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewmodel == variableId) {
            setViewModel((ProfileCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
