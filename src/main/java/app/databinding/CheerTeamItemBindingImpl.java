/*
 * The constructor maps four view slots and clears the two layouts' binding tags. It then registers
 * this binding on the root and calls invalidateAll to schedule the first pass. setTeam and
 * setClickHandler each store their value, set their own bit, notify observers and request a
 * rebind. executeBindings takes and clears the flags under the lock and then updates only what
 * changed. The team goes into teamLayout's tag and the handler onto teamLayout's listener, while
 * cheerLayout receives no binding after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import app.resources2.DataBindingIds;
import team.TeamDetail;

/**
 * Binds cheer_team_item, one team of a cheer-team grid: the team row carries the team as its tag
 * and takes the click handler, which opens the team by that tag. Dirty bits: 0x1 team, 0x2 click
 * handler, 0x4 full rebind.
 */
public class CheerTeamItemBindingImpl extends BrimeNixItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two logo views are found by id at slots 2 and 3; the root at 0 and the team layout
        // at 1 come from layout tags.
        sViewsWithIds.put(ViewIds.cheer_team_item_logo, 2);
        sViewsWithIds.put(ViewIds.cheer_team_item_cheer_logo, 3);
    }

    /**
     * All bits set at first so a pass counts as pending; the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CheerTeamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the team layout and the two logo views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheerTeamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0]);
        // Frees the tag slot of both layouts; teamLayout's is later filled with the team by
        // executeBindings.
        this.teamLayout.setTag(null);
        this.cheerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending 0x1 or 0x2 bits, but both masks in executeBindings include
            // 0x4, so a full pass still applies team and handler.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows nothing was set.
        if (DataBindingIds.teamData == variableId) {
            setTeam((TeamDetail) variable);
        } else if (DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeam(@Nullable TeamDetail team) {
        this.mTeam = team;
        // Set under the lock that executeBindings uses, so the bit survives a pass running on
        // another thread.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the teamData property that it changed.
        notifyPropertyChanged(DataBindingIds.teamData);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear: a setter called during this pass sets its bit again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        TeamDetail team = this.mTeam;
        View.OnClickListener clickHandler = this.mClickHandler;
        // After setTeam alone the flags are 0x1: 0x1 & 0x5 updates the tag, while 0x1 & 0x6 is
        // zero, so the listener stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null team clears the tag.
            this.teamLayout.setTag(team);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a handler change or a full rebind; a null handler removes the listener.
            this.teamLayout.setOnClickListener(clickHandler);
        }
    }
}
