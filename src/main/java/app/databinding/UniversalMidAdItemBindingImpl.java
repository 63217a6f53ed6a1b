package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd;
import app.ads.banner.AdBannerState;
import app.ads.config.ConfigValues;
import app.res.LayoutRes;
import banner3.BannerItem;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import app.resources2.DataBindingIds;

/**
 * Binds a mid ad item: the native ad texts from AdBannerState, and the click listener on the ad views UniversalMidAdViewHolder handles.
 */
public class UniversalMidAdItemBindingImpl extends UniversalMidAdItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.universal_mid_ad_item_ssp_logo, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.divider_view, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.native_layout, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.universal_mid_ad_item_admixer_root, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.title_text, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.description_text, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.banner_layout, 7);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.banner_ad, 8);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.cta_text, 9);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_layout, 10);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.universal_mid_ad_item_ssp_image, 11);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.overlay, 12);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.play_icon, 13);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.close_icon, 14);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.label, 15);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.spacer, 16);
    }

    /** Bits 0 to 3 are the variables in setter order; 0x10 is a full refresh. */
    private long mDirtyFlags = -1;

    public UniversalMidAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UniversalMidAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (AdPopcornSSPBannerAd) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[16]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (DataBindingIds.universalMidBannerViewModel == variableId) {
            setAdMeta((AdBannerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdInfo(@Nullable BannerItem adInfo) {
        this.adInfo = adInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAdItem(@Nullable ConfigValues adItem) {
        this.adItem = adItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    public void setAdMeta(@Nullable AdBannerState adMeta) {
        this.adMeta = adMeta;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.universalMidBannerViewModel);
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

        View.OnClickListener clickListener = this.clickListener;
        AdBannerState adMeta = this.adMeta;
        if ((dirtyFlags & 0x18L) != 0) {
            // The native ad's texts; with no state the views are cleared.
            this.titleText.setText(adMeta != null ? adMeta.getHeadlineText().get() : null);
            this.descriptionText.setText(adMeta != null ? adMeta.getDescriptionText().get() : null);
            this.ctaText.setText(adMeta != null ? adMeta.getCtaText().get() : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
            this.image.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            View bannerImage = getRoot().findViewById(com.fensatra.gartevex.R.id.universal_mid_ad_item_gartevex_ad_banner_image);
            if (bannerImage != null) {
                bannerImage.setOnClickListener(clickListener);
            }
        }
    }
}
