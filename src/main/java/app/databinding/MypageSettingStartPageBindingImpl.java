/*
 * Holds a title string, a click listener and a view model item for a settings start page, and
 * pushes the first two into views when the binding framework runs a pass. Each setter stores its
 * value, ORs its own bit into mDirtyFlags, announces the change and requests a rebind.
 * executeBindings then takes and clears those bits under the same lock and rewrites only the views
 * whose mask matches. The constructor ends with invalidateAll, so the first pass carries the
 * full-pass bit 0x8 and fills every bound view.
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
import androidx.recyclerview.widget.RecyclerView;
import mypage.MyPageSettingStartPageViewModel;
import app.res.LayoutRes;

/**
 * Binds mypage_settingstartpage_layout: the title text, and the back and ok buttons wired to the
 * click listener.
 */
public class MypageSettingStartPageBindingImpl extends MypageSettingstartpageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MypageSettingStartPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped with no includes and no id table, so every slot is filled from the
        // layout's own binding tags, with slot 0 as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MypageSettingStartPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange never has a
        // field to handle and always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[9]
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
        setRootTag(root);
        // This runs last, after every slot has been handed to the base class, because the pass it
        // schedules writes to labelText, leftIcon and headerText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both 0x9 and 0xa, so a full pass rewrites the title and both listeners;
            // assigning rather than ORing drops earlier bits because the full pass covers them.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids lead to setClickListener and two to setItem, so a layout may pass
        // either name; an unknown id returns false and changes nothing.
        if (app.resources2.DataBindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.myPageSettingStartPageViewModel == variableId) {
            setItem((mypage.MyPageSettingStartPageViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.viewModel == variableId) {
            setItem((mypage.MyPageSettingStartPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String value) {
        this.title = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The onClick id is announced even when the value arrived through the onclick variable.
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable mypage.MyPageSettingStartPageViewModel value) {
        this.item = value;
        synchronized(this) {
            // 0x4 falls in neither mask of executeBindings, so a new item alone is stored and
            // announced but rewrites no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.myPageSettingStartPageViewModel);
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
            // Taking and clearing the flags inside the lock means a setter that runs during this
            // pass marks a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String v_Title = this.title;
        android.view.View.OnClickListener v_ClickListener = this.clickListener;
        mypage.MyPageSettingStartPageViewModel v_Item = this.item;
        // Title
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: after only setTitle, dirtyFlags is 0x1; 0x1 & 0x9 is nonzero so the label
            // is set, while 0x1 & 0xa is zero so the listeners are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, v_Title);
        }
        // ClickListener
        if ((dirtyFlags & 0xaL) != 0) {
            // Both views get the same listener object, and a null value is passed through to both
            // as is.
            this.leftIcon.setOnClickListener(v_ClickListener);
            this.headerText.setOnClickListener(v_ClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): item
        flag 3 (0x8L): null (full pass)
    flag mapping end*/
}
