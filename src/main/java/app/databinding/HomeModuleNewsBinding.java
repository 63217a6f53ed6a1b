/*
 * Binds a home news module: a title TextView, a RecyclerView and two included layouts, a small
 * match-info block and a fold button, are mapped and handed to HomeModuleNewsDefaultOneBinding.
 * setNewsItem marks bit 0x4 and schedules a rebind; executeBindings then reads the HomeModule's
 * game list and title to set the title text and decide whether the match block and the title are
 * shown. The included bindings are registered as children, so invalidateAll, hasPendingBindings
 * and executeBindings all reach them, and changes they report set bits 0x1 and 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home4.HomeModule;
import match.MatchSummary;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeModuleNewsBinding extends HomeModuleNewsDefaultOneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root, index 0, includes two layouts; the first name and layout pair fills slot 2,
        // the second slot 3.
        sIncludes.setIncludes(0, new String[]{"module_small_matchinfo_layout", "btn_fold_layout"}, new int[]{2, 3}, new int[]{LayoutRes.module_small_matchinfo_layout, LayoutRes.btn_fold_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 4; the root (slot 0) and title (slot 1)
        // are found by tag.
        sViewsWithIds.put(ViewIds.home_module_news_default_one_list, 4);
    }

    /**
     * Bits: 0x1 fold-button child changed, 0x2 match-info child changed, 0x4 newsItem set, 0x8
     * full invalidation; bits 0x10 to 0x80 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;


    public HomeModuleNewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeModuleNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding, matching the indexes 0 and 1
        // that onFieldChange receives.
        super(bindingComponent, root, 2
            , (BtnFoldLayoutBinding) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmallMatchInfoBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Makes this binding the container of each child, so the children are rebound through this
        // binding.
        setContainedBinding(this.foldMoreLayout);
        setContainedBinding(this.homeModuleNewsDefaultOneMatch);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 is enough for a full pass, because mask 0xc in executeBindings covers
            // 0x8 as well as 0x4, so the text and visibility branch runs along with the resize
            // branch.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind reaches the included layouts.
        homeModuleNewsDefaultOneMatch.invalidateAll();
        foldMoreLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (homeModuleNewsDefaultOneMatch.hasPendingBindings()) {
            return true;
        }
        if (foldMoreLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int viewId) {
        // index is the local field slot: 0 is the fold-button binding, 1 the match-info binding;
        // any other index returns false.
        switch (index) {
        case 0 :
            return onChangeBtnFoldLayout((BtnFoldLayoutBinding) view, viewId);
        case 1 :
            return onChangeSmallMatchInfoLayout((SmallMatchInfoBinding) view, viewId);
        }
        return false;
    }

    private boolean onChangeBtnFoldLayout(BtnFoldLayoutBinding btnFoldLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit and returns true; any other id returns false and leaves
            // the flags alone.
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSmallMatchInfoLayout(SmallMatchInfoBinding smallMatchInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNewsItem(HomeModule newsItem) {
        // The field is written before the flag is set, so the rebind that executeBindings runs
        // reads the new module.
        this.newsItem = newsItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps any flag set during this pass
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one module.
        HomeModule newsItem = this.newsItem;
        ArrayList<MatchSummary> newsItemGame = null;
        String newsItemTitle1 = null;
        int matchInfoVisibility = 0;
        int titleVisibility = 0;

        // Runs when the item was set or everything was invalidated; a null newsItem leaves the
        // list and title null, which count as size 0 and length 0.
        if ((dirtyFlags & 0xcL) != 0) {



                if (newsItem != null) {
                    newsItemGame = newsItem.getGame();
                    newsItemTitle1 = newsItem.getTitle();
                }

                // Example: an empty or null game list gives size 0, so the match block is GONE; a
                // title "Goals" has length 5, so the title is VISIBLE.
                int newsItemGameSize = newsItemGame != null ? newsItemGame.size() : 0;
                int newsItemTitleLength = newsItemTitle1 != null ? newsItemTitle1.length() : 0;
            boolean newsItemGameSizeInt032 = newsItemGameSize > 0;
            boolean newsItemTitleEmpty = newsItemTitleLength == 0;

            if((dirtyFlags & 0xcL) != 0) {
                if(newsItemGameSizeInt032) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(newsItemTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The match block shows only with at least one game, and the title hides only when
            // null or empty.
            matchInfoVisibility = newsItemGameSizeInt032 ? View.VISIBLE : View.GONE;
            titleVisibility = newsItemTitleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The match block is hidden through the included binding's root view.
            this.homeModuleNewsDefaultOneMatch.getRoot().setVisibility(matchInfoVisibility);
            TextViewBindingAdapter.setText(this.titleText, newsItemTitle1);
                this.titleText.setVisibility(titleVisibility);
        }
        // Only a full invalidation sets the text size through ViewUtils and caps the title at two
        // lines.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 18f);
            this.titleText.setMaxLines(2);
        }
        // The children run after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(this.homeModuleNewsDefaultOneMatch);
        ViewDataBinding.executeBindingsOn(this.foldMoreLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only DataBindingIds.homeData is accepted; any other id leaves the state unchanged and
        // returns false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setNewsItem((HomeModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
