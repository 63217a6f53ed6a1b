/*
 * Binds one solo list item from a HomeModuleItem and a click listener onto six child views, a logo
 * found by id and the root ConstraintLayout. Each setter stores its value, ORs a dirty bit (0x1
 * for the item, 0x2 for the listener) and requests a rebind; invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock and only touches views whose inputs
 * changed. From the item it derives the continues text, the name, a rank line with a
 * string-resource suffix, off-season visibility for two views, and avatar visibility from whether
 * total and recent are empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.content.HomeModuleItem;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import brimenix.binding.BrimeNixBindings;

public class ItemBrimeNixBinding extends HomeCheerSoloItemBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the logo is located by id, at index 7; indices 1 to 6 are bound views that the
        // constructor untags, and index 0 is the root.
        sViewsWithIds.put(ViewIds.home_module_cheer_team_type_solo_logo, 7);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ItemBrimeNixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, indices 0 to 7, which the private constructor
        // casts into the superclass's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemBrimeNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views; the root's tag is reused
        // later to hold the bound item.
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.scoreView.setTag(null);
        this.badgeView.setTag(null);
        this.rankView.setTag(null);
        this.valueView.setTag(null);
        // The root is kept in a private field rather than handed to the superclass, because
        // executeBindings needs it for the tag, the rounded corners and the click listener.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, so the first executeBindings applies the one-time text sizing and
        // corner styling along with the item values.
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSoloItem(@Nullable HomeModuleItem soloItem) {
        this.soloItem = soloItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags in one synchronized block means a setter that runs
        // during the rest of this method sets a fresh bit and causes another pass, so its change
        // is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModuleItem soloItem = this.soloItem;
        View.OnClickListener clickListener = this.clickListener;
        int offSeasonVisibility;
        boolean soloItemTotalEmpty;
        String scoreText;
        String soloItemContinues;
        String soloItemName;
        // 0x5 is the item bit or the initial 0x4 bit, so item-derived values are computed on the
        // first pass as well as after setSoloItem.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean soloItemIsOffSeason;
            String soloItemRank;
            String soloItemTotal;
            String soloItemRankPrefix;
            if (soloItem != null) {
                // read soloItem.continues
                soloItemContinues = soloItem.getContinues();
                // read soloItem.getOffSeason()
                soloItemIsOffSeason = soloItem.isOffSeason();
                // read soloItem.rank
                soloItemRank = soloItem.getRank();
                // read soloItem.name
                soloItemName = soloItem.getName();
                // read soloItem.total
                soloItemTotal = soloItem.getTotal();
                // HomeModuleItem carries no rank prefix
                soloItemRankPrefix = "";
            }
            else {
                // With no item every text becomes null and off-season is false, so the views that
                // depend on off-season end up visible.
                soloItemRank = null;
                soloItemRankPrefix = null;
                soloItemContinues = null;
                soloItemIsOffSeason = false;
                soloItemName = null;
                soloItemTotal = null;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(soloItemIsOffSeason) {
                        // Bits 0x8 and above only record which branch was taken, for later steps
                        // in this method; they are set on the local copy and never written back to
                        // mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // continues and badge are hidden during the off-season
            offSeasonVisibility = soloItemIsOffSeason ? View.GONE : View.VISIBLE;
            String soloItemRankPrefixWithSpace = soloItemRankPrefix + " ";
            int soloItemTotalLength = soloItemTotal != null ? soloItemTotal.length() : 0;
            // For example, rank "3" gives " 3", followed by the rank_suffix string.
            String soloItemRankText = soloItemRankPrefixWithSpace + soloItemRank;
            soloItemTotalEmpty = soloItemTotalLength == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if(soloItemTotalEmpty) {
                        // 0x40 marks an empty total, which is the only case in which recent is
                        // read below.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read ((soloItem.rankPrefix + " ") + soloItem.rank) + scoreView.getResources().getString(rank_suffix)
            scoreText = soloItemRankText + this.scoreView.getResources().getString(StringResources.rank_suffix);
        }
        else {
            offSeasonVisibility = 0;
            scoreText = null;
            soloItemTotalEmpty = false;
            soloItemContinues = null;
            soloItemName = null;
        }
        boolean soloItemRecentEmpty;
        // recent matters only when total is empty, since the avatar hides only when both are
        // empty, so the getter is skipped otherwise.
        if ((dirtyFlags & 0x40L) != 0) {
            String soloItemRecent;
            if (soloItem != null) {
                // read soloItem.recent
                soloItemRecent = soloItem.getRecent();
            }
            else {
                soloItemRecent = null;
            }
            // A null recent counts as length 0, so both null and "" count as empty.
            soloItemRecentEmpty = (soloItemRecent != null ? soloItemRecent.length() : 0) == 0;
        }
        else {
            soloItemRecentEmpty = false;
        }
        int avatarVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // the avatar is hidden only when both total and recent are empty
            if (!soloItemTotalEmpty) {
                // Example: total "12" forces this flag to false and the avatar shows; total ""
                // with recent "" keeps it true and the avatar becomes GONE.
                soloItemRecentEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(soloItemRecentEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            avatarVisibility = soloItemRecentEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            avatarVisibility = 0;
        }
        // Runs only on a pass after invalidateAll, which includes the one triggered by the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.nameView, 12f);
            ViewUtils.reSizeTextSize(this.scoreView, 12f);
            ViewUtils.reSizeTextSize(this.rankView, 12f);
            ViewUtils.reSizeTextSize(this.valueView, 16f);
            ViewUtils.setroundrect(this.mRootLayout, "all", 8f);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, soloItemContinues);
            this.nameView.setVisibility(offSeasonVisibility);
            this.avatarView.setVisibility(avatarVisibility);
            TextViewBindingAdapter.setText(this.scoreView, scoreText);
            this.badgeView.setVisibility(offSeasonVisibility);
            // rankView's text is set by BrimeNixBindings, which receives the whole item, possibly
            // null, rather than a derived string.
            BrimeNixBindings.setHomeModuleBrimeNixTypeSoloRecentTextByOffSeason(this.rankView, soloItem);
            TextViewBindingAdapter.setText(this.valueView, soloItemName);
            // The root carries the current item as its tag and, below, the click listener, so the
            // view handed to the listener has the item as its tag.
            this.mRootLayout.setTag(soloItem);
        }
        // 0x6 is the listener bit or the initial bit, so the listener, even a null one, is applied
        // on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mRootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than homeItemData and onClick return false, telling the caller this layout has
        // no such variable.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setSoloItem((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
