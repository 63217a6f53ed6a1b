/*
 * Binds a ranking item to a card that shows either a ranked layout or a no-rank layout, plus an
 * included more-plus binding. setItem and setClickListener store their values and mark dirty bits.
 * executeBindings reads the item's rank, name, info, streak text, team sequence and off-season
 * flag. It sets the texts, chooses the layout from the team sequence, tags both layouts with the
 * item and gives both the same listener. The included binding is invalidated, checked and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class RankItemBinding extends BrimeNixTypeItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Nine slots are mapped. Slot 6, a ConstraintLayout, holds the more_plus_item include in
        // slot 7. The logo image is matched by id into slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(6, new String[] {"more_plus_item"}, new int[] {7}, new int[] { LayoutRes.more_plus_item});
    }

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.home_module_cheer_team_type_item_logo, 8);
    }
        /**
         * The include's binding is registered as a contained binding, so its rebind requests pass
         * through this binding.
         */
        private final MorePlusItemBinding morePlusItem;
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 item, 0x2 listener, 0x4 full invalidation. On the local copy, 0x8 and 0x10 record
     * whether the item is off season, 0x20|0x80 marks a teamSeq other than -1, and 0x40|0x100
     * marks a teamSeq of -1.
     */
    private long dirtyFlags = -1l;

    public RankItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
        );
        this.continuesText.setTag(null);
        this.infoText.setTag(null);
        this.noRankLayout.setTag(null);
        this.nameText.setTag(null);
        this.rankText.setTag(null);
        this.rankLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.morePlusItem = (MorePlusItemBinding) bindings[7];
        setContainedBinding(this.morePlusItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here, because executeBindings runs it
        // last.
        if (morePlusItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4l;
        }
        // Invalidating the include as well makes its bindings rerun on the same pass.
        morePlusItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public void setItem(HomeModuleItem Item) {
        // No view changes here. The item is read on the next pass after 0x1 is marked.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0X1l;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0X2l;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model.content.HomeModuleItem item = this.item;
        View.OnClickListener ClickListener = this.clickListener;
        String continuesItemRank = null;
        String deportsName = null;
        String infoFrom = null;
        String itemRankSpaceRank = null;
        String rankTextResourcesGetStringRankSuffix = null;
        int continuesVisibility = 0;
        int nameRankVisibility = 0;
        int rankLabelVisibility = 0;
        boolean itemIsSeasonOff = false;
        boolean itemTeamSeqMINUS1 = false;
        int itemTeamSeq = 0;

        // A null item leaves the texts null, teamSeq at 0 and off season false. The result is the
        // ranked layout with the streak text visible.
        if ((dirtyFlags & 0x5l) != 0) {
            if(item != null) {
                // read item.getContinues()
                continuesItemRank = item.getContinues();
                // read item.getTeamSeq()
                itemTeamSeq = item.getTeamSeq();
                // read item.isOffSeason()
                itemIsSeasonOff = item.isOffSeason();
                // read item.getRank()
                itemRankSpaceRank = item.getRank();
                // read item.getName()
                deportsName = item.getName();
                // read item.getInfo()
                infoFrom = item.getInfo();
            }
            if((dirtyFlags & 0x5l) != 0) {
                if(itemIsSeasonOff) {
                    dirtyFlags |= 0x10l;
                }
                else {
                    dirtyFlags |= 0x8l;
                }
            }


            // read itemTeamSeq == -1
            itemTeamSeqMINUS1 = (itemTeamSeq == -1);
            // read itemIsSeasonOff ? View.GONE : View.VISIBLE
            continuesVisibility = (itemIsSeasonOff) ? View.GONE : View.VISIBLE;
            // read " " + itemRankSpaceRank
            itemRankSpaceRank = " " + itemRankSpaceRank;
            // A teamSeq of -1 selects the no-rank layout: noRankLayout becomes VISIBLE and
            // rankLayout GONE. Any other value, for example 12, gives the reverse.
            if((dirtyFlags & 0x5l) != 0) {
                if(itemTeamSeqMINUS1) {
                    dirtyFlags |= 0x140l;
                }
                else {
                    dirtyFlags |= 0xa0l;
                }
            }


            // read itemTeamSeqMINUS1 ? View.VISIBLE : View.GONE
            nameRankVisibility = (itemTeamSeqMINUS1) ? View.VISIBLE : View.GONE;
            // read itemTeamSeqMINUS1 ? View.GONE : View.VISIBLE
            rankLabelVisibility = (itemTeamSeqMINUS1) ? View.GONE : View.VISIBLE;

        // read (" " + itemRankSpaceRank) + (rankText.getResources().getString(rank_suffix))
        rankTextResourcesGetStringRankSuffix = (itemRankSpaceRank) + (rankText.getResources().getString(StringResources.rank_suffix));
        }
        // Text sizes (12, 12, 16 and 12) and the rounded corners of 8 on the rank layout are
        // applied only on a full invalidation.
        if ((dirtyFlags & 0x4l) != 0) {
            // read continuesText
            // read 12.0f
            ViewUtils.reSizeTextSize(this.continuesText, 12.0f);
            // read infoText
            // read 12.0f
            ViewUtils.reSizeTextSize(this.infoText, 12.0f);
            // read nameText
            // read 16.0f
            ViewUtils.reSizeTextSize(this.nameText, 16.0f);
            // read rankText
            // read 12.0f
            ViewUtils.reSizeTextSize(this.rankText, 12.0f);
            // read rankLayout
            // read "all"
            // read 8.0f
            ViewUtils.setroundrect(this.rankLayout, "all", 8.0f);
        }
        // Example: a rank of "3" becomes " 3" followed by the rank_suffix string. Both layouts are
        // tagged with the item, but only one of them is visible.
        if ((dirtyFlags & 0x5l) != 0) {
            // read continuesText
            // read item.getContinues()
            TextViewBindingAdapter.setText(this.continuesText, continuesItemRank);
            // read item.isOffSeason() ? View.GONE : View.VISIBLE
            this.continuesText.setVisibility(continuesVisibility);
            // read item.getInfo()
            TextViewBindingAdapter.setText(this.infoText, infoFrom);
            // read item
            this.noRankLayout.setTag(item);
            // read item.getTeamSeq() == -1 ? View.VISIBLE : View.GONE
            this.noRankLayout.setVisibility(nameRankVisibility);
            // read item.getName()
            TextViewBindingAdapter.setText(this.nameText, deportsName);
            // read " " + item.getRank() + rankText.getResources().getString(rank_suffix)
            TextViewBindingAdapter.setText(this.rankText, rankTextResourcesGetStringRankSuffix);
            // read item
            this.rankLayout.setTag(item);
            // read item.getTeamSeq() == -1 ? View.GONE : View.VISIBLE
            this.rankLayout.setVisibility(rankLabelVisibility);
        }
        // Both layouts share the listener. Which one can actually be tapped depends on the teamSeq
        // check above.
        if ((dirtyFlags & 0x6l) != 0) {
            // read clickListener
            this.noRankLayout.setOnClickListener(ClickListener);
            // read clickListener
            this.rankLayout.setOnClickListener(ClickListener);
        }
        // The included binding runs after all of this binding's own views have been set.
        executeBindingsOn(this.morePlusItem);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The homeItemData and onClick ids are handled. Any other id returns false.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setItem((HomeModuleItem) variable);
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
