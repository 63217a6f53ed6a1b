/*
 * Binds a team info row that takes no variables and observes no fields. Its only work is to set
 * nameView's text size to 14 on a pass after invalidateAll.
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

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeTeamInfoBinding extends HomeTeamInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.home_team_info_rect, 2);
    }

    /**
     * Replaced with 1 by the constructor's invalidateAll; bit 1 is the only bit executeBindings
     * tests.
     */
    private long dirtyFlags = -1L;

    public HomeTeamInfoBinding(@NonNull
                               DataBindingComponent component, @NonNull View view) {
        // Three slots: the root at 0, nameView at 1 and the id-only view at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeTeamInfoBinding(DataBindingComponent component, View view,
                                Object[] objs) {
        super(component, view, 0,
                (View) objs[2], (ConstraintLayout) objs[0], (TextView) objs[1]);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change report can ever mark work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            ViewUtils.reSizeTextSize(this.nameView, 14f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id, although no value is kept.
        return variableSet;
    }
}
