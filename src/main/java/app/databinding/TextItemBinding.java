/*
 * Binds one list item to a VodItem and a click handler. The title from getTitle2, with a newline
 * appended, goes into an inner TextView; the item itself becomes the tag of themeLayout, and the
 * handler is set on that same layout. Setters record bit 0x1 for the item and 0x2 for the handler
 * and schedule a rebind. 0x4 is a full refresh that also applies the fixed text size and the
 * rounding call on the thumbnail.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ViewUtils;

public class TextItemBinding extends ZalderiaItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Kept here because the base constructor takes only the ImageView and the ConstraintLayout;
     * this TextView comes from index 2 of the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    // Non-zero while changes are waiting to be applied in executeBindings
    private long mDirtyFlags = -1L;
    public TextItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 the ConstraintLayout, 1 the ImageView, 2 the TextView; no views are
        // located by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.themeThumbnail.setTag(null);
        this.themeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of all three masks (0x5, 0x6 and 0x4), so a full refresh reapplies text,
            // tag, listener and styling.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 reruns only the listener block (mask 0x6), leaving the text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setZaldeRia(@Nullable vod.VodItem ZaldeRia) {
        this.zaldeRia = ZaldeRia;
        synchronized(this) {
            // Bit 0x1 reruns only the text and tag block (mask 0x5), leaving the listener
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vod.VodItem zaldeRia = this.zaldeRia;
        java.lang.String zaldeRiaGetTitle2JavaLangObjectNullJavaLangStringGetZaldeRiaGetTitle2 = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // Example: an item whose getTitle2 returns "News" gives the text "News\n".
        if ((dirtyFlags & 0x5L) != 0) {



                // read (zaldeRia.getTitle2()) + ('\n')
                zaldeRiaGetTitle2JavaLangObjectNullJavaLangStringGetZaldeRiaGetTitle2 = (((zaldeRia != null) ? zaldeRia.getTitle2() : null)) + ('\n');
        }
        // Fixed styling depends on no variable, so it runs only on a full refresh such as the
        // constructor's.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.reSizeTextSize(this.mboundView2, 12.0f);
            ViewUtils.setroundrect(this.themeThumbnail, "all", 4.0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, zaldeRiaGetTitle2JavaLangObjectNullJavaLangStringGetZaldeRiaGetTitle2);
            // The click handler receives themeLayout as its view, so it can read the clicked item
            // back with getTag.
            this.themeLayout.setTag(zaldeRia);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on a handler change or a full refresh; a null handler removes the listener.
            this.themeLayout.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match neither variable make this return false, so the caller knows the variable
        // was not taken.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.themeData == variableId) {
            setZaldeRia((vod.VodItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
