/*
 * Binds a layout of eighteen view slots for one mid-feed ad item. The constructor maps the views
 * by id into slots, hands the typed views to the base class and then forces a full first pass with
 * invalidateAll. Each setter stores its value, ORs its own dirty bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then applies only the parts whose
 * bits are set. The dirty flags are shared between setter threads and the binding pass, which is
 * why every read and write of them is synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd;
import app.ads.banner.AdBannerState;
import app.ads.config.ConfigValues;
import app.res.LayoutRes;
import banner3.BannerItem;

/**
 * Binds universal_mid_ad_item: the ad content and the close icon take the click listener; the
 * ad info is carried as the content's tag.
 */
public class UniversalMidAdItemBindingImpl extends UniversalMidAdItemBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are found through sViewsWithIds; slot 0 is
        // always the root, so it is not listed.
        sIncludes = null;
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
        sViewsWithIds.put(com.fensatra.gartevex.R.id.universal_mid_ad_item_ssp_image, 12);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.overlay, 13);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.play_icon, 14);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.close_icon, 15);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.label, 16);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.spacer, 17);
    }

    public UniversalMidAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 lets the indices 0 to 17 fit, which covers every slot placed in the
        // map plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UniversalMidAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never gets a field to
        // handle.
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
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[17]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Sets bit 0x10, which both masks in executeBindings match, so the first pass sets both
        // the listener and the tag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them, because 0x10 already matches every
            // mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a non-zero value counts as pending; executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids go to the same setter, so either one can set the listener; any other id returns
        // false and sets nothing.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdInfo(@Nullable banner3.BannerItem value) {
        this.adInfo = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAdItem(@Nullable app.ads.config.ConfigValues value) {
        this.adItem = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Only the listener announces a property change, using the onClick id for both names.
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    public void setAdMeta(@Nullable app.ads.banner.AdBannerState value) {
        this.adMeta = value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that nothing needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        banner3.BannerItem v_AdInfo = this.adInfo;
        app.ads.config.ConfigValues v_AdItem = this.adItem;
        android.view.View.OnClickListener v_ClickListener = this.clickListener;
        app.ads.banner.AdBannerState v_AdMeta = this.adMeta;
        // ClickListener
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentLayout.setOnClickListener(v_ClickListener);
            this.closeIcon.setOnClickListener(v_ClickListener);
        }
        // AdInfo
        if ((dirtyFlags & 0x11L) != 0) {
            // A null adInfo clears the tag, because the value is set as it is.
            this.contentLayout.setTag(v_AdInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adInfo
        flag 1 (0x2L): adItem
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): adMeta
        flag 4 (0x10L): null (full pass)
    flag mapping end*/
}
