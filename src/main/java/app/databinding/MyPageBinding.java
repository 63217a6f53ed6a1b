/*
 * Binds the my-page screen's views to a MyPageModel and a single click listener, and tracks what
 * needs refreshing in a bitmask of dirty flags. Setters and LiveData change callbacks set bits and
 * request a rebind. executeBindings then takes and clears the mask under the object's lock and
 * updates only the view groups whose bits are set. Three LiveData values from the model drive the
 * login and user-info texts, the search input's enabled state and visibility, and emptyLayout's
 * visibility. The included tooltip binding and the optional stub binding are rebound at the end of
 * every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.fensatra.gartevex.R;
import mypage.MyPageModel;
import app.user.model.UserProfile;
import app.ui.util.ViewUtils;

public class MyPageBinding extends MyPageLayoutBinding  {

    /**
     * Describes the single included layout: the root (slot 0) includes the tooltip popup item
     * layout, and that layout's binding lands in slot 25 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps ids of views that carry no binding expressions to slots 26 to 48, so that mapBindings
     * still hands them to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 user, 0x2 tooltip item, 0x4 count, 0x8 visibility,
    // 0x10 model, 0x40 click handler, 0x80 full rebind.
    private long mDirtyFlags = -1L;

    static {
        // 49 is the total slot count and must match the size that the public constructor passes to
        // mapBindings.
        sIncludedLayouts =
                new ViewDataBinding.IncludedLayouts(49);
        sIncludedLayouts.setIncludes(0,
            new String[] {"mypagestartpagetooltippopupitem"},
            new int[] {25},
            new int[] {R.layout.mypagestartpagetooltippopupitem});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mypage_top_layout, 26);
        sViewsWithIds.put(R.id.mypage_top_rect, 27);
        sViewsWithIds.put(R.id.mypage_rect, 28);
        sViewsWithIds.put(R.id.mypage_ad_gnb_banner_viewstub, 29);
        sViewsWithIds.put(R.id.mypage_subscribe_rect, 30);
        sViewsWithIds.put(R.id.mypage_subscribe_team, 31);
        sViewsWithIds.put(R.id.mypage_subscribe_team_list, 32);
        sViewsWithIds.put(R.id.mypage_contents_layout, 33);
        sViewsWithIds.put(R.id.mypage_contents_rect, 34);
        sViewsWithIds.put(R.id.mypage_notice_btn, 35);
        sViewsWithIds.put(R.id.mypage_notice_rect, 36);
        sViewsWithIds.put(R.id.mypage_poll_btn, 37);
        sViewsWithIds.put(R.id.mypage_poll_rect, 38);
        sViewsWithIds.put(R.id.mypage_event_btn, 39);
        sViewsWithIds.put(R.id.mypage_event_rect, 40);
        sViewsWithIds.put(R.id.mypage_customer_btn, 41);
        sViewsWithIds.put(R.id.mypage_customer_rect, 42);
        sViewsWithIds.put(R.id.mypage_policy_btn, 43);
        sViewsWithIds.put(R.id.mypage_policy_rect, 44);
        sViewsWithIds.put(R.id.mypage_tooltip_rect, 45);
        sViewsWithIds.put(R.id.mypage_bot_layout, 46);
        sViewsWithIds.put(R.id.mypage_bot_rect, 47);
        sViewsWithIds.put(R.id.mypage_bot_scroll, 48);
    }

    /**
     * Walks the inflated view tree once with mapBindings to fill a 49-slot array, then hands the
     * array to the private constructor, which casts each slot into the superclass's typed fields.
     */
    public MyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludedLayouts, sViewsWithIds));
    }
    private MyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields and must cover ids 0 to 3, which
        // onFieldChange and updateLiveDataRegistration use. Slot 29 is wrapped in a ViewStubProxy
        // so that the stub's binding exists only after inflation.
        super(bindingComponent, root, 4
            , (MypagestartpagetooltippopupitemBinding) bindings[25], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[46], (TextView) bindings[19]
            , (ImageView) bindings[47], (HorizontalScrollView) bindings[48], (ImageView) bindings[2], (ImageView) bindings[6]
            , (ImageView) bindings[3], (TextView) bindings[20], (ConstraintLayout) bindings[33], (View) bindings[34]
            , (TextView) bindings[23], (ImageView) bindings[41], (TextView) bindings[21], (ConstraintLayout) bindings[15]
            , (ImageView) bindings[42], (TextView) bindings[16], (EditText) bindings[24], (ImageView) bindings[39]
            , (ConstraintLayout) bindings[13], (ImageView) bindings[40], (TextView) bindings[14], (ConstraintLayout) bindings[0]
            , (ImageView) bindings[35], (ConstraintLayout) bindings[9], (ImageView) bindings[36], (TextView) bindings[10]
            , (ImageView) bindings[43], (ConstraintLayout) bindings[17], (ImageView) bindings[44], (TextView) bindings[18]
            , (ImageView) bindings[37], (ConstraintLayout) bindings[11], (ImageView) bindings[38], (TextView) bindings[12]
            , (TextView) bindings[22], (ImageView) bindings[28], new ViewStubProxy((ViewStub) bindings[29]), (ImageView) bindings[30]
            , (LottieAnimationView) bindings[31], (RecyclerView) bindings[32], (ConstraintLayout) bindings[8], (ImageView) bindings[45]
            , (ConstraintLayout) bindings[26], (ImageView) bindings[27], (TextView) bindings[1], (TextView) bindings[5]
            , (TextView) bindings[7]);

        // Lets the stub proxy attach its binding to this one when it inflates, which is what makes
        // toolbarBinding.getBinding() non-null in executeBindings.
        toolbarBinding.setContainingBinding(this);

        // Clears the tags that mapBindings used to locate the bound views.
        emptyLayout.setTag(null);
        balanceText.setTag(null);
        badgeBottomImage.setTag(null);
        bannerImage.setTag(null);
        couponIcon.setTag(null);
        countText.setTag(null);
        couponCountText.setTag(null);
        versionText.setTag(null);
        favoriteLayout.setTag(null);
        favoriteText.setTag(null);
        editText.setTag(null);
        giftLayout.setTag(null);
        giftText.setTag(null);
        historyLayout.setTag(null);
        helpLayout.setTag(null);
        helpText.setTag(null);
        orderLayout.setTag(null);
        orderText.setTag(null);
        vipLayout.setTag(null);
        vipText.setTag(null);
        nameText.setTag(null);
        // Registers the included tooltip binding as a child of this binding.
        setContainedBinding(badgeView);
        tagLayout.setTag(null);
        labelText.setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with just the full-rebind bit, so the first pass sets
        // every view group.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local dirty bit is set or if the included badge binding still
        // has bindings of its own to run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (badgeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x80 is enough for a full refresh, because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x80L;
        }
        // Resets the included binding as well, since its bindings run inside this binding's pass.
        badgeView.invalidateAll();
        requestRebind();
    }
    /**
     * Handles a change signalled by the included binding under local field 1. Only fieldId 0 marks
     * bit 0x2 and returns true to request a rebind; other field ids are ignored.
     */
    private boolean onChangeTooltipItem(MypagestartpagetooltippopupitemBinding TooltipItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A count change arriving as fieldId 0 marks bit 0x4, which feeds the search-input section.
     */
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<Integer> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 so that the next pass recomputes emptyLayout's visibility.
     */
    private boolean onChangeVisibleLiveData(androidx.lifecycle.MutableLiveData<Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1 so that the next pass recomputes the login text, the user-info texts and
     * tagLayout's visibility.
     */
    private boolean onChangeUserLiveData(androidx.lifecycle.MutableLiveData<UserProfile> UserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Routes an observer callback by the local field id the object was registered under: 0 user, 1
     * tooltip binding, 2 count, 3 visibility. Unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTooltipItem((MypagestartpagetooltippopupitemBinding) object, fieldId);
            case 2 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVisibleLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to the included binding so that its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        badgeView.setLifecycleOwner(lifecycleOwner);
    }
        /**
         * A new model sets bit 0x10, which is in the user, count and visibility masks. The next
         * pass therefore re-reads all three LiveData values from the new model and moves the
         * observers over to it.
         */
        @Override
        public void setModel(@Nullable MyPageModel Model) {
            this.model = Model;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(95);
            super.requestRebind();
        }
        /**
         * Bit 0x40 reruns only the listener section.
         */
        @Override
        public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
            this.clickHandler = ClickHandler;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(110);
            super.requestRebind();
        }
    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during this pass set
     * fresh bits and trigger another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPageModel model = this.model;
        View.OnClickListener clickHandler = this.clickHandler;
        UserProfile user;
        int emptyLayoutVisibility;
        String loginText;
        int searchInputVisibility;
        int rootLayoutVisibility;
        boolean searchInputEnabled;
        boolean userIsNull;

        // 0x9d combines the user, count, visibility, model and full-rebind bits. If none is set,
        // all three LiveData sections are skipped and their locals take defaults that no view
        // write uses, because each write below is guarded by the same mask.
        if ((dirtyFlags & 0x9dL) != 0) {
            // 0x91 is user, model or full rebind, meaning the model or its user LiveData may have
            // changed.
            long userDirty = dirtyFlags & 0x91L;
            searchInputEnabled = true;
            if (userDirty != 0) {
                androidx.lifecycle.LiveData modelH;
                if (model != null) {
                    modelH = model.getUserLiveData();
                } else {
                    modelH = null;
                }
                // Observes the current user LiveData as local field 0, replacing any earlier
                // registration; a null argument drops the observer.
                updateLiveDataRegistration(0, modelH);
                if (modelH != null) {
                    user = (UserProfile) modelH.getValue();
                } else {
                    user = null;
                }
                // A missing model, LiveData or value all count as no user. With no user, tagLayout
                // gets GONE (8), balanceText shows the login string, and subtitleText and
                // statusText show resource placeholders. With a loaded user, tagLayout gets
                // VISIBLE (0), balanceText shows the logout string, and the two texts show the
                // user's info and sub-info.
                userIsNull = user == null;
                if (userDirty != 0) {
                    dirtyFlags |= userIsNull ? 2654720L : 1327360L;
                }
                emptyLayoutVisibility = userIsNull ? 8 : 0;
                loginText = userIsNull ? balanceText.getResources().getString(R.string.login)
                        : balanceText.getResources().getString(R.string.mypage_bot_logout);
            } else {
                emptyLayoutVisibility = 0;
                loginText = null;
                user = null;
                userIsNull = false;
            }
            // 0x94 is count, model or full rebind.
            long countDirty = dirtyFlags & 0x94L;
            if (countDirty != 0) {
                androidx.lifecycle.LiveData modelF;
                if (model != null) {
                    modelF = model.getCountLiveData();
                } else {
                    modelF = null;
                }
                updateLiveDataRegistration(2, modelF);
                // safeUnbox turns a null count into 0, so a missing model or value also disables
                // the input. Example: a count of 7 keeps the input enabled and VISIBLE; a count of
                // 6, 0 or null makes it disabled and GONE (8).
                if (ViewDataBinding.safeUnbox(modelF != null ? (Integer) modelF.getValue() : null) <= 6) {
                    searchInputEnabled = false;
                }
                if (countDirty != 0) {
                    dirtyFlags |= searchInputEnabled ? 10240L : 5120L;
                }
                if (searchInputEnabled) {
                    searchInputVisibility = 0;
                } else {
                    searchInputVisibility = 8;
                }
            } else {
                searchInputVisibility = 0;
                searchInputEnabled = false;
            }
            // 0x98 is visibility, model or full rebind.
            long visibleDirty = dirtyFlags & 0x98L;
            if (visibleDirty != 0) {
                androidx.lifecycle.LiveData modelK;
                if (model != null) {
                    modelK = model.getVisibleLiveData();
                } else {
                    modelK = null;
                }
                updateLiveDataRegistration(3, modelK);
                // A null Boolean unboxes to false, so emptyLayout stays GONE until the LiveData
                // holds true.
                boolean visible = ViewDataBinding.safeUnbox(modelK != null ? (Boolean) modelK.getValue() : null);
                if (visibleDirty != 0) {
                    dirtyFlags |= visible ? 131072L : 65536L;
                }
                rootLayoutVisibility = visible ? 0 : 8;
            } else {
                rootLayoutVisibility = 0;
            }
        } else {
            rootLayoutVisibility = 0;
            emptyLayoutVisibility = 0;
            searchInputEnabled = false;
            searchInputVisibility = 0;
            loginText = null;
            user = null;
            userIsNull = false;
        }
        // 0xc0 is the click-handler bit or full rebind.
        long clickDirty = dirtyFlags & 0xc0L;
        // The name and sub-info are read only when their gating bit is set and a user exists.
        // Otherwise they stay null, and when there is no user the placeholders below are used
        // instead.
        String userName = (dirtyFlags & 0x4000L) != 0 && user != null ? user.getInfo() : null;
        String userSubInfo = (dirtyFlags & 0x40000L) != 0 && user != null ? user.getSubInfo() : null;
        long userDirty = dirtyFlags & 0x91L;
        String hintTextValue;
        String retryTextValue;
        // These texts are recomputed only under the user mask, and each falls back to its
        // placeholder string when there is no user.
        if (userDirty != 0) {
            retryTextValue = userIsNull ? subtitleText.getResources().getString(R.string.mypage_txt_info) : userName;
            hintTextValue = userIsNull ? statusText.getResources().getString(R.string.mypage_txt_sub_info) : userSubInfo;
        } else {
            hintTextValue = null;
            retryTextValue = null;
        }

        // emptyLayout follows the visibility LiveData, not the user.
        if ((dirtyFlags & 0x98L) != 0) {
            emptyLayout.setVisibility(rootLayoutVisibility);
        }
        // Text sizes are applied only on a full rebind, since none of them depends on bound data.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtils.reSizeTextSize(balanceText, 12.0f);
            ViewUtils.reSizeTextSize(countText, 12.0f);
            ViewUtils.reSizeTextSize(couponCountText, 10.0f);
            ViewUtils.reSizeTextSize(versionText, 12.0f);
            ViewUtils.reSizeTextSize(favoriteText, 14.0f);
            ViewUtils.reSizeTextSize(editText, 15.0f);
            ViewUtils.reSizeTextSize(giftText, 14.0f);
            ViewUtils.reSizeTextSize(helpText, 14.0f);
            ViewUtils.reSizeTextSize(orderText, 14.0f);
            ViewUtils.reSizeTextSize(vipText, 14.0f);
            ViewUtils.reSizeTextSize(nameText, 12.0f);
            ViewUtils.reSizeTextSize(labelText, 16.0f);
            ViewUtils.reSizeTextSize(subtitleText, 18.0f);
            ViewUtils.reSizeTextSize(statusText, 14.0f);
        }
        // One handler receives clicks from all of these views and from the included binding's
        // root; a null handler clears them all.
        if (clickDirty != 0) {
            this.balanceText.setOnClickListener(clickHandler);
            this.badgeBottomImage.setOnClickListener(clickHandler);
            this.bannerImage.setOnClickListener(clickHandler);
            this.couponIcon.setOnClickListener(clickHandler);
            this.countText.setOnClickListener(clickHandler);
            this.couponCountText.setOnClickListener(clickHandler);
            this.versionText.setOnClickListener(clickHandler);
            this.favoriteLayout.setOnClickListener(clickHandler);
            this.giftLayout.setOnClickListener(clickHandler);
            this.helpLayout.setOnClickListener(clickHandler);
            this.orderLayout.setOnClickListener(clickHandler);
            this.vipLayout.setOnClickListener(clickHandler);
            this.nameText.setOnClickListener(clickHandler);
            badgeView.getRoot().setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.statusText.setOnClickListener(clickHandler);
        }
        // balanceText, tagLayout, subtitleText and statusText all change together whenever the
        // user may have changed.
        if (userDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, loginText);
            this.tagLayout.setVisibility(emptyLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, retryTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, hintTextValue);
        }
        // Uses the same 0x94 mask as the count section, so the enabled state and visibility are
        // written only when they were just computed.
        if ((dirtyFlags & 0x94L) != 0) {
            this.editText.setEnabled(searchInputEnabled);
            this.editText.setVisibility(searchInputVisibility);
        }
        // The included binding runs its own pending bindings on every pass, whatever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(badgeView);
        // The stub has a binding only after it has been inflated; before that there is nothing to
        // rebind.
        if (toolbarBinding.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(toolbarBinding.getBinding());
        }
    }

    /**
     * Dispatches by the variable id that the layout declares, and returns false for ids this
     * layout does not use so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypageViewModel == variableId) {
            setModel((MyPageModel) variable);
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
