/*
 * Fills the views of a video recommendation item from a Content view model and puts a click
 * listener on the info container. Each setter stores its value, sets a dirty bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears all bits in
 * one step and applies only the groups those bits cover. Bit 0x4, set by invalidateAll, forces the
 * one-time text sizing and corner rounding plus every value group, so the constructor's
 * invalidateAll call makes the first pass write everything.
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

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import content.Content;

public class VideoRecommendItemBindingImpl extends VideoRecommendLayoutItemBinding {

    /**
     * There are no included layouts, so mapBindings does not descend into include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are placed at these slots of the bindings
        // array, after the slots used by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.video_recommend_layout_item_rect, 6);
        sViewsWithIds.put(ViewIds.video_recommend_layout_item_divider, 7);
    }

    public VideoRecommendItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 to 5 hold the six views whose tags are cleared below, and 6
        // and 7 hold the two id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clear the tags on the bound views. infoContainer's tag is later reused to carry the current
        // Content.
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.infoContainer.setTag(null);
        this.titleLabel.setTag(null);
        this.viewCountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so every block
                // runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable Content ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks only the text and tag group. After this call alone, executeBindings
            // sees 0x1, runs the 0x5 blocks and skips the sizing (0x4) and click (0x6) blocks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 block, so setting a new listener does not re-read the
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Content ViewModel = this.viewModel;
        java.lang.String viewModelMst = null;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener ClickHandler = this.clickHandler;
        java.lang.String viewModelCt = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model the three strings stay null, so the text views are set to
                // null and the container tag becomes null.
                if (ViewModel != null) {
                    viewModelMst = ViewModel.getRegDate();
                    // String.valueOf turns the count into plain text; for example, 1200 shows as
                    // "1200" with no grouping.
                    viewModelCt = String.valueOf(ViewModel.getViewCount());
                    viewModelTitle = ViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, so these size and corner settings are applied once
            // per invalidateAll and not on every data change.
            ViewUtils.reSizeTextSize(this.titleText, 12.0F);
            ViewUtils.setroundrect(this.thumbnailImage, "all", 8f);
            ViewUtils.reSizeTextSize(this.titleLabel, 12.0F);
            ViewUtils.reSizeTextSize(this.viewCountText, 18.0F);
            ViewUtils.reSizeTextSize(this.dateText, 18.0F);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText receives the registration date through the ViewUtils helper, while the
            // title itself goes to titleLabel below.
            ViewUtils.yyyyMMddHHmmSSToyyyyMMdd(this.titleText, viewModelMst);
            this.infoContainer.setTag(ViewModel);
            TextViewBindingAdapter.setText(this.titleLabel, viewModelTitle);
            TextViewBindingAdapter.setText(this.viewCountText, viewModelCt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.infoContainer.setOnClickListener(ClickHandler);
        }
    }
    // dirty flag: 0x1 view model, 0x2 click handler, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id dispatches to the typed setter, whose cast throws ClassCastException if
        // the value has the wrong type. Any other id returns false, so the caller knows the
        // variable was not used.
        if (app.resources2.DataBindingIds.videoData == variableId) {
            setViewModel((Content) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
