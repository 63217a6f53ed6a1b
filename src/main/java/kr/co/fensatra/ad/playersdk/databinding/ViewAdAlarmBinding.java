/*
 * Wraps the alarm layout, a ConstraintLayout root holding one required TextView, so callers get a
 * typed field instead of repeated id lookups. Both inflate overloads inflate the layout
 * unattached, add it to the parent only if asked, and then go through bind, which resolves the
 * child by id and fails fast when it is absent.
 */
package kr.co.fensatra.ad.playersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.fensatra.ad.playersdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAdAlarmBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvAdStartCount;

    private ViewAdAlarmBinding(ConstraintLayout rootView, TextView tvAdStartCount) {
        this.rootView = rootView;
        this.tvAdStartCount = tvAdStartCount;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Throws NullPointerException naming the missing resource when the count TextView is absent;
     * the cast assumes rootView is the layout's ConstraintLayout root.
     */
    public static ViewAdAlarmBinding bind(View rootView) {
        int id = R.Id.tv_ad_start_count;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new ViewAdAlarmBinding((ConstraintLayout)rootView, textView);
        }
    }

    public static ViewAdAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ViewAdAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies LayoutParams; attachment happens on
        // the next line, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_ad_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
