/*
 * Binds a home module, a module item and a click listener onto a banner made of an image and a
 * title TextView inside a ConstraintLayout. Bits record what changed: 1 the module, 2 the
 * listener, 4 the item, and 8 a full refresh from invalidateAll. executeBindings reads the module
 * title and hides the title view when that title is null or empty. It puts the listener and the
 * item on the image, and on a full refresh rounds the image corners and fixes the title's size and
 * line count.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home4.HomeModule;
import app.model.content.HomeModuleItem;
import app.ui.util.ViewUtils;

public class NewsTitleItemBindingImpl extends HomeModuleBannerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public NewsTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.bannerImage.setTag(null);
        this.bannerRoot.setTag(null);
        this.bannerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUiModel(@Nullable HomeModule UiModel) {
        this.mUiModel = UiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable HomeModuleItem presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int i;
        // Stays null when the module is null, so the title path then behaves as for an empty
        // title.
        String uiModelGetTitle = null;
        int bannerTitleAndroidVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeModule uiModel = this.mUiModel;
        OnClickListener clickListener = this.mClickListener;
        HomeModuleItem presenter = this.mPresenter;
        // Mask 9 combines the module bit 1 with the full-refresh bit 8.
        long uiModelDirty = 9 & dirtyFlags;
        if (uiModelDirty != 0) {
            if (uiModel != null) {
                uiModelGetTitle = uiModel.getTitle();
            }
            // The title is hidden when it is empty
            if ((uiModelGetTitle != null ? uiModelGetTitle.length() : 0) == 0) {
                // i becomes 1 for a null or empty title; a null module yields a null title and
                // takes this branch too.
                i = 1;
            } else {
                i = 0;
            }
            if (uiModelDirty != 0) {
                if (i != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (i != 0) {
                // 8 is View.GONE, so a hidden title takes no space; otherwise the value stays 0,
                // View.VISIBLE.
                bannerTitleAndroidVisibility = 8;
            }
        }
        long listenerDirty = 10 & dirtyFlags;
        long presenterDirty = dirtyFlags & 12;
        if (listenerDirty != 0) {
            // The listener goes on the image, not on the banner root.
            this.bannerImage.setOnClickListener(clickListener);
        }
        if (presenterDirty != 0) {
            // The item is stored as the image's tag, on the same view that holds the listener.
            this.bannerImage.setTag(presenter);
        }
        if ((8 & dirtyFlags) != 0) {
            // Styling applied only on a full refresh: corners rounded with radius 8 on all sides,
            // title size 18, and at most two lines.
            ViewUtils.setroundrect(this.bannerImage, "all", 8.0f);
            ViewUtils.reSizeTextSize(this.bannerTitle, 18.0f);
            this.bannerTitle.setMaxLines(2);
        }
        // dirtyFlags & uiModelDirty is nonzero exactly when uiModelDirty is, so text and
        // visibility always change together. Example: an empty title sets empty text and
        // visibility 8.
        if ((dirtyFlags & uiModelDirty) != 0) {
            TextViewBindingAdapter.setText(this.bannerTitle, uiModelGetTitle);
            this.bannerTitle.setVisibility(bannerTitleAndroidVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeData, homeItemData and onClick map to the three setters; any other id returns false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setUiModel((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setPresenter((HomeModuleItem) variable);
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
