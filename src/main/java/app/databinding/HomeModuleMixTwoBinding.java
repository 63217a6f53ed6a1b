/*
 * Binds a home module to a card with a title bar, background, two thumbnail includes and a
 * fold-button include. setHomeModule stores the module and marks a dirty bit; on the next pass
 * executeBindings derives logo, title and title-bar visibility from the module, applies colors and
 * text, and then runs the three child bindings. Changes reported by the children arrive through
 * onFieldChange and mark their own bits. hasPendingBindings and invalidateAll also reach into the
 * children, so this binding and its includes always refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.match.HomeMatchBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home4.HomeModule;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeModuleMixTwoBinding extends HomeModuleMixTwoBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Thirteen slots are mapped. Slot 0, the root, holds the btn_fold_layout include in slot
        // 9. Slot 6 holds two home_thumb_162_97 includes in slots 7 and 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[] {"btn_fold_layout"}, new int[] {9}, new int[] { LayoutRes.btn_fold_layout});
        includedLayouts.setIncludes(6, new String[] {"home_thumb_162_97", "home_thumb_162_97"}, new int[] {7, 8}, new int[] { LayoutRes.home_thumb_162_97, LayoutRes.home_thumb_162_97});
    }

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These views have no binding expressions and are matched only by id, into slots 10 to 12.
        viewsWithIds.put(ViewIds.home_module_mix_two_small_layout_center, 10);
        viewsWithIds.put(ViewIds.home_module_mix_two_small_layout_rect, 11);
        viewsWithIds.put(ViewIds.home_module_mix_two_list, 12);
    }

    /**
     * Dirty bits: 0x1 fold layout, 0x2 first thumb, 0x4 second thumb, 0x8 module, 0x10 full
     * invalidation. Bits 0x20 to 0x1000 are set only on the local copy inside executeBindings, to
     * record which branch each condition took.
     */
    private long dirtyFlags = -1l;

    public HomeModuleMixTwoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private HomeModuleMixTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids that onFieldChange can receive, one for each
        // included child binding.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (BtnFoldLayoutBinding) bindings[9]
                , (RecyclerView) bindings[12]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (HomeThumb162x97Binding) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[10]
                , (ImageView) bindings[11]
                , (HomeThumb162x97Binding) bindings[8]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[3]
        );
        this.backgroundImage.setTag(null);
        this.backgroundColor.setTag(null);
        // Registering an include as a contained binding makes its rebind requests go through this
        // binding.
        this.setContainedBinding(this.foldLayout);
        this.logoImage.setTag(null);
        this.titleLayout.setTag(null);
        this.setContainedBinding(this.firstItem);
        this.thumbLayout.setTag(null);
        this.setContainedBinding(this.secondItem);
        this.titleText.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include counts as pending here too, because executeBindings runs
        // the includes.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (foldLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any bits set earlier. 0x10 alone still reaches the module block,
            // because that block tests 0x18.
            dirtyFlags = 0x10l;
        }
        // The children are invalidated as well, so their bindings rerun on the next pass.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        foldLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order foldLayout, firstItem, secondItem. A change from any
        // of them sets only its own dirty bit.
        switch (localFieldId) {
            case 0:
                return onFoldLayoutChanged((BtnFoldLayoutBinding) object, fieldId);
            case 1:
                return onFirstThumbChanged((HomeThumb162x97Binding) object, fieldId);
            case 2:
                return onSecondThumbChanged((HomeThumb162x97Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole child object changed. It sets the child's bit and returns true so
     * a rebind follows. Any other field id is ignored and returns false.
     */
    private boolean onFoldLayoutChanged(BtnFoldLayoutBinding FoldLayout, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstThumbChanged(HomeThumb162x97Binding FirstThumb, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondThumbChanged(HomeThumb162x97Binding SecondThumb, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHomeModule(HomeModule Module) {
        // The views are not touched here. The module is read on the next executeBindings, after
        // the 0x8 bit and the rebind request.
        this.module = Module;
        synchronized(this) {
            dirtyFlags |= 0X8l;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter called during the pass marks
        // fresh bits for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeModule module = this.module;
        String moduleLogoUrl = null;
        String moduleTitle = null;
        int logoImageVisibility = 0;
        int titleTextVisibility = 0;
        int titleBarVisibility = 0;
        boolean equalsModuleLogoUrlLogoUrlNull = false;
        boolean equalsModuleTitleTitleNull = false;
        int moduleTitleLengthTITLENULL = 0;
        int moduleLogoUrlLengthLOGOURLNULL = 0;

        // This block runs on a module change or a full invalidation. A null module leaves the logo
        // URL and title null, both count as length 0, and so the logo and the title both become
        // GONE.
        if ((dirtyFlags & 0x18l) != 0) {
            if(module != null) {
                // read module.getLogoImageUrl()
                moduleLogoUrl = module.getLogoImageUrl();
                // read module.getTitle()
                moduleTitle = module.getTitle();
            }
            // read moduleLogoUrl.length()
            moduleLogoUrlLengthLOGOURLNULL = (moduleLogoUrl != null) ? moduleLogoUrl.length() : 0;
            // read moduleTitle.length()
            moduleTitleLengthTITLENULL = (moduleTitle != null) ? moduleTitle.length() : 0;
            // read moduleLogoUrl.length() == 0
            equalsModuleLogoUrlLogoUrlNull = (moduleLogoUrlLengthLOGOURLNULL == 0);
            // read moduleTitle.length() == 0
            equalsModuleTitleTitleNull = (moduleTitleLengthTITLENULL == 0);
            if((dirtyFlags & 0x18l) != 0) {
                if(equalsModuleLogoUrlLogoUrlNull) {
                    dirtyFlags |= 0x100l;
                }
                else {
                    dirtyFlags |= 0x80l;
                }
            }
            if((dirtyFlags & 0x18l) != 0) {
                if(equalsModuleTitleTitleNull) {
                    dirtyFlags |= 0x1040l;
                }
                else {
                    dirtyFlags |= 0x820l;
                }
            }

            // read equalsModuleLogoUrlLogoUrlNull ? View.GONE : View.VISIBLE
            logoImageVisibility = (equalsModuleLogoUrlLogoUrlNull) ? View.GONE : View.VISIBLE;
            // read equalsModuleTitleTitleNull ? View.GONE : View.VISIBLE
            titleTextVisibility = (equalsModuleTitleTitleNull) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18l) != 0) {
            // the title bar is hidden only when both logo and title are empty
            equalsModuleLogoUrlLogoUrlNull = (equalsModuleTitleTitleNull) ? (equalsModuleLogoUrlLogoUrlNull) : (false);
            if((dirtyFlags & 0x18l) != 0) {
                if(equalsModuleLogoUrlLogoUrlNull) {
                    dirtyFlags |= 0x400l;
                }
                else {
                    dirtyFlags |= 0x200l;
                }
            }
            // Example: an empty logo URL with the title "News" gives logo GONE, title VISIBLE and
            // title bar VISIBLE. An empty logo and an empty title give title bar GONE.
            titleBarVisibility = equalsModuleLogoUrlLogoUrlNull ? View.GONE : View.VISIBLE;
        }
        // The background image, the background color and the title color are applied by
        // HomeMatchBinder from the whole module, which is passed even when it is null.
        if ((dirtyFlags & 0x18l) != 0) {
            // read module
            HomeMatchBinder.modulebackgroundimage(this.backgroundImage, module);
            // read module
            HomeMatchBinder.modulebackgroundcolor(this.backgroundColor, module);
            // read logoImageVisibility
            this.logoImage.setVisibility(logoImageVisibility);
            // read module
            HomeMatchBinder.moduletitlecolor(this.titleText, module);
            // read module.getTitle()
            TextViewBindingAdapter.setText(this.titleText, moduleTitle);
            // read titleTextVisibility
            this.titleText.setVisibility(titleTextVisibility);
            // read titleBarVisibility
            this.titleBar.setVisibility(titleBarVisibility);
        }
        // Only a full invalidation sets 0x10. The text size of 18 and the two-line limit are
        // therefore applied after construction or invalidateAll, not on each module change.
        if ((dirtyFlags & 0x10l) != 0) {
            // read titleText
            // read 18.0f
            ViewUtils.reSizeTextSize(this.titleText, 18.0f);
            // read titleText
            // read 2
            this.titleText.setMaxLines(2);
        }
        // The children run after this binding's own views, in this order: first thumb, second
        // thumb, fold layout.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.foldLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the homeData id is handled. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setHomeModule((HomeModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
