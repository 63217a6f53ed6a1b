/*
 * Binds a module view with a title text, three images, a banner layout, a banner list and a footer
 * layout. The item's display type limit picks the layout: a limit of 3 shows the list and hides
 * the banner layout, and a limit of 2 shows the second image. An empty or missing title hides the
 * title. The click listener goes to all three images, and the title's text size and line limit are
 * set only on a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home4.HomeModule;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class VodTitleViewBinding extends HomeModuleBannerExpandBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public VodTitleViewBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // With no id map, all seven views are found by their binding tags.
        this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdMap));
    }
    private VodTitleViewBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                 , (ImageView) bindings[3]
                 , (ImageView) bindings[5]
                 , (ImageView) bindings[4]
                 , (ConstraintLayout) bindings[2]
                 , (RecyclerView) bindings[6]
                 , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );

        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.bannerLayout.setTag(null);
        this.bannerList.setTag(null);
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeModule item = this.item;
        View.OnClickListener clickListener = this.clickListener;

        // Bit 0x1 is the item, 0x2 the listener and 0x4 a full refresh, so 0x5 means item or full
        // refresh.
        long dirtyFlagsAndItem = dirtyFlags & 0x5L;
        TypeData contentsDisplayType = null;
        String title = null;
        int secondImageVisibility = 0;
        int bannerLayoutVisibility;
        int bannerListVisibility;
        int titleViewVisibility;

        if (dirtyFlagsAndItem != 0) {
            if (item != null) {
                contentsDisplayType = item.getContentsDisplayType();
                title = item.getTitle();
            }
            // A missing item or display type gives a count of 0, and a null title gives a length
            // of 0.
            int imgCount = contentsDisplayType != null ? contentsDisplayType.getLimit() : 0;
            int titleLength = title != null ? title.length() : 0;
            boolean threeImages = imgCount == 3;
            boolean twoImages = imgCount == 2;
            boolean titleEmpty = titleLength == 0;

            if (dirtyFlagsAndItem != 0) {
                // These extra bits record the chosen branches in the local copy only.
                dirtyFlags |= threeImages ? 320L : 160L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= twoImages ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= titleEmpty ? 16L : 8L;
            }
            // Example: limit 3 with title "News" gives banner layout GONE, list VISIBLE, second
            // image GONE and title VISIBLE. Limit 2 gives banner layout VISIBLE, list GONE and
            // second image VISIBLE. A null item gives banner layout VISIBLE and hides the list,
            // the second image and the title.
            bannerLayoutVisibility = threeImages ? View.GONE : View.VISIBLE;
            bannerListVisibility = threeImages ? View.VISIBLE : View.GONE;
            secondImageVisibility = twoImages ? View.VISIBLE : View.GONE;
            titleViewVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never applied, because the view updates below use the same 0x5 mask
            // as this branch.
            titleViewVisibility = 0;
            bannerLayoutVisibility = 0;
            bannerListVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is listener or full refresh; the same listener goes to all three images, and
            // null clears them.
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.secondImage.setVisibility(secondImageVisibility);
            this.bannerLayout.setVisibility(bannerLayoutVisibility);
            this.bannerList.setVisibility(bannerListVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewVisibility);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, because no setter sets 0x4.
            ViewUtils.reSizeTextSize(titleView, 18.0F);
            this.titleView.setMaxLines(2);
        }
    }

    @Override
    public void setItem(@Nullable HomeModule item) {
        this.item = item;
        // Sets the item bit under the lock, notifies property observers and schedules a rebind;
        // setClickListener does the same with bit 0x2.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids go to the typed setters; an unknown id returns false, and a value of the wrong
        // type fails the cast.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setItem((HomeModule) variable);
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
