/*
 * Binds a notice detail page. The constructor maps six slots: the icon, content text and header
 * found by tag, and three views found by id. It then calls invalidateAll. setClickListener, called
 * directly or through setVariable's onclick id, stores the listener and sets bit 0x2, and
 * invalidateAll sets bit 0x4. executeBindings attaches the listener to the attachment icon when
 * either bit is set, and resizes the content text only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.faq.FaqViewModel;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class NoticeDetailBinding extends FenteNorLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Slots 3 to 5 are filled by id, and slots 0 to 2 by the views' binding tags.
        viewIds.put(ViewIds.mypage_notice_detail_top_layout, 3);
        viewIds.put(ViewIds.mypage_notice_detail_top_rect, 4);
        viewIds.put(ViewIds.mypage_notice_detail_webview_layout, 5);
    }



    private long dirtyFlags = -1L;

    public NoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[3], (ImageView)bindings[4], (ConstraintLayout)bindings[5]);



        attachmentIcon.setTag((Object)null);
        contentText.setTag((Object)null);
        headerPanel.setTag((Object)null);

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
            // 0x4 is the full-rebind bit. The listener mask 0x6 contains both it and the listener
            // bit 0x2.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotice(FaqViewModel Notice) {
        this.notice = Notice;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // The flag update and the copy-and-clear in executeBindings share this lock, so a listener
        // set mid-pass stays marked for the following pass.
        synchronized(this) {
            dirtyFlags |= 0x2L;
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

        // Example: a listener change alone gives flags of 0x2. Then 0x2 & 0x6 re-attaches the
        // listener, and 0x2 & 0x4 is 0, so the resize is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.attachmentIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The content text size is applied once per full rebind, not on listener changes.
            ViewUtils.reSizeTextSize(this.contentText, (float) (16.0f));
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The onclick id maps to setClickListener. Any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
