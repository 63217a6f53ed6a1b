/*
 * Binds the end-banner popup layout and sets one click listener on its two buttons and close
 * image. The public constructor has mapBindings fill an 18-slot array from the id table, passes
 * slots 0 and 2 to 15 to the parent, and keeps slots 16 and 17 here. Each setter stores its value,
 * ORs its bit into mDirtyFlags under the object lock and requests a rebind. executeBindings takes
 * and clears that mask and only touches views when the listener bit or the full-pass bit is set.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import app.res.LayoutRes;
import app.viewmodel4.TabStateViewModel;
import banner3.BannerItem;

/**
 * Binds popupdialog_endbanner: the positive and negative buttons (slots 16 and 17) and the close
 * image take the click listener.
 */
public class PopupdialogEndbannerBinding extends PopupDialogEndBannerBinding {

    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings fills for the view with that id. The highest slot,
        // 17, must stay below the array length of 18 passed by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popcorn_ad, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.gfp_ad_view, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popcorn_ad_template, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.title_text, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.description_text, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.ad_layout, 7);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.banner_layout, 8);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.list_view, 9);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.dim_view, 10);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.close_image, 11);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.scroll_view, 12);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.banner_image, 13);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_text, 14);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.web_view, 15);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_endbanner_btn_positive, 16);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_endbanner_btn_negative, 17);
    }

    public PopupdialogEndbannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length, and it covers slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopupdialogEndbannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the parent constructor's parameter order. Slot
        // 1 is not in the id table and is not passed on, and the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AdPopcornSSPNativeAd) bindings[2]
            , (GfpNativeSimpleAdView) bindings[3]
            , (AdPopcornSSPNativeAdTemplate) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (View) bindings[10]
            , (ImageView) bindings[11]
            , (ScrollView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (WebView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        // The parent has no fields for these two button views, so they are held here.
        // executeBindings later gives them the listener.
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView17 = (android.widget.TextView) bindings[17];
        // The root tag is set before invalidateAll, so the first pass runs on a fully tagged
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-pass bit replaces any earlier mask rather than adding to it. It falls
            // inside the 0xa mask, so the first pass sets the listener on all three views, which
            // is null if none has been set yet.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last pass counts as pending, including a bit set by a setter
            // that has no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids, onClick and onclick, both route to setClickListener. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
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
    public void setAdModel(@Nullable banner3.BannerItem value) {
        this.adModel = value;
        synchronized(this) {
            // 0x1 is outside the 0xa mask, so a new ad model requests a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is always reported under the onClick id, even when setVariable was called
        // with onclick.
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    public void setBannerModel(@Nullable app.viewmodel4.TabStateViewModel value) {
        this.bannerModel = value;
        synchronized(this) {
            // 0x4 is outside the 0xa mask, so a new banner model changes no view.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during the pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        banner3.BannerItem v_AdModel = this.adModel;
        android.view.View.OnClickListener v_ClickListener = this.clickListener;
        app.viewmodel4.TabStateViewModel v_BannerModel = this.bannerModel;
        // ClickListener
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView16.setOnClickListener(v_ClickListener);
            this.mboundView17.setOnClickListener(v_ClickListener);
            // closeImage is the parent's field, which the constructor filled from slot 11.
            this.closeImage.setOnClickListener(v_ClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): bannerModel
        flag 3 (0x8L): null (full pass)
    flag mapping end*/
}
