/*
 * Abstract binding for the date_list_item layout that keeps three of its views and two bound
 * values, a CalendarDay and a click listener. Callers get an instance from inflate or bind, which
 * pass the layout id to ViewDataBinding and cast the result. Values then go through the abstract
 * setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;
import calendar.CalendarDay;

public abstract class DateListItemBinding extends ViewDataBinding {

	public final ConstraintLayout container;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * Protected so that the subclass's setItem can store the value here; getItem reads it back and
	 * returns null until a setter has run.
	 */
	protected CalendarDay mItem;

	protected View.OnClickListener mClickListener;

	/**
	 * _localFieldCount goes to ViewDataBinding unchanged, which sizes its observable slots from
	 * it. The three views arrive already located by the subclass.
	 */
	protected DateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                              ConstraintLayout container, TextView titleText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setItem(CalendarDay item);

	public abstract void setClickListener(View.OnClickListener clickListener);

	@NonNull
	public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the four-argument overload with the library's default component, so both
		// paths inflate the same layout.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DateListItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the caller must add binding.getRoot()
		// to a container itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DateListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.date_list_item, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable Object component) {
		return (DateListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.date_list_item, null, false, component);
	}

	public static DateListItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DateListItemBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast succeeds only when R.layout.date_list_item maps to a DateListItemBinding
		// subclass; otherwise it throws ClassCastException.
		return (DateListItemBinding) ViewDataBinding.bind(component, view, R.layout.date_list_item);
	}

    @androidx.annotation.Nullable
    public CalendarDay getItem() {
        return mItem;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
