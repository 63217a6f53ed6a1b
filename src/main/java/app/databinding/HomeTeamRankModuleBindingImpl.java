/*
 * Binds a home module and a click listener onto a team-rank card that embeds an included header
 * layout with its own binding. onFieldChange routes local field 0 to the header binding and sets
 * bit 1; setTeamRank sets bit 2, setClickListener bit 4 and invalidateAll bit 8. executeBindings
 * snapshots the flags, writes the module title into the footer text, applies the listener, applies
 * fixed text sizes on a full refresh, and then hands the header to executeBindingsOn.
 * invalidateAll and hasPendingBindings also reach into the header, so both bindings refresh and
 * report pending work together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;

public class HomeTeamRankModuleBindingImpl extends HomeModuleTeamRankOneBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"home_module_teamrank_one_title"}, new int[]{4}, new int[]{LayoutRes.home_module_teamrank_one_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_module_teamrank_one_rect, 5);
        sViewsWithIds.put(ViewIds.home_module_teamrank_one_more_image, 6);
        sViewsWithIds.put(ViewIds.home_module_teamrank_one_league_tablayout, 7);
        sViewsWithIds.put(ViewIds.home_module_teamrank_list, 8);
    }

    public HomeTeamRankModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeTeamRankModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange treats local field 0 as the included
        // header binding.
        super(bindingComponent, root, 1, (RecyclerView) bindings[8], (TeamRankTitleBinding) bindings[4], (TabLayout) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[2], (TextView) bindings[3], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Links the header binding to this one as its containing binding.
        setContainedBinding(this.rankHeader);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released: even when this binding's flags are clear, pending
        // work in the header still makes the result true.
        if (this.rankHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The header is invalidated as well, so a full refresh repaints it too.
        this.rankHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedViewModel((TeamRankTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 is the data binding id for all properties, so any change reported by the
     * header sets bit 1; other ids return false.
     */
    private boolean onChangeIncludedViewModel(TeamRankTitleBinding IncludedViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setTeamRank(@Nullable HomeModule teamRank) {
        this.teamRank = teamRank;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String teamRankTitle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeModule teamRank = this.teamRank;
        OnClickListener clickListener = this.clickListener;
        // Mask 10 is the module bit 2 plus the full-refresh bit 8. Example: setTeamRank alone
        // gives flags 2, and 2 & 10 is 2, so the title is read again; with a null module the
        // footer text is set to null.
        long teamRankDirty = 10 & dirtyFlags;
        if (teamRankDirty != 0) {
            if (teamRank != null) {
                teamRankTitle = teamRank.getTitle();
            } else {
                teamRankTitle = null;
            }
        }
        // Mask 12 is the listener bit 4 plus the full-refresh bit 8.
        long listenerDirty = 12 & dirtyFlags;
        if (listenerDirty != 0) {
            this.contentLayout.setOnClickListener(clickListener);
        }
        // Runs only on a full refresh: fixed sizes for the name and footer text and at most two
        // footer lines.
        if ((8 & dirtyFlags) != 0) {
            ViewUtils.reSizeTextSize(this.nameText, 12.0f);
            ViewUtils.reSizeTextSize(this.footerText, 18.0f);
            this.footerText.setMaxLines(2);
        }
        if (teamRankDirty != 0) {
            TextViewBindingAdapter.setText(this.footerText, teamRankTitle);
        }
        // Called on every pass, whatever this binding's own flags, so header changes are flushed
        // together with the parent's.
        executeBindingsOn(this.rankHeader);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeData maps to setTeamRank and onClick to setClickListener; other ids return false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setTeamRank((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
