/*
 * Wraps the ad control layout: a ConstraintLayout root with click and skip Buttons, a play/pause
 * ToggleButton and a description TextView, each exposed as a public final field. Both inflate
 * overloads inflate the layout unattached, add it to the parent only when asked, and hand the root
 * to bind. bind resolves all four children before building the binding, so a returned instance
 * never has a null field.
 */
package kr.co.fensatra.ad.playersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.fensatra.ad.playersdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAdControlBinding implements ViewBinding {
    public final Button btnClick;
    public final ToggleButton btnPlayPause;
    public final Button btnSkip;
    private final ConstraintLayout rootView;
    public final TextView tvDescription;

    private ViewAdControlBinding(ConstraintLayout rootView, Button btnClick, ToggleButton btnPlayPause, Button btnSkip, TextView tvDescription) {
        this.rootView = rootView;
        this.btnClick = btnClick;
        this.btnPlayPause = btnPlayPause;
        this.btnSkip = btnSkip;
        this.tvDescription = tvDescription;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Children are looked up in a fixed order: click, play/pause, skip, then description. id is
     * reassigned before each lookup, so when a lookup returns null, id still holds the id that
     * failed.
     */
    public static ViewAdControlBinding bind(View rootView) {
        int id = R.Id.btn_click;
        Button btnClick = (Button)ViewBindings.findChildViewById(rootView, id);
        if (btnClick != null) {
            id = R.Id.btn_play_pause;
            ToggleButton btnPlayPause = (ToggleButton)ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause != null) {
                id = R.Id.btn_skip;
                Button btnSkip = (Button)ViewBindings.findChildViewById(rootView, id);
                if (btnSkip != null) {
                    id = R.Id.tv_description;
                    TextView tvDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvDescription != null) {
                        return new ViewAdControlBinding((ConstraintLayout)rootView, btnClick, btnPlayPause, btnSkip, tvDescription);
                    }
                }
            }
        }

        // Reached only when one of the four lookups found nothing; e.g. if btn_skip is absent, id
        // equals R.Id.btn_skip and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewAdControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ViewAdControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent supplies LayoutParams; adding to parent happens only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_ad_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
