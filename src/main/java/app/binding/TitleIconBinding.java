/*
 * Binds a frame holding a text view and an icon to four values declared on
 * LayoutDoneButtonBinding: a text, a colour integer, a resource integer and an enabled flag. Each
 * setter stores into the inherited field, sets its own dirty bit, announces a property id and
 * schedules a rebind. executeBindings applies only the view updates whose inputs changed. The
 * enabled flag switches between showing the text and showing the icon. The same resource integer
 * serves as the text background and as the icon image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.DataBindingIds;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import gun0912.tedimagepicker.binding.DataBindingAdapter;

public class TitleIconBinding extends LayoutDoneButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills slots 0 to 2, cast by the constructor as the frame, text
     * view and icon view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;

    private final TextView textView;

    private final ImageView iconView;

    /**
     * Bits: 0x1 second value, 0x2 text, 0x4 first value, 0x8 enabled, 0x10 full invalidation; -1
     * marks everything dirty at start.
     */
    private long mDirtyFlags = -1L;
    public TitleIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings includes, so each view is
            // refreshed on the next pass.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setFirstValue(Integer FirstValue) {
        this.mFirstValue = FirstValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under the background id, the same id setVariable routes to this
        // setter.
        notifyPropertyChanged(DataBindingIds.background);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the buttonDrawableOnly id, matching the setVariable branch that calls this setter.
        notifyPropertyChanged(DataBindingIds.buttonDrawableOnly);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.text);
        super.requestRebind();
    }

    @Override
    public void setSecondValue(Integer SecondValue) {
        this.mSecondValue = SecondValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.textColor);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step; a setter that runs later re-marks its
        // bit for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer secondValue = mSecondValue;
        java.lang.String text = mText;
        java.lang.Integer firstValue = mFirstValue;
        boolean enabled = mEnabled;
        int androidxDatabindingViewDataBindingSafeUnboxSecondValue = 0;
        boolean enabledNot = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Integer into 0, and 0 passed to setTextColor is a fully
            // transparent colour.
            androidxDatabindingViewDataBindingSafeUnboxSecondValue = ViewDataBinding.safeUnbox(secondValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The text view gets the negation so that it and the icon are always driven by
            // opposite booleans.
            enabledNot = !enabled;
        }
        // setText("Done") leaves flags at 0x2, which passes only this 0x12 mask; colour,
        // visibility and resources stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.textView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSecondValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textView.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(enabledNot));
            this.iconView.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(enabled));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both views are given the same integer, so changing it swaps the text background and
            // the icon image together.
            DataBindingAdapter.setBackgroundResource(this.textView, firstValue);
            DataBindingAdapter.setImageViewResource(this.iconView, firstValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.background == variableId) {
            setFirstValue((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.buttonDrawableOnly == variableId) {
            // A null value for this id throws NullPointerException when it is unboxed to boolean.
            setEnabled((boolean) variable);
        }
        else if (app.resources2.DataBindingIds.text == variableId) {
            setText((String) variable);
        }
        else if (app.resources2.DataBindingIds.textColor == variableId) {
            setSecondValue((Integer) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
        return variableSet;
    }
}
