/*
 * Binds the thirty-eight views of LayoutRes.alarmsetting_pushalarm_layout to public final fields
 * and carries a SettingsViewModel and an OnClickListener as binding variables. Callers get an
 * instance from the static inflate overloads, which inflate the layout, or from bind, which wraps
 * an existing tree inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and defers to a deprecated overload. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The abstract setters
 * are implemented by a subclass, and the getters read the m-prefixed protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent2.SettingsViewModel;
import app.res.LayoutRes;

public abstract class PushAlarmLayoutBinding extends ViewDataBinding {

    /**
     * alarmIcon1 through alarmIcon8 are declared together ahead of any row. alarmIcon9 through
     * alarmIcon16 each come right after one of alarmRow2 through alarmRow9, in both declaration
     * and parameter order.
     */
    @NonNull
    public final ImageView alarmIcon1;
    @NonNull
    public final ImageView alarmIcon2;
    @NonNull
    public final ImageView alarmIcon3;
    @NonNull
    public final ImageView alarmIcon4;
    @NonNull
    public final ImageView alarmIcon5;
    @NonNull
    public final ImageView alarmIcon6;
    @NonNull
    public final ImageView alarmIcon7;
    @NonNull
    public final ImageView alarmIcon8;
    /**
     * Labels do not follow rows evenly. In declaration order, alarmRow1, alarmRow3 and alarmRow5
     * are each followed by one label, and rows 2, 4, 6, 7 and 8 by two. alarmRow9 is followed by
     * none, which gives thirteen labels across nine rows.
     */
    @NonNull
    public final ConstraintLayout alarmRow1;
    @NonNull
    public final TextView alarmLabel1;
    @NonNull
    public final ConstraintLayout alarmRow2;
    @NonNull
    public final ImageView alarmIcon9;
    @NonNull
    public final TextView alarmLabel2;
    @NonNull
    public final TextView alarmLabel3;
    @NonNull
    public final ConstraintLayout alarmRow3;
    @NonNull
    public final ImageView alarmIcon10;
    @NonNull
    public final TextView alarmLabel4;
    @NonNull
    public final ConstraintLayout alarmRow4;
    @NonNull
    public final ImageView alarmIcon11;
    @NonNull
    public final TextView alarmLabel5;
    @NonNull
    public final TextView alarmLabel6;
    @NonNull
    public final ConstraintLayout alarmRow5;
    @NonNull
    public final ImageView alarmIcon12;
    @NonNull
    public final TextView alarmLabel7;
    @NonNull
    public final ConstraintLayout alarmRow6;
    @NonNull
    public final ImageView alarmIcon13;
    @NonNull
    public final TextView alarmLabel8;
    @NonNull
    public final TextView alarmLabel9;
    @NonNull
    public final ConstraintLayout alarmRow7;
    @NonNull
    public final ImageView alarmIcon14;
    @NonNull
    public final TextView alarmLabel10;
    @NonNull
    public final TextView alarmLabel11;
    @NonNull
    public final ConstraintLayout alarmRow8;
    @NonNull
    public final ImageView alarmIcon15;
    @NonNull
    public final TextView alarmLabel12;
    @NonNull
    public final TextView alarmLabel13;
    @NonNull
    public final ConstraintLayout alarmRow9;
    @NonNull
    public final ImageView alarmIcon16;
    /**
     * Unlike several sibling bindings, these fields carry the m prefix, and getViewModel and
     * getClickHandler read exactly these names. Nothing in this class writes them, so both return
     * null until a subclass or other code in the package stores a value.
     */
    protected SettingsViewModel mViewModel;
    protected OnClickListener mClickHandler;

    protected PushAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView alarmIcon1,
            ImageView alarmIcon2,
            ImageView alarmIcon3,
            ImageView alarmIcon4,
            ImageView alarmIcon5,
            ImageView alarmIcon6,
            ImageView alarmIcon7,
            ImageView alarmIcon8,
            ConstraintLayout alarmRow1,
            TextView alarmLabel1,
            ConstraintLayout alarmRow2,
            ImageView alarmIcon9,
            TextView alarmLabel2,
            TextView alarmLabel3,
            ConstraintLayout alarmRow3,
            ImageView alarmIcon10,
            TextView alarmLabel4,
            ConstraintLayout alarmRow4,
            ImageView alarmIcon11,
            TextView alarmLabel5,
            TextView alarmLabel6,
            ConstraintLayout alarmRow5,
            ImageView alarmIcon12,
            TextView alarmLabel7,
            ConstraintLayout alarmRow6,
            ImageView alarmIcon13,
            TextView alarmLabel8,
            TextView alarmLabel9,
            ConstraintLayout alarmRow7,
            ImageView alarmIcon14,
            TextView alarmLabel10,
            TextView alarmLabel11,
            ConstraintLayout alarmRow8,
            ImageView alarmIcon15,
            TextView alarmLabel12,
            TextView alarmLabel13,
            ConstraintLayout alarmRow9,
            ImageView alarmIcon16) {
        // Thirty-eight views follow super by position: sixteen ImageViews, nine ConstraintLayouts
        // and thirteen TextViews. Because so many share a type, a call that shifts one argument,
        // for example swapping alarmLabel2 and alarmLabel3, still compiles and leaves the fields
        // pointing at the wrong views. The assignments below mirror the parameter list one to one.
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmIcon1 = alarmIcon1;
        this.alarmIcon2 = alarmIcon2;
        this.alarmIcon3 = alarmIcon3;
        this.alarmIcon4 = alarmIcon4;
        this.alarmIcon5 = alarmIcon5;
        this.alarmIcon6 = alarmIcon6;
        this.alarmIcon7 = alarmIcon7;
        this.alarmIcon8 = alarmIcon8;
        this.alarmRow1 = alarmRow1;
        this.alarmLabel1 = alarmLabel1;
        this.alarmRow2 = alarmRow2;
        this.alarmIcon9 = alarmIcon9;
        this.alarmLabel2 = alarmLabel2;
        this.alarmLabel3 = alarmLabel3;
        this.alarmRow3 = alarmRow3;
        this.alarmIcon10 = alarmIcon10;
        this.alarmLabel4 = alarmLabel4;
        this.alarmRow4 = alarmRow4;
        this.alarmIcon11 = alarmIcon11;
        this.alarmLabel5 = alarmLabel5;
        this.alarmLabel6 = alarmLabel6;
        this.alarmRow5 = alarmRow5;
        this.alarmIcon12 = alarmIcon12;
        this.alarmLabel7 = alarmLabel7;
        this.alarmRow6 = alarmRow6;
        this.alarmIcon13 = alarmIcon13;
        this.alarmLabel8 = alarmLabel8;
        this.alarmLabel9 = alarmLabel9;
        this.alarmRow7 = alarmRow7;
        this.alarmIcon14 = alarmIcon14;
        this.alarmLabel10 = alarmLabel10;
        this.alarmLabel11 = alarmLabel11;
        this.alarmRow8 = alarmRow8;
        this.alarmIcon15 = alarmIcon15;
        this.alarmLabel12 = alarmLabel12;
        this.alarmLabel13 = alarmLabel13;
        this.alarmRow9 = alarmRow9;
        this.alarmIcon16 = alarmIcon16;
    }

    public static PushAlarmLayoutBinding bind(@NonNull View view) {
        // Goes through the deprecated overload with DataBindingUtil.getDefaultComponent(), which
        // is null unless a default component was installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PushAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When root is non-null and attachToRoot is true, LayoutInflater adds the inflated tree to
        // root. With a null root, attachToRoot is ignored and the XML root's layout_ attributes
        // are not applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PushAlarmLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // view must be the root of a tree inflated from LayoutRes.alarmsetting_pushalarm_layout.
        // The returned ViewDataBinding is cast directly to this type.
        return (PushAlarmLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.alarmsetting_pushalarm_layout);
    }

    @Nullable
    @Deprecated
    public static PushAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (PushAlarmLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.alarmsetting_pushalarm_layout, root, attachToRoot, _bindingComponent);
    }

    public static PushAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PushAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passing a null parent and false returns the tree unattached, with no layout params taken
        // from a container.
        return (PushAlarmLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.alarmsetting_pushalarm_layout, null, false, _bindingComponent);
    }

    /**
     * Abstract, so the behaviour on a null view model lives in the implementing subclass.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
