/*
 * Binds the schedule_dateinfo_item layout, a date row with a divider and date and week texts. It
 * declares two variables, a MatchSummary as dateInfo and a String as date, whose setters are
 * abstract. Nothing here writes mDateInfo or mDate, so the getters return what an implementation
 * stores, and null before that. Inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

import match.MatchSummary;

public abstract class ScheduleDateinfoItemBinding extends ViewDataBinding {
    public final View dateDivider;

    public final TextView dateText;

    public final TextView weekText;

    protected MatchSummary mDateInfo;

    /**
     * Held separately from mDateInfo; no code here derives one from the other.
     */
    protected String mDate;

    /**
     * The three located views go into final fields and stay tied to this inflation.
     */
    protected ScheduleDateinfoItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dateDivider, TextView dateText, TextView weekText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateDivider = dateDivider;
        this.dateText = dateText;
        this.weekText = weekText;
    }

    public abstract void setDateInfo(MatchSummary dateInfo);

    public abstract void setDate(String date);

    public static ScheduleDateinfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDateinfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ScheduleDateinfoItemBinding>inflateInternal(inflater, LayoutRes.schedule_dateinfo_item, root, attachToRoot, bindingComponent);
    }

    public static ScheduleDateinfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDateinfoItemBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passing no parent returns a detached row, and the root's XML layout params apply only
        // once it has a parent.
        return ViewDataBinding.<ScheduleDateinfoItemBinding>inflateInternal(inflater, LayoutRes.schedule_dateinfo_item, null, false, bindingComponent);
    }

    public static ScheduleDateinfoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDateinfoItemBinding bind(View view, Object bindingComponent) {
        return (ScheduleDateinfoItemBinding)bind(bindingComponent, view, LayoutRes.schedule_dateinfo_item);
    }

    @androidx.annotation.Nullable
    public MatchSummary getDateInfo() {
        // Returns null until setDateInfo has stored a value.
        return mDateInfo;
    }

    @androidx.annotation.Nullable
    public String getDate() {
        // Returns null until setDate has stored a value.
        return mDate;
    }
}
