/*
 * Keeps the match detail screen in step with a view model. A rebind reads seven Boolean LiveData
 * states from the model, derives visibility and enabled values from them, and writes those to the
 * views; the same click listener is also set on eight views. Setters and LiveData callbacks only
 * OR bits into mDirtyFlags under the object lock and ask for a rebind. executeBindings later
 * snapshots and clears the flags, then recomputes only the values whose source bits are set. Each
 * state must be registered through updateLiveDataRegistration with the same index that
 * onFieldChange switches on, or its changes would dirty the wrong bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import selrinia.VelviTroViewModel;

/**
 * Binds a VelviTroViewModel and a click listener to the match detail views. Seven observed states
 * sit at indices 0-6, and each dirties bit 1 << index.
 */
public class MatchdetailLayoutBindingImpl extends MatchDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by these ids fill slots 18-29 of the 30-slot array from mapBindings. Slots
        // 0-17 come from views the layout marks for binding, and the private constructor casts
        // every slot 0-29 to its view type.
        sViewsWithIds.put(ViewIds.matchdetail_top_rect, 18);
        sViewsWithIds.put(ViewIds.matchdetail_divider, 19);
        sViewsWithIds.put(ViewIds.matchdetail_appbar_layout, 20);
        sViewsWithIds.put(ViewIds.matchdetail_toolbar, 21);
        sViewsWithIds.put(ViewIds.matchdetail_location_error_layout, 22);
        sViewsWithIds.put(ViewIds.matchdetail_toolbar_layout, 23);
        sViewsWithIds.put(ViewIds.matchdetail_cudo_playerview, 24);
        sViewsWithIds.put(ViewIds.matchdetail_player_controller_layout, 25);
        sViewsWithIds.put(ViewIds.matchdetail_cudo_player_controller, 26);
        sViewsWithIds.put(ViewIds.matchdetail_broadcast_channel_rect, 27);
        sViewsWithIds.put(ViewIds.matchdetail_broadcast_channel_list, 28);
        sViewsWithIds.put(ViewIds.matchdetail_fullscreen_layout, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout fullscreenLayout;
    /**
     * Slots 8 (titleText2) and 7 (fullscreenLayout) are kept in this class rather than the base.
     * titleText2 only gets a text size on a full rebind, and fullscreenLayout only gets its
     * visibility from the open state.
     */
    @NonNull
    private final TextView titleText2;

    // bits 0x1-0x40: observed fields 0-6, 0x80: clickListener, 0x100: matchDetail, 0x200: full rebind;
    // higher bits record derived conditions while bindings execute
    private long mDirtyFlags = -1L;

    public MatchdetailLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Each handler accepts only fieldId 0, the id the data binding library passes for a LiveData
     * value change, and returns true so the library schedules a rebind. Index 5 is the join state;
     * any other fieldId returns false and nothing is dirtied.
     */
    private boolean onFieldFiveChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 1 is the visible state, which only drives the VelviTroView visibility.
     */
    private boolean onFieldOneChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 0 is the progress state, which feeds the header, video, content and top layouts and
     * the section divider.
     */
    private boolean onFieldZeroChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 2 is the filter state, read by the same views as progress plus the swipe refresh.
     */
    private boolean onFieldTwoChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 6 is the loading state, which only drives the share layout visibility.
     */
    private boolean onFieldSixChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 4 is the open state, which only drives the fullscreen layout visibility.
     */
    private boolean onFieldFourChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 3 is the enabled state, which gates the section and summary dividers and content
     * refresh.
     */
    private boolean onFieldThreeChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 alone is enough, because every gate that writes a view includes it. A
                // full rebind therefore recomputes and writes every view value.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The index order here must match the indices given to updateLiveDataRegistration in
        // executeBindings. Indices outside 0-6 report no change.
        switch (index) {
            case 0 :
                return onFieldZeroChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 1 :
                return onFieldOneChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 2 :
                return onFieldTwoChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 3 :
                return onFieldThreeChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 4 :
                return onFieldFourChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 5 :
                return onFieldFiveChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 6 :
                return onFieldSixChanged(
                    (MutableLiveData<Boolean>) localFieldObject, fieldId);
        }
        return false;
    }

    @Override
    public void setMatchDetail(@Nullable VelviTroViewModel matchDetail) {
        // The field is written before the dirty bit and the rebind request, so the next
        // executeBindings reads the new model. Bit 0x100 is in every state gate, so all seven
        // states are re-read and re-registered against the new model.
        this.matchDetail = matchDetail;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that property id 86 changed; super.requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Only bit 0x80 is set. The next rebind therefore skips every LiveData read (mask 0x37f
        // leaves it out) and just reassigns the listener on the eight views.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while bindings
            // run sets bits in the cleared field and schedules another pass instead of being lost.
            // The local copy also collects branch bits above 0x200 that later steps test.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        VelviTroViewModel matchDetail = this.matchDetail;
        MutableLiveData<Boolean> matchDetailProgressState = null;
        Boolean matchDetailProgressStateGetValue;
        Boolean matchDetailFilterStateGetValue;
        LiveData matchDetailFilterState;
        boolean progress;
        boolean filtered;
        boolean enabled;
        boolean joined;
        boolean contentRefreshEnabled;
        int swipeRefreshVisibility;
        int velviTroViewVisibility;
        int summaryDividerVisibility;
        int fullscreenLayoutVisibility;
        int shareLayoutVisibility;
        String foldText;

        // 0x37f covers the seven state bits plus 0x100 and 0x200. A change to the click listener
        // alone skips this whole block.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x305L) != 0) {
                if (matchDetail != null) {
                    matchDetailProgressState = matchDetail.getProgressState();
                    matchDetailFilterState = matchDetail.getFilterState();
                } else {
                    matchDetailFilterState = null;
                    matchDetailProgressState = null;
                }
                // Registering indices 0 and 2 observes these LiveData so their changes reach
                // onFieldChange. With no model, null is passed, which drops any observer left from
                // a previous model.
                updateLiveDataRegistration(0, matchDetailProgressState);
                updateLiveDataRegistration(2, matchDetailFilterState);

                matchDetailProgressStateGetValue = (matchDetailProgressState != null) ? matchDetailProgressState.getValue() : null;
                matchDetailFilterStateGetValue = (matchDetailFilterState != null) ? (Boolean) matchDetailFilterState.getValue() : null;

                // safeUnbox turns a null value into false, so a missing model or an unset state
                // acts as false.
                progress = ViewDataBinding.safeUnbox(matchDetailProgressStateGetValue);
                filtered = ViewDataBinding.safeUnbox(matchDetailFilterStateGetValue);

                if ((dirtyFlags & 0x305L) != 0) {
                    if (progress) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (filtered) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x305L) != 0) {
                    if (filtered) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // The swipe refresh is GONE when the filter is false and VISIBLE when it is true.
                // It is only applied under mask 0x304, where the first part of the condition
                // holds. Example: filtered=false gives GONE.
                swipeRefreshVisibility = ((dirtyFlags & 0x304L) != 0 && !filtered) ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are only written to a view under masks that would have taken the
                // branch above instead.
                swipeRefreshVisibility = 0;
                progress = false;
                filtered = false;
                matchDetailFilterState = null;
                matchDetailProgressState = null;
                matchDetailProgressStateGetValue = null;
                matchDetailFilterStateGetValue = null;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                LiveData matchDetailVisibleState = (matchDetail != null) ? matchDetail.getVisibleState() : null;
                // Index 1 pairs with onFieldOneChanged, so visible-state changes dirty bit 0x2.
                updateLiveDataRegistration(1, matchDetailVisibleState);
                boolean visible = ViewDataBinding.safeUnbox(
                        (matchDetailVisibleState != null) ? (Boolean) matchDetailVisibleState.getValue() : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= visible ? 0x80000000000L : 0x40000000000L;
                }
                // Example: visible true gives VISIBLE; false or null gives GONE.
                velviTroViewVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                velviTroViewVisibility = 0;
            }

            if ((dirtyFlags & 0x30dL) != 0) {
                LiveData matchDetailEnabledState = (matchDetail != null) ? matchDetail.getEnabledState() : null;
                // Index 3 pairs with onFieldThreeChanged, so enabled-state changes dirty bit 0x8.
                updateLiveDataRegistration(3, matchDetailEnabledState);
                enabled = ViewDataBinding.safeUnbox(
                        (matchDetailEnabledState != null) ? (Boolean) matchDetailEnabledState.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    dirtyFlags |= enabled ? 0x20000020000L : 0x10000010000L;
                }
                if ((dirtyFlags & 0x30dL) != 0) {
                    // Bit 0x20000000 marks enabled as true. The 0x22000000 gate below reads
                    // progress only when enabled or joined is true, since the conjunctions that
                    // use progress need it only then.
                    dirtyFlags |= enabled ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    // contentRefresh is enabled exactly when the enabled state is false, while the
                    // summary divider is shown only when it is true.
                    contentRefreshEnabled = !enabled;
                    summaryDividerVisibility = enabled ? View.VISIBLE : View.GONE;
                } else {
                    contentRefreshEnabled = false;
                    summaryDividerVisibility = 0;
                }
            } else {
                enabled = false;
                contentRefreshEnabled = false;
                summaryDividerVisibility = 0;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                LiveData matchDetailOpenState = (matchDetail != null) ? matchDetail.getOpenState() : null;
                // Index 4 pairs with onFieldFourChanged, so open-state changes dirty bit 0x10.
                updateLiveDataRegistration(4, matchDetailOpenState);
                boolean open = ViewDataBinding.safeUnbox(
                        (matchDetailOpenState != null) ? (Boolean) matchDetailOpenState.getValue() : null);
                if ((dirtyFlags & 0x310L) != 0) {
                    dirtyFlags |= open ? 0x2000L : 0x1000L;
                }
                fullscreenLayoutVisibility = open ? View.VISIBLE : View.GONE;
            } else {
                fullscreenLayoutVisibility = 0;
            }

            if ((dirtyFlags & 0x325L) != 0) {
                LiveData matchDetailJoinState = (matchDetail != null) ? matchDetail.getJoinState() : null;
                // Index 5 pairs with onFieldFiveChanged, so join-state changes dirty bit 0x20.
                updateLiveDataRegistration(5, matchDetailJoinState);
                joined = ViewDataBinding.safeUnbox(
                        (matchDetailJoinState != null) ? (Boolean) matchDetailJoinState.getValue() : null);
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= joined ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x325L) != 0) {
                    // 0x2000000 marks joined as true for the same 0x22000000 gate.
                    dirtyFlags |= joined ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    // Joined picks the fold-off string and not-joined the fold-on string. The
                    // string is looked up through titleText's resources and applied under the
                    // 0x320 gate.
                    foldText = this.titleText.getResources().getString(joined
                            ? StringResources.matchdetail_broadcast_fold_off
                            : StringResources.matchdetail_broadcast_fold_on);
                } else {
                    foldText = null;
                }
            } else {
                foldText = null;
                joined = false;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                LiveData matchDetailLoadingState = (matchDetail != null) ? matchDetail.getLoadingState() : null;
                // Index 6 pairs with onFieldSixChanged, so loading-state changes dirty bit 0x40.
                updateLiveDataRegistration(6, matchDetailLoadingState);
                boolean loading = ViewDataBinding.safeUnbox(
                        (matchDetailLoadingState != null) ? (Boolean) matchDetailLoadingState.getValue() : null);
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= loading ? 0x8000000000L : 0x4000000000L;
                }
                shareLayoutVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                shareLayoutVisibility = 0;
            }
        } else {
            // Nothing observed changed. These defaults are never written, since every gate that
            // applies them lies within 0x37f.
            matchDetailFilterState = null;
            foldText = null;
            matchDetailProgressStateGetValue = null;
            matchDetailFilterStateGetValue = null;
            joined = false;
            shareLayoutVisibility = 0;
            swipeRefreshVisibility = 0;
            fullscreenLayoutVisibility = 0;
            velviTroViewVisibility = 0;
            enabled = false;
            contentRefreshEnabled = false;
            summaryDividerVisibility = 0;
            progress = false;
            filtered = false;
        }

        int contentLayoutVisibility = 0;
        boolean notInProgress;
        // Progress is re-read when enabled (0x20000000) or joined (0x2000000) is true, because
        // notInProgress only matters as the right side of those conjunctions; otherwise it stays
        // false. With a model, the state is fetched again and re-registered at index 0; with none,
        // the earlier values are reused.
        if ((dirtyFlags & 0x22000000L) != 0) {
            MutableLiveData<Boolean> progressStateData = (matchDetail != null) ? matchDetail.getProgressState() : matchDetailProgressState;
            updateLiveDataRegistration(0, progressStateData);
            progress = ViewDataBinding.safeUnbox(
                    (progressStateData != null) ? progressStateData.getValue() : matchDetailProgressStateGetValue);
            if ((dirtyFlags & 0x305L) != 0) {
                if (progress) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            notInProgress = !progress;
        } else {
            notInProgress = false;
        }

        boolean joinedAndNotInProgress;
        if ((dirtyFlags & 0x325L) != 0) {
            // Example: joined true and progress false gives true and bit 0x200000000. Joined false
            // gives false without looking at progress.
            joinedAndNotInProgress = joined ? notInProgress : false;
            if ((dirtyFlags & 0x325L) != 0) {
                dirtyFlags |= joinedAndNotInProgress ? 0x200000000L : 0x100000000L;
            }
        } else {
            joinedAndNotInProgress = false;
        }

        boolean enabledAndNotInProgress;
        if ((dirtyFlags & 0x30dL) != 0) {
            // The same pattern for enabled: true only when enabled is true and progress is false,
            // which marks bit 0x80000.
            enabledAndNotInProgress = enabled ? notInProgress : false;
            if ((dirtyFlags & 0x30dL) != 0) {
                dirtyFlags |= enabledAndNotInProgress ? 0x80000L : 0x40000L;
            }
        } else {
            enabledAndNotInProgress = false;
        }

        boolean notFiltered;
        // 0x240080000 combines 0x200000000 (joined and not in progress), 0x80000 (enabled and not
        // in progress) and 0x40000000 (progress false). The filter is re-read in these cases
        // because the content layout and the two conjunctions below then depend on it.
        if ((dirtyFlags & 0x240080000L) != 0) {
            if (matchDetail != null) {
                // Without a model, matchDetailFilterState keeps the value set earlier in this
                // pass.
                matchDetailFilterState = matchDetail.getFilterState();
            }
            updateLiveDataRegistration(2, matchDetailFilterState);
            filtered = ViewDataBinding.safeUnbox(
                    (matchDetailFilterState != null) ? (Boolean) matchDetailFilterState.getValue() : matchDetailFilterStateGetValue);
            if ((dirtyFlags & 0x304L) != 0) {
                if (filtered) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x305L) != 0) {
                dirtyFlags |= !filtered ? 0x400000000L : 0x800000000L;
            }
            // notFiltered is only needed when one of the two conjunctions is true. Progress false
            // alone re-reads filtered for the content layout but leaves notFiltered false.
            if ((dirtyFlags & 0x200080000L) != 0) {
                notFiltered = !filtered;
            } else {
                notFiltered = false;
            }
        } else {
            notFiltered = false;
        }

        int sectionDividerVisibility;
        if ((dirtyFlags & 0x30dL) != 0) {
            // Example: enabled true, progress false and filter false gives VISIBLE; any of the
            // three the other way gives GONE.
            boolean showSectionDivider = enabledAndNotInProgress ? notFiltered : false;
            if ((dirtyFlags & 0x30dL) != 0) {
                dirtyFlags |= showSectionDivider ? 0x8000L : 0x4000L;
            }
            sectionDividerVisibility = showSectionDivider ? View.VISIBLE : View.GONE;
        } else {
            sectionDividerVisibility = 0;
        }

        if ((dirtyFlags & 0x305L) != 0) {
            // Content is GONE if progress or filter is true. Example: progress false and filter
            // true gives GONE.
            boolean hideContent = progress ? true : filtered;
            if ((dirtyFlags & 0x305L) != 0) {
                dirtyFlags |= hideContent ? 0x200000L : 0x100000L;
            }
            contentLayoutVisibility = hideContent ? View.GONE : View.VISIBLE;
        }

        int topLayoutVisibility;
        if ((dirtyFlags & 0x325L) != 0) {
            // The top layout is GONE exactly when joined is true, progress is false and filter is
            // false. Example: joined true and progress true gives VISIBLE.
            boolean hideTopLayout = joinedAndNotInProgress ? notFiltered : false;
            if ((dirtyFlags & 0x325L) != 0) {
                dirtyFlags |= hideTopLayout ? 0x8000000L : 0x4000000L;
            }
            topLayoutVisibility = hideTopLayout ? View.GONE : View.VISIBLE;
        } else {
            topLayoutVisibility = 0;
        }

        int headerLayoutVisibility;
        if ((dirtyFlags & 0x305L) != 0) {
            // The header and video layouts share this value. It is GONE when filter or progress is
            // true, the same condition as the content layout.
            boolean hideHeader = filtered ? true : progress;
            if ((dirtyFlags & 0x305L) != 0) {
                dirtyFlags |= hideHeader ? 0x2000000000L : 0x1000000000L;
            }
            headerLayoutVisibility = hideHeader ? View.GONE : View.VISIBLE;
        } else {
            headerLayoutVisibility = 0;
        }

        // 0x280 is the listener bit plus the full-rebind bit. The current listener, null included,
        // is passed to all eight views as it is.
        if ((dirtyFlags & 0x280L) != 0) {
                    this.coverImage.setOnClickListener(clickListener);
                    this.titleText.setOnClickListener(clickListener);
                    this.backIcon.setOnClickListener(clickListener);
                    this.sectionDivider.setOnClickListener(clickListener);
                    this.sectionTitle.setOnClickListener(clickListener);
                    this.summaryDivider.setOnClickListener(clickListener);
                    this.shareLayout.setOnClickListener(clickListener);
                    this.shareText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x305L) != 0) {
                    this.headerLayout.setVisibility(headerLayoutVisibility);
                    this.videoLayout.setVisibility(headerLayoutVisibility);
                    this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                    // Text sizes are applied only on a full rebind (bit 0x200). They run after
                    // construction or invalidateAll, not on state changes.
                    ViewUtils.reSizeTextSize(this.titleText, 12.00f);

                    ViewUtils.reSizeTextSize(this.sectionTitle, 18.00f);

                    ViewUtils.reSizeTextSize(this.shareText, 16.00f);

                    ViewUtils.reSizeTextSize(this.titleText2, 14.00f);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, foldText);
        }
        if ((dirtyFlags & 0x325L) != 0) {
                    this.topLayout.setVisibility(topLayoutVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                    this.swipeRefresh.setVisibility(swipeRefreshVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                    this.velviTroView.setVisibility(velviTroViewVisibility);
        }
        if ((dirtyFlags & 0x30dL) != 0) {
                    this.sectionDivider.setVisibility(sectionDividerVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                    this.summaryDivider.setVisibility(summaryDividerVisibility);
                    // Both values come from the enabled state alone, so they share the 0x308 gate.
                    this.contentRefresh.setEnabled(contentRefreshEnabled);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                    this.shareLayout.setVisibility(shareLayoutVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                    // fullscreenLayout is this class's own field (slot 7), driven only by the open
                    // state.
                    this.fullscreenLayout.setVisibility(fullscreenLayoutVisibility);
        }
    }

    private MatchdetailLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 7 is the number of observed local fields, matching onFieldChange indices 0-6. The slot
        // casts below must line up with the view order the base constructor takes.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (kr.co.solrolio.spplayer.view.contoller.SpControllerView) bindings[26]
            , (kr.co.solrolio.spplayer.player.SpPlayerView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[15]
            , (com.fensatra.gartevex.ui.common.cheertalkview.VelviTroView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.coverImage.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.backIcon.setTag(null);
        this.topLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.velviTroView.setTag(null);
        this.chatLayout.setTag(null);
        this.sectionDivider.setTag(null);
        this.sectionTitle.setTag(null);
        this.summaryDivider.setTag(null);
        this.videoLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.shareText.setTag(null);
        this.contentRefresh.setTag(null);
        this.contentLayout.setTag(null);
        this.fullscreenLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.fullscreenLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[8];
        this.titleText2.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll sets bit 0x200 so the
        // first executeBindings writes every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave both variables untouched and return false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (app.resources2.DataBindingIds.matchDetailViewModel == variableId) {
            setMatchDetail((VelviTroViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
