/*
 * Binds a TalkViewModel and a click listener onto a cheer-talk layout through the AndroidX data
 * binding runtime. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request
 * a rebind. Later, executeBindings takes and clears those bits under the object lock and updates
 * only the views whose inputs changed. Four LiveData slots (enabled, state, auto-update, count)
 * are observed, and each is re-registered on every pass that reads it, so a new view model
 * replaces the old observers. The hint text and the chevron's visibility combine the enabled flag
 * with the restriction state, while the count label's visibility depends on the count alone.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fensatra.gartevex.R;
import app.talk.viewmodel.TalkViewModel;
import app.ui.util.ViewUtils;
import velvitro.VelviTroBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.restriction.RestrictionInfo;

/**
 * Dirty bits: 0x1 to 0x8 mark a change in LiveData slots 0 to 3, 0x10 the click listener, 0x20 the
 * view model and 0x40 a full invalidation. Bits from 0x80 upward record which side of each boolean
 * condition was taken during one pass.
 */
public class CheertalkviewBindingImpl extends VelviTroViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag, mapped to slots 11 to 14 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cheer_talk_view_rect, 11);
        sViewsWithIds.put(R.id.cheer_talk_view_list, 12);
        sViewsWithIds.put(R.id.cheer_talk_gradient_top, 13);
        sViewsWithIds.put(R.id.cheer_talk_gradient_bot, 14);
    }

    @NonNull
    private final ConstraintLayout mContainer;

    @NonNull
    private final TextView mCountView;

    @NonNull
    private final TextView mHintText;


    /**
     * mapBindings walks the inflated tree and fills a 15-slot array, taking slots 0 to 10 from
     * binding tags and slots 11 to 14 from sViewsWithIds.
     */
    public CheertalkviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CheertalkviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the LiveData slots 0 to 3 used
        // with updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (View) bindings[14]
                , (View) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LottieAnimationView) bindings[3]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[12]
                , (View) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the binding markers that mapBindings read from these views, leaving their tag
        // slots empty.
        this.likeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.replyIcon.setTag(null);
        this.animationView.setTag(null);
        this.moreIcon.setTag(null);
        this.inputLayout.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        // The root container and two text views are held only by this subclass, because the
        // superclass constructor receives no reference to them.
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCountView = (TextView) bindings[7];
        this.mCountView.setTag(null);
        this.mHintText = (TextView) bindings[9];
        this.mHintText.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from the view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change callbacks use; there are no child
        // bindings, so the flags alone decide.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x40 alone is enough because every update mask in
            // executeBindings includes it, so the next pass recomputes all views and applies the
            // one-time text sizes.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelState((MutableLiveData<RestrictionInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0: any property of the observed value changed
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<RestrictionInfo> ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 also enters the enabled block (mask 0x63), because the hint and
                        // the chevron visibility depend on both the enabled flag and the state.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is registered in executeBindings with getAutoUpdate(), so bit 0x4 refreshes
     * shareIcon's drawable.
     */
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is stored in the superclass field before the bit is set.
        // notifyPropertyChanged then informs observers of this binding, and a rebind is scheduled.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setVelviTro(@Nullable TalkViewModel VelviTro) {
        // Bit 0x20 makes every view-model-dependent block re-read its LiveData and re-register
        // against the new model. With null, all four slots end up unregistered and the values
        // default to false, null or 0.
        this.mVelviTro = VelviTro;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits and is handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass uses one listener and one view model.
        View.OnClickListener clickListener = mClickListener;
        TalkViewModel velviTro = mVelviTro;
        boolean velviTroEnabled;
        Drawable chevronDrawable;
        LiveData<RestrictionInfo> velviTroState;
        RestrictionInfo velviTroStateGet;
        Drawable inputBackground;
        Drawable autoUpdateDrawable;
        int velviTroCountGet;
        int countVisibility;

        // 0x6f covers the LiveData bits 0x1 to 0x8, the view model 0x20 and full invalidation
        // 0x40. A listener-only change (0x10) skips every read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Runs for enabled (0x1) and state (0x2) changes. For example, with flags 0x2: 0x2 &
            // 0x63 = 0x2, so enabled is re-read, but 0x2 & 0x61 = 0, so no chevron drawable is
            // fetched or applied.
            long enabledDirtyFlags = dirtyFlags & 0x63L;
            if (enabledDirtyFlags != 0) {
                LiveData<Boolean> velviTroEnabledData;
                if (velviTro != null) {
                    // read velviTro.enabled
                    velviTroEnabledData = velviTro.getEnabled();
                } else {
                    velviTroEnabledData = null;
                }
                // Moves the slot-0 observer to the current LiveData and drops any previous one;
                // with a null model nothing is observed.
                updateLiveDataRegistration(0, velviTroEnabledData);
                // safeUnbox turns a missing or null value into false, so such a model is treated
                // as not enabled and gets the need-login hint.
                velviTroEnabled = safeUnbox(velviTroEnabledData != null ? velviTroEnabledData.getValue() : null);
                if (enabledDirtyFlags != 0) {
                    if (velviTroEnabled) {
                        // 0x1000 and 0x10000 mark the enabled branch. The restriction block
                        // further down runs only when these are set, so the restriction hint is
                        // evaluated only for an enabled view.
                        dirtyFlags |= 0x11000L;
                    } else {
                        dirtyFlags |= 0x8800L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= velviTroEnabled ? 16384L : 8192L;
                }
                // likeIcon gets the black chevron when enabled and the gray one otherwise. The
                // value is null when 0x61 is clear, but in that case the drawable is also not
                // applied below.
                chevronDrawable = (dirtyFlags & 0x61L) != 0
                        ? AppCompatResources.getDrawable(this.likeIcon.getContext(),
                        velviTroEnabled ? R.drawable.icon_16_chevron_right_black : R.drawable.icon_16_chevron_right_gray_900) : null;
            } else {
                chevronDrawable = null;
                velviTroEnabled = false;
            }
            long stateDirtyFlags = dirtyFlags & 0x62L;
            if (stateDirtyFlags != 0) {
                if (velviTro != null) {
                    // read velviTro.state
                    velviTroState = velviTro.getState();
                } else {
                    velviTroState = null;
                }
                // Slot 1 now observes the state LiveData, so later changes set bit 0x2.
                updateLiveDataRegistration(1, velviTroState);
                if (velviTroState != null) {
                    velviTroStateGet = velviTroState.getValue();
                } else {
                    velviTroStateGet = null;
                }
                // Any non-null RestrictionInfo counts as a restriction; its contents are not read
                // here.
                boolean hasRestriction = velviTroStateGet != null;
                if (stateDirtyFlags != 0) {
                    if (hasRestriction) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (hasRestriction) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (hasRestriction) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // inputLayout's background is picked only from hasRestriction, independent of the
                // enabled flag.
                inputBackground = AppCompatResources.getDrawable(this.inputLayout.getContext(),
                        hasRestriction ? R.drawable.bg_333333_333333_s_1_c_8 : R.drawable.bg_222222_333333_s_1_c_8);
            } else {
                inputBackground = null;
                velviTroState = null;
                velviTroStateGet = null;
            }
            long autoUpdateDirtyFlags = dirtyFlags & 0x64L;
            if (autoUpdateDirtyFlags != 0) {
                LiveData<Boolean> velviTroAutoUpdate;
                if (velviTro != null) {
                    // read velviTro.autoUpdate
                    velviTroAutoUpdate = velviTro.getAutoUpdate();
                } else {
                    velviTroAutoUpdate = null;
                }
                updateLiveDataRegistration(2, velviTroAutoUpdate);
                // A null or missing value becomes false, which selects the deactive drawable for
                // shareIcon.
                boolean autoUpdateActive = safeUnbox(velviTroAutoUpdate != null ? velviTroAutoUpdate.getValue() : null);
                if (autoUpdateDirtyFlags != 0) {
                    dirtyFlags |= autoUpdateActive ? 262144L : 131072L;
                }
                autoUpdateDrawable = AppCompatResources.getDrawable(this.shareIcon.getContext(),
                        autoUpdateActive ? R.drawable.button_auto_update_active : R.drawable.button_auto_update_deactive);
            } else {
                autoUpdateDrawable = null;
            }
            long countDirtyFlags = dirtyFlags & 0x68L;
            if (countDirtyFlags != 0) {
                LiveData<Integer> velviTroCount;
                if (velviTro != null) {
                    // read velviTro.count
                    velviTroCount = velviTro.getCount();
                } else {
                    velviTroCount = null;
                }
                updateLiveDataRegistration(3, velviTroCount);
                // A null count becomes 0. For example, a count of 0 makes mCountView VISIBLE,
                // while a count of 5 gives countIsZero false and hides it.
                velviTroCountGet = safeUnbox(velviTroCount != null ? velviTroCount.getValue() : null);
                boolean countIsZero = velviTroCountGet == 0;
                if (countDirtyFlags != 0) {
                    dirtyFlags |= countIsZero ? 4194304L : 2097152L;
                }
                // shown only while there is no cheer talk yet
                if (!countIsZero) {
                    countVisibility = View.GONE;
                } else {
                    countVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are never applied, because countText and mCountView are updated
                // only under mask 0x68, which also enters the count block.
                velviTroCountGet = 0;
                countVisibility = 0;
            }
        } else {
            // Reached when no data-related bit is set, such as a listener-only change; none of
            // these defaults reach a view in that pass.
            chevronDrawable = null;
            velviTroCountGet = 0;
            inputBackground = null;
            velviTroEnabled = false;
            velviTroState = null;
            velviTroStateGet = null;
            autoUpdateDrawable = null;
            countVisibility = 0;
        }
        int restrictionVisibility;
        String restrictionHint;
        // Entered only when enabled was read as true in this pass, since nothing else sets 0x1000
        // or 0x10000.
        if ((dirtyFlags & 0x11000L) != 0) {
            if (velviTro != null) {
                // Re-reads and re-registers state so it is available even when the state block was
                // skipped. For example, with flags 0x1: 0x1 & 0x62 = 0, so velviTroState arrives
                // here null and this read supplies it.
                velviTroState = velviTro.getState();
            }
            boolean hasRestriction = true;
            updateLiveDataRegistration(1, velviTroState);
            // With a null model, velviTroState keeps whatever the state block left, and the check
            // falls back to velviTroStateGet. If both are null, hasRestriction is false.
            if ((velviTroState != null ? velviTroState.getValue() : velviTroStateGet) == null) {
                hasRestriction = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (hasRestriction) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (hasRestriction) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= hasRestriction ? 1048576L : 524288L;
            }
            // 0x1000 is always set inside this block, so this yields GONE without a restriction
            // and VISIBLE with one.
            restrictionVisibility = (dirtyFlags & 0x1000L) != 0 && !hasRestriction ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x10000L) != 0) {
                Resources resources;
                int hintResId;
                if (hasRestriction) {
                    resources = this.mHintText.getResources();
                    hintResId = R.string.cheer_talk_input_hint_restriction;
                } else {
                    resources = this.mHintText.getResources();
                    hintResId = R.string.cheer_talk_input_hint;
                }
                restrictionHint = resources.getString(hintResId);
            } else {
                restrictionHint = null;
            }
        } else {
            // When enabled is false these stay unset; the hint below ignores them in that case.
            restrictionHint = null;
            restrictionVisibility = 0;
        }
        long hintDirtyFlags = dirtyFlags & 0x63L;
        String inputHint;
        int chevronVisibility;
        if (hintDirtyFlags != 0) {
            // For example, enabled false gives likeIcon VISIBLE and the need-login hint. Enabled
            // true with a null state gives GONE and the plain hint. Enabled true with a
            // RestrictionInfo gives VISIBLE and the restriction hint.
            chevronVisibility = !velviTroEnabled ? View.VISIBLE : restrictionVisibility;
            inputHint = !velviTroEnabled ? this.mHintText.getResources().getString(R.string.cheer_talk_input_hint_need_login) : restrictionHint;
        } else {
            chevronVisibility = 0;
            inputHint = null;
        }
        // From here on, each view is touched only when one of its input bits is dirty.
        if ((dirtyFlags & 0x61L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, chevronDrawable);
        }
        if (hintDirtyFlags != 0) {

            this.likeIcon.setVisibility(chevronVisibility);
            TextViewBindingAdapter.setText(this.mHintText, inputHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.shareIcon, autoUpdateDrawable);
        }
        // 0x50 means a listener change or a full invalidation; a null listener is applied as-is to
        // all five views.
        if ((dirtyFlags & 0x50L) != 0) {

            this.shareIcon.setOnClickListener(clickListener);
            this.replyIcon.setOnClickListener(clickListener);
            this.animationView.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
            this.inputLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setBackground(this.inputLayout, inputBackground);
        }
        // Runs only on full invalidation, so text sizes are set on the first bind and after
        // invalidateAll, not on data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewUtils.reSizeTextSize(this.countText, 16F);
            ViewUtils.reSizeTextSize(this.timeText, 16F);
            ViewUtils.reSizeTextSize(this.mCountView, 14F);
            ViewUtils.reSizeTextSize(this.mHintText, 12F);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // countText receives the raw count through VelviTroBinder, while mCountView takes the
            // visibility from the count block.
            VelviTroBinder.makeVelviTroCount(this.countText, velviTroCountGet);
            this.mCountView.setVisibility(countVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.velviTroViewViewModel == variableId) {
            setVelviTro((TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
