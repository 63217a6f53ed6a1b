/*
 * Binds one match summary to a popup row that has a clickable container and two text views.
 * Changes are tracked in a bit mask, so a rebind pass touches only the affected views. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings later takes and
 * clears the mask under the lock, then applies the team names, the click listener and, on a full
 * invalidation, the fixed text size. setVariable routes generic variable ids to those setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import match.MatchSummary;
import sports.game.GameInfo;

public class AlmeLioPopupBinding extends GlobalhomeTeamsubscriptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are registered by id so mapBindings can place them at
        // slots 3 to 6 of the seven-slot array. Slots 0 to 2 hold the container and the two text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.globalhome_almelio_popup_right_image, 3);
        sViewsWithIds.put(ViewIds.globalhome_almelio_popup_image_home_logo, 4);
        sViewsWithIds.put(ViewIds.globalhome_almelio_popup_img_vs, 5);
        sViewsWithIds.put(ViewIds.globalhome_almelio_popup_image_away_logo, 6);
    }
    public AlmeLioPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlmeLioPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The three bound views carry data-binding tags from the layout, and clearing them after
        // mapping frees the tags. The container's tag is later reused to hold the bound item.
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single invalidate-all bit, so the first pass
        // applies every binding, including the text-size setup.
        invalidateAll();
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
                // This is an assignment rather than an OR because bit 0x4 alone already satisfies
                // every mask tested in executeBindings (0x5, 0x6 and 0x4), which makes the item
                // and listener bits redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    

	@Override
	public void setItem(@Nullable MatchSummary Item) {
		this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the item block (mask 0x5) run again, but not the listener block or the
            // text-size block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
	@Override
	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAwayTeamName = null;
        java.lang.String itemHomeTeamName = null;
        GameInfo item = mItem;
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves both names null, so the two text views are cleared rather
                // than left unchanged.
                if (item != null) {
                    // read item.home_team_name
                    itemHomeTeamName = item.getHomeTeamName();
                    // read item.away_team_name
                    itemAwayTeamName = item.getAwayTeamName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The item is kept as the container's tag, so code that holds only the clicked view
            // can read it back.
            this.itemLayout.setTag(item);
            TextViewBindingAdapter.setText(this.titleText, itemAwayTeamName);
            TextViewBindingAdapter.setText(this.subtitleText, itemHomeTeamName);
        }
        // This block runs only on a full invalidation, such as the first pass after construction.
        // A later setItem sets only 0x1, which does not reapply the 14f size.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 14f);
            ViewUtils.reSizeTextSize(this.subtitleText, 14f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.matchData == variableId) {
            setItem((MatchSummary) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
}
