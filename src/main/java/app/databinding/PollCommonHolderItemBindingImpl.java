/*
 * Binds one poll list row to a PollData item, an Integer position and a click listener, and drives
 * an included more_item layout held in statusInclude. The setters set dirty bits and request a
 * rebind. executeBindings takes and clears the bits, derives visibility and colour values, and
 * records intermediate outcomes as extra bits in its local copy. It then writes only the view
 * groups whose masks are dirty, and finally runs the included binding's pending work. The item
 * supplies the title colour, participant text and title text. The position decides which marker,
 * divider and option views are shown, and -1 and 0 are treated specially.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class PollCommonHolderItemBindingImpl extends PollCommonHolderItemBinding {

    /**
     * Describes one included layout: more_item, inflated under slot 0 (the root) and stored in
     * slot 11 of the 14-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"more_item"}, new int[] {11}, new int[] {app.res.LayoutRes.more_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.poll_common_holder_item_rect, 12);
        sViewsWithIds.put(app.res.ViewIds.poll_common_holder_item_content_rect, 13);
    }
    /**
     * Dirty bits: 0x1 is the slot-0 observable, 0x2 the PollData, 0x4 the click handler, 0x8 the
     * position and 0x10 a full refresh. Higher bits appear only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PollCommonHolderItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PollCommonHolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot. The included binding arrives in slot 11, already built by
        // mapBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (MoreItemBinding) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.badgeView.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rowLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.dividerBottom.setTag(null);
        this.arrowIcon.setTag(null);
        // Attaches the included binding as a child of this one. hasPendingBindings, invalidateAll
        // and executeBindings below also reach it explicitly.
        setContainedBinding(this.statusInclude);
        this.voteText.setTag(null);
        this.optionLayout1.setTag(null);
        this.optionLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have work of its own, so it is checked once this binding's own flags are
        // clean.
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        // Invalidates the include as well, so a full refresh redraws both layouts.
        statusInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 with fieldId 0 sets bit 0x1 and requests a rebind; other slots and field
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMoreItemLiveData((MoreItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreItemLiveData(MoreItemBinding MoreItemLiveData, int fieldId) {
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

    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable poll.PollData ViewModel) {
        // Bit 0x2 is in masks 0x12 and 0x1a, so a new item recomputes its own views and the second
        // option layout's visibility.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setPosition(@androidx.annotation.Nullable java.lang.Integer Position) {
        // Bit 0x8 is in masks 0x18 and 0x1a, which cover the marker views, the bottom divider and
        // the second option layout.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        poll.PollData viewModel = this.viewModel;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.Integer position = this.position;
        poll.PollData.Status viewModelGetStatus = null;
        int viewModelGetStatusGetCode = 0;
        boolean viewModelGetStatusEqualsInProgress = false;
        int viewModelParticipantCountVisibility = 0;
        int titleTextColor = 0;
        java.lang.String viewModelGetTitle = null;

        // 0x12 is 0x2|0x10: a new PollData or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            // read PollStatus.IN_PROGRESS.getCode()
            int pollStatusInProgressCode = app.shared.PollStatus.IN_PROGRESS.getCode();
            int viewModelGetParticipantCount = 0;

            if (viewModel != null) {
                viewModelGetStatus = viewModel.getStatus();
                viewModelGetParticipantCount = viewModel.getParticipantCount();
                viewModelGetTitle = viewModel.getTitle();
            }
            // A null item or null status leaves the code at 0 and the participant count at 0 for
            // the comparisons below.
            if (viewModelGetStatus != null) {
                viewModelGetStatusGetCode = viewModelGetStatus.getCode();
            }

            // read viewModel.getParticipantCount() > 0
            boolean viewModelHasParticipants = viewModelGetParticipantCount > 0;
            if((dirtyFlags & 0x12L) != 0) {
                if(viewModelHasParticipants) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read viewModel.getStatus().getCode() == PollStatus.IN_PROGRESS.getCode()
            viewModelGetStatusEqualsInProgress = viewModelGetStatusGetCode == pollStatusInProgressCode;

            // read viewModel.getParticipantCount() > 0 ? View.VISIBLE : View.INVISIBLE
            viewModelParticipantCountVisibility = ((viewModelHasParticipants) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0x12L) != 0) {
                if(viewModelGetStatusEqualsInProgress) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // An in-progress poll gets one colour resource, and every other case, including a null
            // status, gets the other. getColorFromResource resolves the colour against titleText.
            titleTextColor = ((viewModelGetStatusEqualsInProgress) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, app.res.ColorRes.color_e11956)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, app.res.ColorRes.color_707070)));
        }

        int positionInt = 0;
        boolean positionEqualsMinusOne = false;
        int positionEqualsMinusOneViewVISIBLEViewGONE = 0;
        int positionNotPositiveViewVISIBLEViewGONE = 0;
        // 0x1a is 0x2|0x8|0x10. safeUnbox turns a null position into 0.
        if ((dirtyFlags & 0x1aL) != 0) {
            positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);

            if ((dirtyFlags & 0x18L) != 0) {
                // read position <= 0
                boolean positionNotPositive = positionInt <= 0;
                if((dirtyFlags & 0x18L) != 0) {
                    if(positionNotPositive) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read position <= 0 ? View.VISIBLE : View.GONE
                positionNotPositiveViewVISIBLEViewGONE = ((positionNotPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // read position == -1
            positionEqualsMinusOne = positionInt == -1;
            if((dirtyFlags & 0x18L) != 0) {
                if(positionEqualsMinusOne) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Bit 0x20000 marks in the local copy that the position is not -1, and it gates the
            // position-zero checks further down.
            if((dirtyFlags & 0x1aL) != 0) {
                if(positionEqualsMinusOne) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read position == -1 ? View.VISIBLE : View.GONE
            if ((dirtyFlags & 0x18L) != 0 && !positionEqualsMinusOne) {
                positionEqualsMinusOneViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }

        boolean positionEqualsZero = false;
        // Runs only when the position is not -1; bit 0x100 then marks position 0.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read position == 0
            positionEqualsZero = positionInt == 0;
            if((dirtyFlags & 0x20000L) != 0) {
                if(positionEqualsZero) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        boolean statusInProgress;
        // When only the position changed (dirtyFlags 0x8), the 0x12 block was skipped and the
        // status was never compared. Position 0 therefore re-reads the status here; a null status
        // falls back to the earlier code, which is 0 when that block was skipped.
        if ((dirtyFlags & 0x100L) != 0) {
            int pollStatusInProgressCode = app.shared.PollStatus.IN_PROGRESS.getCode();

            if (viewModel != null) {
                viewModelGetStatus = viewModel.getStatus();
            }

            // read viewModel.getStatus().getCode() == PollStatus.IN_PROGRESS.getCode()
            statusInProgress = (viewModelGetStatus != null ? viewModelGetStatus.getCode() : viewModelGetStatusGetCode) == pollStatusInProgressCode;
            if((dirtyFlags & 0x12L) != 0) {
                if(statusInProgress) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            statusInProgress = viewModelGetStatusEqualsInProgress;
        }

        // Starts as GONE and becomes VISIBLE only for position 0 on an in-progress poll. Without
        // bit 0x20000, meaning position -1 or no dirty position input, it is VISIBLE.
        int positionZeroAndInProgressViewVISIBLEViewGONE = android.view.View.GONE;
        if ((dirtyFlags & 0x20000L) != 0) {
            // read (position == 0) && (viewModel.getStatus().getCode() == PollStatus.IN_PROGRESS.getCode())
            boolean positionZeroAndInProgress = positionEqualsZero && statusInProgress;
            if((dirtyFlags & 0x20000L) != 0) {
                if(positionZeroAndInProgress) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }

            if (positionZeroAndInProgress) {
                positionZeroAndInProgressViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        } else {
            positionZeroAndInProgressViewVISIBLEViewGONE = android.view.View.VISIBLE;
        }

        // position == -1 ? View.VISIBLE : the visibility computed above
        int optionLayout2Visibility = ((dirtyFlags & 0x1aL) != 0 && !positionEqualsMinusOne) ? positionZeroAndInProgressViewVISIBLEViewGONE : 0;
        // 0x18 is 0x8|0x10: a new position or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.badgeView.setVisibility(positionEqualsMinusOneViewVISIBLEViewGONE);
            this.dividerBottom.setVisibility(positionNotPositiveViewVISIBLEViewGONE);
            this.arrowIcon.setVisibility(positionEqualsMinusOneViewVISIBLEViewGONE);
            this.voteText.setVisibility(positionEqualsMinusOneViewVISIBLEViewGONE);
        }
        // setroundrect gets the "all" mode and an 8.0f radius for iconView. Text sizes and
        // rounding are applied on full refreshes only.
        if ((dirtyFlags & 0x10L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            app.ui.util.ViewUtils.setroundrect(this.iconView, "all", 8.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.subtitleText, 12.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.countText, 16.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.voteText, 12.0f);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            // The row's tag holds the current PollData, or null when there is none, in place of
            // the marker cleared in the constructor. Code handed the row view can read its item
            // from there.
            this.rowLayout.setTag(viewModel);
            // pollparticipantcount receives the whole item, while the subtitle's visibility is set
            // from the count alone on the next line.
            app.home.match.HomeMatchBinder.pollparticipantcount(this.subtitleText, viewModel);
            this.subtitleText.setVisibility(viewModelParticipantCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelGetTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is 0x4|0x10. The row, the arrow and the vote text all receive the same handler.
            this.rowLayout.setOnClickListener(clickHandler);
            this.arrowIcon.setOnClickListener(clickHandler);
            this.voteText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.optionLayout2.setVisibility(optionLayout2Visibility);
        }
        // Runs the include's pending bindings in this same pass, after this binding's own views.
        executeBindingsOn(statusInclude);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts the click handler, PollData and position ids and returns false for any other id.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.pollData == variableId) {
            setViewModel((poll.PollData) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
