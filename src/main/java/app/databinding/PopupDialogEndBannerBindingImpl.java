package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import app.res.LayoutRes;
import app.viewmodel4.TabStateViewModel;
import banner3.BannerItem;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.resources2.DataBindingIds;

/**
 * Binds the end banner popup: the banner item as the tag of the banner layout, and the click listener on the close image, the banner and the two buttons.
 */
public class PopupDialogEndBannerBindingImpl extends PopupDialogEndBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popcorn_ad, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.gfp_ad_view, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popcorn_ad_template, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.title_text, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.description_text, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.ad_layout, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.banner_layout, 7);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.list_view, 8);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.dim_view, 9);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.close_image, 10);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.scroll_view, 11);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.banner_image, 12);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_text, 13);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.web_view, 14);
    }

    /** Bits 0 to 2 are the variables in setter order; 0x8 is a full refresh. */
    private long mDirtyFlags = -1;

    public PopupDialogEndBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PopupDialogEndBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AdPopcornSSPNativeAd) bindings[1]
                , (GfpNativeSimpleAdView) bindings[2]
                , (AdPopcornSSPNativeAdTemplate) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (View) bindings[9]
                , (ImageView) bindings[10]
                , (ScrollView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (WebView) bindings[14]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.bannerData == variableId) {
            setAdModel((BannerItem) variable);
        }
        else if (DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdModel(@Nullable BannerItem adModel) {
        this.adModel = adModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.bannerData);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    public void setBannerModel(@Nullable TabStateViewModel bannerModel) {
        this.bannerModel = bannerModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BannerItem adModel = this.adModel;
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x9L) != 0) {
            this.bannerLayout.setTag(adModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.closeImage.setOnClickListener(clickListener);
            this.bannerLayout.setOnClickListener(clickListener);
            // The two buttons have no fields of their own; PopupEndBannerFragment tells them apart
            // by id.
            View positive = getRoot().findViewById(com.fensatra.gartevex.R.id.popupdialog_endbanner_btn_positive);
            if (positive != null) {
                positive.setOnClickListener(clickListener);
            }
            View negative = getRoot().findViewById(com.fensatra.gartevex.R.id.popupdialog_endbanner_btn_negative);
            if (negative != null) {
                negative.setOnClickListener(clickListener);
            }
        }
    }
}
