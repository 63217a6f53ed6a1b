/*
 * Declares the binding contract for the other-games panel layout. It holds public references to
 * the layout's two cards, logo image, game RecyclerView, title text and Lottie loading view, plus
 * a nullable OtherGamesViewModel that a subclass feeds into those views. The static inflate and
 * bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout resource. The shorter overloads supply DataBindingUtil's default component, and each
 * overload casts the result to this type.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sports.player.LayoutRes;
import com.airbnb.lottie.LottieAnimationView;
import viewmodel.OtherGamesViewModel;

public abstract class ViewSpOtherGamesBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardPrimary;

    @NonNull
    public final CardView cardSecondary;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RecyclerView gameList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * Null until setViewModel runs. OtherGamesListBinding treats a null view model as an empty
     * list and a false multi-view flag.
     */
    @Nullable
    protected OtherGamesViewModel viewModel;

    protected ViewSpOtherGamesBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView cardPrimary, final CardView cardSecondary, final ImageView logoImage, final RecyclerView gameList, final TextView titleText, final LottieAnimationView loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.logoImage = logoImage;
        this.gameList = gameList;
        this.titleText = titleText;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ViewSpOtherGamesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSpOtherGamesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // A null parent with attachToParent false returns an unattached root view for the caller
        // to place.
        return (ViewSpOtherGamesBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_other_games, null, false, bindingComponent);
    }

    @NonNull
    public static ViewSpOtherGamesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSpOtherGamesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // With a parent and attachToParent false, the parent only supplies layout parameters; true
        // also adds the root view to it.
        return (ViewSpOtherGamesBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_other_games, parent, attachToParent, bindingComponent);
    }

    public static ViewSpOtherGamesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSpOtherGamesBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        return (ViewSpOtherGamesBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.view_sp_other_games);
    }

    /**
     * OtherGamesListBinding implements this by marking bit 0x4 and requesting a rebind, which
     * re-reads both LiveData values from the new model.
     */
    public abstract void setViewModel(@Nullable OtherGamesViewModel viewModel);
}
