package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.res.LayoutRes;
import content.Content;

/**
 * Binds video_recommend_layout_item: the video's title, view count and registration date; the row
 * (video_recommend_layout_item_root, the info container) carries the video as tag and takes the
 * click handler. Slots: 0 the row, 1 thumbnail, 2 date, 3 view count, 4 title, 5 title label,
 * 6 play icon (found by id), 7 divider (found by id).
 */
public class VideoRecommendItemBinding3 extends VideoRecommendItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.video_recommend_layout_item_rect, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.video_recommend_layout_item_divider, 7);
    }

    public VideoRecommendItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoRecommendItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.videoData == variableId) {
            setViewModel((content.Content) variable);
        }
        else if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((content.Content) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable content.Content value) {
        this.viewModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.videoData);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.clickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        content.Content v_ViewModel = this.viewModel;
        android.view.View.OnClickListener v_ClickHandler = this.clickHandler;
        // full pass
        if ((dirtyFlags & 0x4L) != 0) {
            // Text sizes and rounded corners are applied only on a full pass.
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 12.0F);
            app.ui.util.ViewUtils.setroundrect(this.thumbnailImage, "all", 8f);
            app.ui.util.ViewUtils.reSizeTextSize(this.titleLabel, 12.0F);
            app.ui.util.ViewUtils.reSizeTextSize(this.viewCountText, 18.0F);
            app.ui.util.ViewUtils.reSizeTextSize(this.dateText, 18.0F);
        }
        // ViewModel
        if ((dirtyFlags & 0x5L) != 0) {
            String regDate = null;
            String title = null;
            String count = null;
            if (v_ViewModel != null) {
                regDate = v_ViewModel.getRegDate();
                title = v_ViewModel.getTitle();
                count = String.valueOf(v_ViewModel.getViewCount());
            }
            app.ui.util.ViewUtils.yyyyMMddHHmmSSToyyyyMMdd(this.titleText, regDate);
            this.infoContainer.setTag(v_ViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, count);
        }
        // ClickHandler
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoContainer.setOnClickListener(v_ClickHandler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null (full pass)
    flag mapping end*/
}
