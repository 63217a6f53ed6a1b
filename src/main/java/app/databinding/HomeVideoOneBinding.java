/*
 * Binds a home module card that shows a title, a content panel and an included small match-info
 * layout, driven by a HomeModule item and a click listener. setItem and setClickListener store
 * their value and set a dirty bit, and onFieldChange records a change in the included binding.
 * executeBindings turns the collected bits into visibility, text and listener updates, then
 * flushes the included binding. The bits are 0x1 for the included binding, 0x2 for the item, 0x4
 * for the listener and 0x8 for a full rebind. Higher bits are set inside executeBindings while
 * values are derived.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeVideoOneBinding extends HomeModuleVideoOneBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // The include sits inside the root at slot 0 and its binding occupies slot 4. The other
        // slots cover the panels, the title and subtitle, and the three views looked up by id in
        // slots 5 to 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
            0,
            new String[] {"module_small_matchinfo_layout"},
            new int[] {4},
            new int[] {LayoutRes.module_small_matchinfo_layout});

        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.home_module_video_one_rect, 5);
        viewIds.put(ViewIds.home_module_video_one_more_image, 6);
        viewIds.put(ViewIds.home_module_video_one_list, 7);
    }

    /**
     * Slot 3 is kept here because the base class constructor is not given it. It is only resized
     * and never given text.
     */
    private final TextView subtitleText;

    private long dirtyFlags = -1L;

    public HomeVideoOneBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private HomeVideoOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange receives as localFieldId 0
        // and sends to the included-binding handler.
        super(bindingComponent, root, 1, (RecyclerView)bindings[7], (SmallMatchInfoBinding)bindings[4], (ImageView)bindings[6], (ConstraintLayout)bindings[2], (ImageView)bindings[5], (ConstraintLayout)bindings[0], (TextView)bindings[1]);

        subtitleText = (TextView)bindings[3];
        subtitleText.setTag((Object)null);

        setContainedBinding(homeModuleVideoOneMatch);
        contentPanel.setTag((Object)null);
        infoPanel.setTag((Object)null);
        titleText.setTag((Object)null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeErrorLayout(SmallMatchInfoBinding viewModel, int fieldId) {
        // Only field id 0 is handled: it sets 0x1 and returns true. Any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included match layout can have pending work even when this binding's own flags are
        // clear.
        if (homeModuleVideoOneMatch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone drives a full pass, because each group of work in executeBindings tests a
            // mask that contains it (0xa, 0xc, 0x8).
            dirtyFlags = 0x8L;
        }
        homeModuleVideoOneMatch.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((SmallMatchInfoBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(app.home4.HomeModule Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.home4.HomeModule item = this.item;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String titleTextText = null;
        app.typedata.TypeData itemViewAllButtonStatus = null;
        int itemViewAllButtonStatusCode = 0;
        boolean itemViewAllButtonStatusCodeEQ1 = false;
        boolean itemViewAllButtonStatusCodeNE1 = false;
        java.lang.String itemTitle = null;
        int itemGameSize = 0;
        boolean itemGameSizeGT0 = false;
        java.util.ArrayList<match.MatchSummary> itemGame = null;
        int playerLayoutVisibility = 0;
        boolean contentPanelVisible = false;

        // 0xa means the item changed or a full rebind was asked for. Only then are the values
        // below derived; otherwise they keep their defaults and the matching view setters further
        // down are skipped as well.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.viewAllButtonStatus
                    itemViewAllButtonStatus = item.getViewAllButtonStatus();
                }
                // A null item or a null status leaves the code at 0, and 0 counts as not equal to
                // 1.
                if (itemViewAllButtonStatus != null) {
                    // read item.viewAllButtonStatus.code
                    itemViewAllButtonStatusCode = itemViewAllButtonStatus.getCode();
                }


                // read item.viewAllButtonStatus.code == 1
                itemViewAllButtonStatusCodeEQ1 = (itemViewAllButtonStatusCode) == (1);


                // read item.viewAllButtonStatus.code != 1
                itemViewAllButtonStatusCodeNE1 = (itemViewAllButtonStatusCode) != (1);

            // Bit 0x80, set when the code is not 1, gates the title-length check further down.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemViewAllButtonStatusCodeNE1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // The content panel is shown only when the code equals 1. For example, a code of 2
                // or a null item makes it GONE.
                contentPanelVisible = (itemViewAllButtonStatusCodeNE1) ? (false) : (true);
            if((dirtyFlags & 0xaL) != 0) {
                if(contentPanelVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (item != null) {
                    // read item.game
                    itemGame = item.getGame();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // A null game list counts as size 0. Size 0 gives the match layout visibility 8
                // (GONE), and a non-empty list gives 0 (VISIBLE).
                if (itemGame != null) {
                    // read item.game.size
                    itemGameSize = itemGame.size();
                }


                // read item.game.size > 0
                itemGameSizeGT0 = (itemGameSize) > (0);

            if((dirtyFlags & 0xaL) != 0) {
                if(itemGameSizeGT0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.game.size > 0 ? 0 : 8
                playerLayoutVisibility = (itemGameSizeGT0) ? (0) : (8);
        }

        int titleTextVisibility = 0;
        boolean itemTitleLengthEQ0 = false;
        boolean itemViewAllButtonStatusCodeNE1AndItemTitleLengthEQ0 = false;

        // The title length is checked only when 0x80 was set in this pass, that is when the code
        // is not 1. Otherwise itemTitleLengthEQ0 stays false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read item.title.length == 0 (a missing title counts as empty)
                itemTitleLengthEQ0 = ((itemTitle != null) ? (itemTitle.length()) : (0)) == (0);
        }

        // Example: a code of 2 with title "" hides the title (8). A code of 2 with a non-empty
        // title, or a code of 1 with "", keeps it visible (0). A null item gives code 0 and a null
        // title, so the title is hidden.
        if ((dirtyFlags & 0xaL) != 0) {

                // read item != null ? item.title : null
                titleTextText = (item != null) ? (itemTitle) : (null);

                // read item.viewAllButtonStatus.code != 1 && item.title.length == 0
                itemViewAllButtonStatusCodeNE1AndItemTitleLengthEQ0 = (itemViewAllButtonStatusCodeNE1) ? (itemTitleLengthEQ0) : (false);
            if((dirtyFlags & 0xaL) != 0) {
                if(itemViewAllButtonStatusCodeNE1AndItemTitleLengthEQ0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // hide the title only when it is empty and the view-all button is not shown
                titleTextVisibility = (itemViewAllButtonStatusCodeNE1AndItemTitleLengthEQ0) ? (8) : (0);
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // The visibility goes on the root of the included match layout, so the whole
                // include is shown or hidden at once.
                this.homeModuleVideoOneMatch.getRoot().setVisibility(playerLayoutVisibility);
                this.contentPanel.setVisibility(contentPanelVisible ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.titleText.setVisibility(titleTextVisibility);
        }
        // The listener is re-attached to the content panel when the listener changed (0x4) or on a
        // full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentPanel.setOnClickListener(clickListener);
        }
        // These apply only on a full rebind. The fixed text sizes and the two-line cap are set
        // once, not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, (float) (18.0f));
            this.titleText.setMaxLines(2);
            ViewUtils.reSizeTextSize(this.subtitleText, (float) (12.0f));
        }
        // The included binding is flushed on every pass, whatever bits were set, so its own
        // pending changes land together with this card's.
        ViewDataBinding.executeBindingsOn(homeModuleVideoOneMatch);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeData feeds setItem and onClick feeds setClickListener. Any other id is reported as
        // not set.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setItem((app.home4.HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
