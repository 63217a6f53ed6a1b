/*
 * Fills a team-rank header. One label string is passed to HomeMatchBinder.setModuleTeamRankTitle
 * for each of five column TextViews, and six text views get a fixed text size. setLabel stores the
 * label and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the object's lock and acts only on those set. setVariable forwards the welriTiaValue
 * id to setLabel.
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

import app.home.match.HomeMatchBinder;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ModuleTeamRankTitleBinding extends TeamRankTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is found by id and becomes the layout view passed to the parent. Slots 0 to 6
        // come from binding tags.
        sViewsWithIds.put(ViewIds.module_teamrank_one_item_title_teamrank_layout, 7);
    }

    public ModuleTeamRankTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private ModuleTeamRankTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        // The root layout and slot-1 text view are not exposed by the parent, so they are kept
        // here. The text view is needed for the resize on a full refresh.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Instead of being cleared, the five column tags are replaced with distinct strings:
        // firstText "0", secondText "1", thirdText "2", fourthText "3" and fifthText "4".
        this.fifthText.setTag("4");
        this.fourthText.setTag("3");
        this.firstText.setTag("0");
        this.thirdText.setTag("2");
        this.secondText.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covering both the text sizes and the column titles
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setLabel(@Nullable String Title) {
        this.label = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 falls only under mask 0x3, so a new label updates the column titles but does not
        // resize any text.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = label;

        // Only on the full-refresh bit: the six text views are resized once per invalidateAll, not
        // each time the label changes.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtils.reSizeTextSize(this.mboundView1, 12f);
            ViewUtils.reSizeTextSize(this.fifthText, 12f);
            ViewUtils.reSizeTextSize(this.fourthText, 12f);
            ViewUtils.reSizeTextSize(this.firstText, 12f);
            ViewUtils.reSizeTextSize(this.thirdText, 12f);
            ViewUtils.reSizeTextSize(this.secondText, 12f);
        }
        // Mask 0x3 sets the column titles both on a new label and on a full refresh. A null label
        // is passed through unchanged to all five columns.
        if ((dirtyFlags & 0x3L) != 0) {

            HomeMatchBinder.setModuleTeamRankTitle(this.fifthText, Title);
            HomeMatchBinder.setModuleTeamRankTitle(this.fourthText, Title);
            HomeMatchBinder.setModuleTeamRankTitle(this.firstText, Title);
            HomeMatchBinder.setModuleTeamRankTitle(this.thirdText, Title);
            HomeMatchBinder.setModuleTeamRankTitle(this.secondText, Title);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with the single
     * full-refresh bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A non-String value for this id throws
        // ClassCastException at the cast.
        if (app.resources2.DataBindingIds.welriTiaValue == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
