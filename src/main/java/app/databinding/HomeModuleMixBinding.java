/*
 * Binds a HomeModule to a mix-one module view. The model's title, logo URL and game list decide
 * whether the title, the right image, the match-info include and the whole root layout are
 * visible. The model is also handed to HomeMatchBinder for the left image, left layout and title
 * text. Four included bindings (a match-info layout, a 330x185 thumb and two 162x97 thumbs) are
 * invalidated, checked for pending work and executed along with this one. setModel sets bit 0x10,
 * a full refresh sets 0x20, and a change in a child sets one of bits 0x1 to 0x8.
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
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.match.HomeMatchBinder;
import app.home4.HomeModule;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import match.MatchSummary;

public class HomeModuleMixBinding extends MixOneModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // Include slot 0, the root, holds the match-info layout at binding 7 and the 330x185 thumb
        // at 8. Include slot 6 holds two instances of the same 162x97 thumb layout at bindings 9
        // and 10.
        INCLUDES.setIncludes(0
            , new String[] {"module_small_matchinfo_layout", "home_thumb_330_185"}
            , new int[] {7, 8}
            , new int[] { LayoutRes.module_small_matchinfo_layout, LayoutRes.home_thumb_330_185});
        INCLUDES.setIncludes(6
            , new String[] {"home_thumb_162_97", "home_thumb_162_97"}
            , new int[] {9, 10}
            , new int[] { LayoutRes.home_thumb_162_97, LayoutRes.home_thumb_162_97});
        // Slots 11 to 13 are plain Views found by id. Nothing in this class updates them after
        // they are handed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_module_mix_one_main_center, 11);
        sViewsWithIds.put(ViewIds.home_module_mix_one_small_center, 12);
        sViewsWithIds.put(ViewIds.home_module_mix_one_small_rect, 13);
    }

    public HomeModuleMixBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    private HomeModuleMixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class this binding watches four local fields, the included
        // bindings, which onFieldChange receives as ids 0 to 3.
        super(bindingComponent, root, 4
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (HomeThumb330185Binding) bindings[8]
            , (View) bindings[11]
            , (SmallMatchInfoBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[12]
            , (HomeThumb162x97Binding) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[13]
            , (HomeThumb162x97Binding) bindings[10]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
        );
        this.leftImage.setTag(null);
        this.leftLayout.setTag(null);
        this.rightImage.setTag(null);
        // Included bindings are registered as children with setContainedBinding instead of having
        // a tag cleared.
        setContainedBinding(this.centerView);
        setContainedBinding(this.homeModuleMixOneMatch);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.leftBadge);
        this.middleLayout.setTag(null);
        setContainedBinding(this.rightBadge);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every child is invalidated too, so a full refresh also rebuilds each included layout.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        homeModuleMixOneMatch.invalidateAll();
        centerView.invalidateAll();
        leftBadge.invalidateAll();
        rightBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing the lock on this object. Pending work in any child counts as
        // pending for this view.
        if (homeModuleMixOneMatch.hasPendingBindings()) {
            return true;
        }
        if (centerView.hasPendingBindings()) {
            return true;
        }
        if (leftBadge.hasPendingBindings()) {
            return true;
        }
        if (rightBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding reports through its own local id and sets its own bit, 0x1 to 0x8.
        // Those bits keep hasPendingBindings true until the next pass. The children are rebound
        // through executeBindingsOn at the end of executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedThumbA((HomeThumb162x97Binding) object, fieldId);
            case 1 :
                return onChangeIncludedMatchInfo((SmallMatchInfoBinding) object, fieldId);
            case 2 :
                return onChangeIncludedThumb330((HomeThumb330185Binding) object, fieldId);
            case 3 :
                return onChangeIncludedThumbB((HomeThumb162x97Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedThumbA(HomeThumb162x97Binding IncludedThumbA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedMatchInfo(SmallMatchInfoBinding IncludedMatchInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedThumb330(HomeThumb330185Binding IncludedThumb330, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedThumbB(HomeThumb162x97Binding IncludedThumbB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Together with the full-refresh bit 0x20, bit 0x10 forms mask 0x30, the only mask that
     * recomputes the model-derived values.
     */
    @Override
    public void setModel(@Nullable HomeModule model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModule model = this.model;
        String modelTitle = null;
        int modelLogoImageUrlLength = 0;
        String modelLogoImageUrl = null;
        ArrayList<MatchSummary> modelGame = null;
        int modelGameSize = 0;
        int modelTitleLength = 0;
        boolean modelLogoImageUrlEmpty = false;
        boolean modelTitleEmpty = false;
        int rightImageVisibility = 0;
        int matchInfoVisibility = 0;
        int titleTextVisibility = 0;
        int rootLayoutVisibility = 0;

        // A null model, logo URL, title or game list is treated as length or size 0 by the lines
        // below.
        if ((dirtyFlags & 0x30L) != 0) {
            if (model != null) {
                // read model.logoImageUrl
                modelLogoImageUrl = model.getLogoImageUrl();
                // read model.game
                modelGame = model.getGame();
                // read model.title
                modelTitle = model.getTitle();
            }

                modelLogoImageUrlLength = modelLogoImageUrl != null ? modelLogoImageUrl.length() : 0;
                modelGameSize = modelGame != null ? modelGame.size() : 0;
                modelTitleLength = modelTitle != null ? modelTitle.length() : 0;

                modelLogoImageUrlEmpty = modelLogoImageUrlLength == 0;
                boolean modelGameNotEmpty = modelGameSize > 0;
                modelTitleEmpty = modelTitleLength == 0;
            if((dirtyFlags & 0x30L) != 0) {
                if(modelLogoImageUrlEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(modelGameNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(modelTitleEmpty) {
                        dirtyFlags |= 0x2080L;
                }
                else {
                        dirtyFlags |= 0x1040L;
                }
            }

                // read model.logoImageUrl.length == 0 ? View.GONE : View.VISIBLE
                rightImageVisibility = (modelLogoImageUrlEmpty) ? View.GONE : View.VISIBLE;

                // read model.game?.size ?: 0 > 0 ? View.VISIBLE : View.GONE
                matchInfoVisibility = (modelGameNotEmpty) ? View.VISIBLE : View.GONE;

                // read model.title.length == 0 ? View.GONE : View.VISIBLE
                titleTextVisibility = (modelTitleEmpty) ? View.GONE : View.VISIBLE;
        }


        if ((dirtyFlags & 0x30L) != 0) {
                // Example: an empty title with a non-empty logo URL gives titleText GONE,
                // rightImage VISIBLE and rootLayout VISIBLE. Only when both title and logo are
                // empty or null does the whole layout collapse.
                boolean modelTitleAndLogoEmpty = modelTitleEmpty && modelLogoImageUrlEmpty;
            if((dirtyFlags & 0x30L) != 0) {
                if(modelTitleAndLogoEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // hidden only when both title and logo are empty
                rootLayoutVisibility = (modelTitleAndLogoEmpty) ? View.GONE : View.VISIBLE;
        }
        // All model-driven updates run together. Any model change rewrites the HomeMatchBinder
        // styling, the title text and the four visibilities.
        if ((dirtyFlags & 0x30L) != 0) {

            HomeMatchBinder.modulebackgroundimage(this.leftImage, model);
            HomeMatchBinder.modulebackgroundcolor(this.leftLayout, model);
            this.rightImage.setVisibility(rightImageVisibility);
            this.homeModuleMixOneMatch.getRoot().setVisibility(matchInfoVisibility);
            HomeMatchBinder.moduletitlecolor(this.titleText, model);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.titleText.setVisibility(titleTextVisibility);
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        // The 18 size and two-line cap are applied only on a full refresh, not on each setModel
        // call.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, 18f);
            this.titleText.setMaxLines(2);
        }
        // Children are executed after this view's own values are written, in the same order on
        // every pass.
        executeBindingsOn(homeModuleMixOneMatch);
        executeBindingsOn(centerView);
        executeBindingsOn(leftBadge);
        executeBindingsOn(rightBadge);
    }
    // 0x1-0x8 included bindings, 0x10 model, 0x20 invalidate all; higher bits mark derived values
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeData is the only variable this layout accepts, and other ids return false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setModel((HomeModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
