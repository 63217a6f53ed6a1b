/*
 * Shows the league code name from the bound view model in one text view and sets that view's size
 * on a full refresh. setViewModel marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * reads getLeagueCodeName whenever either bit is set. No LiveData is observed, so later changes
 * inside the view model show only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import match.MatchSummary;
import sports.game.GameInfo;

public class ScheduleLeagueInfoBinding extends ScheduleLeagueinfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout leagueLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.schedule_league_info_item_rect, 2);
    }

    public ScheduleLeagueInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; the rect view is found by id at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ScheduleLeagueInfoBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingComponents) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (View) bindingComponents[2]
                , (TextView) bindingComponents[1]
        );

        this.leagueLayout = (ConstraintLayout) bindingComponents[0];
        this.leagueLayout.setTag(null);
        this.leagueText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in both the 0x3 and 0x2 masks, so the first pass sets the text and its
            // size.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(@Nullable MatchSummary ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays null when the view model is null.
        String viewModelLeagueCodeName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameInfo ViewModel = this.viewModel;

        // 0x3 = new view model (0x1) or full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (ViewModel != null) {
                viewModelLeagueCodeName = ViewModel.getLeagueCodeName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null name from a null view model is passed on as null rather than skipped.
            TextViewBindingAdapter.setText(this.leagueText, viewModelLeagueCodeName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on a full refresh only.
            ViewUtils.reSizeTextSize(this.leagueText, 16.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.matchData == variableId) {
            setViewModel((MatchSummary) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
