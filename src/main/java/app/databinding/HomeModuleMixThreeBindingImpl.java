/*
 * Binds a home module view that combines two included layouts with a logo, a title, a side panel
 * and background styling, all driven by one HomeModule item. Dirty bits track what changed: 0x1
 * and 0x2 for changes reported by the two included bindings, 0x4 for a new item and 0x8 for a full
 * invalidation. setItem and setVariable mark bits and request a rebind. executeBindings then takes
 * the flags under the lock, derives visibilities from the item's logo URL and title, and pushes
 * them and the HomeMatchBinder styling to the views before running both included bindings.
 * hasPendingBindings and invalidateAll likewise cascade into both included bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.home.match.HomeMatchBinder;
import app.res.LayoutRes;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ViewUtils;

public class HomeModuleMixThreeBindingImpl extends HomeModuleMixThreeBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(11);
        // The two included layouts fill slots 6 and 7 of the eleven-slot array. viewIds adds slots
        // 8 to 10 for views found by id, and the remaining low slots come from the tagged views
        // cast in the constructor.
        includes.setIncludes(0
            , new String[] {"home_thumb_330_185", "btn_fold_layout"}
            , new int[] {6, 7}
            , new int[] {LayoutRes.home_thumb_330_185, LayoutRes.btn_fold_layout});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.home_module_mix_three_main_center, 8);
        viewIds.put(ViewIds.home_module_mix_three_list, 9);
        viewIds.put(ViewIds.home_module_mix_three_last_offset, 10);
    }
    /**
     * Declared here rather than in the superclass, and read from slot 2 after super returns; it
     * receives the HomeMatchBinder background image.
     */
    @NonNull
    private final ImageView backgroundImage;

    public HomeModuleMixThreeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 11
        , includes, viewIds));
    }
    private HomeModuleMixThreeBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // localFieldCount is 2. headerLayout is local field 0 (bit 0x1) and footerLayout is field 1
        // (bit 0x2), which matches onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (BtnFoldLayoutBinding) bindings[7]
            , (ImageView) bindings[10]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[5]
            , (HomeThumb330185Binding) bindings[6]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            );
        this.container.setTag(null);
        setContainedBinding(this.headerLayout);
        this.icon.setTag(null);
        setContainedBinding(this.footerLayout);
        this.bottomPanel.setTag(null);
        this.titleText.setTag(null);
        this.sidePanel.setTag(null);
        this.backgroundImage = (ImageView) bindings[2];
        this.backgroundImage.setTag(null);
        setRootTag(root);
        // Called last because it can lead to executeBindings, which touches every view field,
        // including backgroundImage assigned just above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs both of
        // them at its end.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x8 alone. Because
                // the item mask 0xc includes 0x8, a full invalidation still re-applies every
                // item-driven view as well as the title sizing.
                dirtyFlags = 0x8L;
        }
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView7((BtnFoldLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMboundView6((HomeThumb330185Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView7(BtnFoldLayoutBinding headerLayout, int fieldId) {
        // Only field id 0 sets the bit and reports a change; any other id is ignored, and the same
        // holds in the footer handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeMboundView6(HomeThumb330185Binding footerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HomeModule Item) {
        // The item is stored before the bit is set, so the scheduled rebind reads the new value. A
        // null item is allowed, and it ends up hiding the logo, the title and the whole side
        // panel.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeModule item = mItem;
        // 0xc covers a new item (0x4) and a full invalidation (0x8). Changes reported only by the
        // included bindings (0x1, 0x2) skip the item block entirely.
        long itemDirtyFlags = dirtyFlags & 0xcL;
        String moduleLogoImageUrl = null;
        int sidePanelVisibility = View.VISIBLE;
        String moduleTitle;
        boolean moduleTitleEmpty;
        boolean moduleLogoImageUrlEmpty;
        int logoVisibility;
        int titleVisibility;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                moduleLogoImageUrl = item.getLogoImageUrl();
                moduleTitle = item.getTitle();
            } else {
                moduleTitle = null;
            }
            // A null URL or title counts as length 0, so it hides its view just like an empty one.
            // Example: title "Top plays" with a null logo URL gives logoVisibility GONE and
            // titleVisibility VISIBLE. Since only one of the two is empty, the side panel stays
            // VISIBLE.
            int moduleLogoImageUrlLength = moduleLogoImageUrl != null ? moduleLogoImageUrl.length() : 0;
            int moduleTitleLength = moduleTitle != null ? moduleTitle.length() : 0;
            moduleLogoImageUrlEmpty = moduleLogoImageUrlLength == 0;
            moduleTitleEmpty = moduleTitleLength == 0;
            if (itemDirtyFlags != 0) {
                dirtyFlags |= moduleLogoImageUrlEmpty ? 128L : 64L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= moduleTitleEmpty ? 2080L : 1040L;
            }
            logoVisibility = moduleLogoImageUrlEmpty ? View.GONE : View.VISIBLE;
            titleVisibility = moduleTitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never written to the views, because the view updates below test
            // the same 0xc mask that was zero here.
            moduleTitle = null;
            logoVisibility = View.VISIBLE;
            moduleLogoImageUrlEmpty = false;
            titleVisibility = View.VISIBLE;
            moduleTitleEmpty = false;
        }
        long headerDirtyFlags = dirtyFlags & 0xcL;
        if (headerDirtyFlags != 0) {
            // the header row is hidden only when both logo and title are empty
            boolean logoAndTitleEmpty = moduleTitleEmpty && moduleLogoImageUrlEmpty;
            if (headerDirtyFlags != 0) {
                dirtyFlags |= logoAndTitleEmpty ? 512L : 256L;
            }
            // A null item makes both the logo and the title empty, so the whole sidePanel
            // is gone.
            sidePanelVisibility = logoAndTitleEmpty ? View.GONE : View.VISIBLE;
        }
        // The HomeMatchBinder calls receive the item itself, possibly null, while visibility and
        // text use the values derived above.
        if ((dirtyFlags & 0xcL) != 0) {
            HomeMatchBinder.modulebackgroundcolor(this.container, item);
            this.icon.setVisibility(logoVisibility);
            HomeMatchBinder.moduletitlecolor(this.titleText, item);
            TextViewBindingAdapter.setText(this.titleText, moduleTitle);
            this.titleText.setVisibility(titleVisibility);
            this.sidePanel.setVisibility(sidePanelVisibility);
            HomeMatchBinder.modulebackgroundimage(this.backgroundImage, item);
        }
        // Title size 18f and a two-line limit are applied only on full invalidation, not on each
        // item change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 18f);
            this.titleText.setMaxLines(2);
        }

        // Included bindings run after this layout's own views have been updated.
        ViewDataBinding.executeBindingsOn(this.footerLayout);
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the homeData id is accepted. The value is cast to HomeModule, so an object of
        // another type throws ClassCastException, and any other id returns false without touching
        // state.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setItem((HomeModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
