/*
 * Binds a login completion screen. setTitle and setClickListener, reached through setVariable's
 * nickname and onclick ids, store their values and set dirty bits 0x2 and 0x1, and invalidateAll
 * sets 0x4. executeBindings uses these bits to format the footnote text from a string resource,
 * attach the listener to the message text and resize three text views. The footnote string is
 * rebuilt only when the title changed or on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class LoginCompleteBinding extends LoginCompleteLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Only the icon is found by id, at slot 4. The root and the three text views are tagged
        // views that fill slots 0 to 3.
        viewIds.put(ViewIds.login_complete_icon, 4);
    }



    private long dirtyFlags = -1L;

    public LoginCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private LoginCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[1]);


        messageText.setTag((Object)null);
        buttonPanel.setTag((Object)null);
        confirmText.setTag((Object)null);
        footnoteText.setTag((Object)null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets 0x4, and that bit appears in every mask in executeBindings (0x6,
            // 0x5, 0x4), so all the work is redone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        java.lang.String footnoteTextStringResourcesValueLoginCompleteTxtTitleTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Formats login_complete_txt_title through the footnote view's resources, with the
                // current title as its argument. Example: a title change alone leaves the flags at
                // 0x2. Then 0x2 & 0x6 is nonzero, so the string is rebuilt, while 0x2 & 0x5 is 0
                // and the listener is left alone.
                footnoteTextStringResourcesValueLoginCompleteTxtTitleTitle = footnoteText.getResources().getString(StringResources.login_complete_txt_title, title);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The click listener is attached to the message text view.
            this.messageText.setOnClickListener(clickListener);
        }
        // These sizes are applied only on a full rebind and are not repeated when the title or
        // listener changes.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.reSizeTextSize(this.messageText, (float) (14.0f));
        ViewUtils.reSizeTextSize(this.confirmText, (float) (14.0f));
        ViewUtils.reSizeTextSize(this.footnoteText, (float) (24.0f));
        }
        // The text is set under the same mask as the formatting above, so the view never receives
        // the unformatted null default from a pass that skipped formatting.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.footnoteText, footnoteTextStringResourcesValueLoginCompleteTxtTitleTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The nickname id sets the title and the onclick id sets the listener. Any other id
        // returns false.
        if (app.resources2.DataBindingIds.nickname == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
