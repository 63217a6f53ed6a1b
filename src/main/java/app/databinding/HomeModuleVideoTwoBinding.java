/*
 * Binds a home video module to a HomeModule, four HomeModuleItem values and a click listener. The
 * module also holds four included thumbnail layouts. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose masks match. Bits 1 to 8 come from changes reported by
 * the included bindings, 16 to 512 from the six setters, and 1024 from invalidateAll.
 * hasPendingBindings, invalidateAll and executeBindings all reach into the four included bindings
 * as well as this one.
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

import app.model.content.HomeModuleItem;
import app.home4.HomeModule;
import app.home.match.HomeMatchBinder;
import app.res.LayoutRes;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeModuleVideoTwoBinding extends HomeVideoTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The mapped array has 14 slots, one per view or included binding: the includes sit at 7
        // to 10 and the id-only views at 11 to 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                14);
        // All four includes are the same thumbnail layout placed inside the root view at index 0,
        // each under its own slot so each binds separately.
        INCLUDES.setIncludes(0, new String[]{
                        "home_thumb_162_97", "home_thumb_162_97", "home_thumb_162_97", "home_thumb_162_97"},
                new int[]{7, 8, 9, 10},
                new int[]{LayoutRes.home_thumb_162_97,
                        LayoutRes.home_thumb_162_97,
                        LayoutRes.home_thumb_162_97,
                        LayoutRes.home_thumb_162_97});
        // These views carry no binding tag, so they are found by id and given slots 11, 12 and 13.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.home_module_video_two_rect, 11);
        VIEWS_WITH_IDS.put(ViewIds.home_module_video_two_item_one_center, 12);
        VIEWS_WITH_IDS.put(ViewIds.home_module_video_two_refresh_image, 13);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 1024 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public HomeModuleVideoTwoBinding(@NonNull
                                     DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree once and returns the views and included bindings by
        // slot; the private constructor casts each slot, so the casts must agree with INCLUDES and
        // VIEWS_WITH_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeModuleVideoTwoBinding(DataBindingComponent component, View view,
                                      Object[] objs) {
        // The 4 is the number of observed slots, which onFieldChange receives back as localFieldId
        // 0 to 3.
        super(component, view, 4,
                (ImageView) objs[1], (ConstraintLayout) objs[4],
                (HomeThumb162x97Binding) objs[10],
                (HomeThumb162x97Binding) objs[7],
                (ImageView) objs[12],
                (HomeThumb162x97Binding) objs[9],
                (HomeThumb162x97Binding) objs[8],
                (ImageView) objs[11],
                (ImageView) objs[13],
                (ConstraintLayout) objs[3],
                (TextView) objs[5], (TextView) objs[6],
                (ConstraintLayout) objs[0], (TextView) objs[2]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.thumbImage.setTag(null);
        this.rootLayout.setTag(null);
        // Each included binding is linked to this one as its containing binding.
        setContainedBinding(this.teamOneView);
        setContainedBinding(this.teamTwoView);
        setContainedBinding(this.teamThreeView);
        setContainedBinding(this.teamFourView);
        this.infoLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationLayout.setTag(null);
        this.durationView.setTag(null);
        setRootTag(view);
        // Marks the first pass as covering every view and schedules it.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding's flags are nonzero or any of the four included
     * bindings still has work; the lock guards only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (teamTwoView.hasPendingBindings()) {
            return true;
        }
        if (teamFourView.hasPendingBindings()) {
            return true;
        }
        if (teamThreeView.hasPendingBindings()) {
            return true;
        }
        if (teamOneView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask in executeBindings, so this one bit forces each view
            // update, including the one-time text setup that only 1024 selects.
            dirtyFlags = 1024L;
        }
        teamTwoView.invalidateAll();
        teamFourView.invalidateAll();
        teamThreeView.invalidateAll();
        teamOneView.invalidateAll();
        // The children are invalidated before the rebind request so their pending state is already
        // set when this binding's pass runs them.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the included thumbnail binding that reported a change; any id outside
        // 0 to 3 returns false, meaning nothing was marked.
        switch (localFieldId) {
            case 0:
                return onChangeThumbnailFirst(
                        (HomeThumb162x97Binding) object,
                        fieldId);
            case 1:
                return onChangeThumbnailSecond(
                        (HomeThumb162x97Binding) object,
                        fieldId);
            case 2:
                return onChangeThumbnailThird(
                        (HomeThumb162x97Binding) object,
                        fieldId);
            case 3:
                return onChangeThumbnailFourth(
                        (HomeThumb162x97Binding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeThumbnailFirst(
            HomeThumb162x97Binding ThumbnailFirst, int fieldId) {
        // Only fieldId 0 marks work. Bits 1 to 8 are never tested in executeBindings, so their
        // effect is to keep hasPendingBindings true until the next pass, which runs the included
        // bindings anyway.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThumbnailSecond(
            HomeThumb162x97Binding ThumbnailSecond, int fieldId) {
        // Same rule as the first thumbnail, using bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThumbnailThird(
            HomeThumb162x97Binding ThumbnailThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThumbnailFourth(
            HomeThumb162x97Binding ThumbnailFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVideoItem(@Nullable HomeModule videoItem) {
        // Bit 64 drives the module background, the title color, the title text and its visibility,
        // and the info layout visibility.
        this.videoItem = videoItem;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setTeamOne(@Nullable HomeModuleItem teamOne) {
        // The value is stored in the teamFour field under bit 256; in executeBindings that bit
        // sets the visibility of teamOneView's root.
        this.teamFour = teamOne;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTeamTwo(@Nullable HomeModuleItem teamTwo) {
        // Stored in teamOne under bit 128, which drives the visibility of teamTwoView's root.
        this.teamOne = teamTwo;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setTeamThree(@Nullable HomeModuleItem teamThree) {
        // Stored in teamThree under bit 32, which drives the visibility of teamThreeView's root.
        this.teamThree = teamThree;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setTeamFour(@Nullable HomeModuleItem teamFour) {
        // Stored in teamTwo under bit 512, which drives the visibility of teamFourView's root.
        this.teamTwo = teamFour;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 16 only reattaches the listener to rootLayout; no other view receives it.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass is set from the same
        // values.
        View.OnClickListener clickListener = this.clickListener;
        HomeModuleItem teamThree = this.teamThree;
        HomeModule videoItem = this.videoItem;
        HomeModuleItem teamOne = this.teamOne;
        HomeModuleItem teamFour = this.teamFour;
        HomeModuleItem teamTwo = this.teamTwo;

        int teamTwoVisibility = 0;
        int teamThreeVisibility = 0;
        // 1056 is 1024 plus 32, so this runs after invalidateAll or setTeamThree. A null item
        // hides its thumbnail with GONE, and any other value shows it.
        if ((dirtyFlags & 1056) != 0) {
            boolean teamThreeMissing = teamThree == null;
            if ((dirtyFlags & 1056) != 0) {
                if (teamThreeMissing) {
                    // Bits from 2048 upward only record which branch was taken; they are set on
                    // the local copy and nothing later reads them.
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }

            if (teamThreeMissing) {
                teamThreeVisibility = View.GONE;
            } else {
                teamThreeVisibility = View.VISIBLE;
            }
        }
        String title = null;
        int titleVisibility = 0;
        int infoVisibility = 0;
        // 1088 is 1024 plus 64. For example, a module titled "Top" with 5 items has title length
        // 3, so the title shows, and 5 > 4, so the info layout shows. With 4 items the info layout
        // is GONE. A null module gives a null title and no items, so both are GONE.
        if ((dirtyFlags & 1088) != 0) {
            ArrayList<HomeModuleItem> items = null;
            if (videoItem != null) {
                title = videoItem.getTitle();
                items = videoItem.getItem();
            }
            // A null title counts as length 0 and a null list as 0 items, so missing data hides
            // views instead of throwing.
            int titleLength = title != null ? title.length() : 0;
            int itemCount = items != null ? items.size() : 0;

            boolean titleEmpty = titleLength == 0;
            boolean moreThanFourItems = itemCount > 4;
            if ((dirtyFlags & 1088) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 1088) != 0) {
                if (moreThanFourItems) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }

            if (titleEmpty) {
                titleVisibility = View.GONE;
            } else {
                titleVisibility = View.VISIBLE;
            }
            if (moreThanFourItems) {
                infoVisibility = View.VISIBLE;
            } else {
                infoVisibility = View.GONE;
            }
        }
        int teamOneVisibility = 0;
        // 1152 is 1024 plus 128, the bit set by setTeamTwo.
        if ((dirtyFlags & 1152) != 0) {
            boolean teamOneMissing = teamOne == null;
            if ((dirtyFlags & 1152) != 0) {
                if (teamOneMissing) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }

            if (teamOneMissing) {
                teamOneVisibility = View.GONE;
            } else {
                teamOneVisibility = View.VISIBLE;
            }
        }
        int teamFourVisibility = 0;
        // 1280 is 1024 plus 256, the bit set by setTeamOne.
        if ((dirtyFlags & 1280) != 0) {
            boolean teamFourMissing = teamFour == null;
            if ((dirtyFlags & 1280) != 0) {
                if (teamFourMissing) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }

            if (teamFourMissing) {
                teamFourVisibility = View.GONE;
            } else {
                teamFourVisibility = View.VISIBLE;
            }
        }
        // 1536 is 1024 plus 512, the bit set by setTeamFour. A non-null item leaves
        // teamTwoVisibility at its initial 0, which equals View.VISIBLE.
        if ((dirtyFlags & 1536) != 0) {
            boolean teamTwoMissing = teamTwo == null;
            if ((dirtyFlags & 1536) != 0) {
                if (teamTwoMissing) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }

            if (teamTwoMissing) {
                teamTwoVisibility = View.GONE;
            }
        }
        // The module title, in the module's title color, is written to durationView, while
        // titleView gets a fixed string in the 1024 block.
        if ((dirtyFlags & 1088) != 0) {
            HomeMatchBinder.modulebackgroundcolor(this.thumbImage, videoItem);
            this.infoLayout.setVisibility(infoVisibility);
            HomeMatchBinder.moduletitlecolor(this.durationView, videoItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, title);
            this.durationView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 1040) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Each included root takes the visibility computed from one field: teamOneView from
        // teamFour, teamTwoView from teamOne, teamThreeView from teamThree and teamFourView from
        // teamTwo.
        if ((dirtyFlags & 1280) != 0) {
            this.teamOneView.getRoot().setVisibility(teamFourVisibility);
        }
        if ((dirtyFlags & 1152) != 0) {
            this.teamTwoView.getRoot().setVisibility(teamOneVisibility);
        }
        if ((dirtyFlags & 1056) != 0) {
            this.teamThreeView.getRoot().setVisibility(teamThreeVisibility);
        }
        if ((dirtyFlags & 1536) != 0) {
            this.teamFourView.getRoot().setVisibility(teamTwoVisibility);
        }
        // Runs only when 1024 is set. titleView gets the refresh string plus a trailing space,
        // three text sizes are applied, and durationView is capped at two lines.
        if ((dirtyFlags & 1024) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
                    this.titleView.getResources().getString(StringResources.refresh_video_new) + " ");
            ViewUtils.reSizeTextSize(this.titleView, 12f);
            ViewUtils.reSizeTextSize(this.subtitleView, 12f);
            ViewUtils.reSizeTextSize(this.durationView, 18f);
            this.durationView.setMaxLines(2);
        }
        // After this binding's own views, the four included bindings are brought up to date in the
        // same pass.
        executeBindingsOn(this.teamTwoView);
        executeBindingsOn(this.teamFourView);
        executeBindingsOn(this.teamThreeView);
        executeBindingsOn(this.teamOneView);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Each known id goes to one setter, and the names differ, e.g. homeItemDataFour goes to
        // setTeamOne. Unknown ids return false and store nothing, and a value of the wrong type
        // fails its cast.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setVideoItem((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataFour == variableId) {
            setTeamOne((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataOne == variableId) {
            setTeamTwo((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataThree == variableId) {
            setTeamThree((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataTwo == variableId) {
            setTeamFour((HomeModuleItem) variable);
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
