/*
 * Abstract data-binding holder for an empty-state layout. It exposes the layout's Lottie
 * animation, container, title text and subtitle text as final fields set once in the constructor.
 * The constructor takes the animation before the container, which is not the order in which the
 * fields are declared.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final OyoConstraintLayout container;
    public final LottieAnimationView lottieAnimation;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public EmptyStateBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, OyoConstraintLayout oyoConstraintLayout, OyoTextView oyoTextView, OyoTextView oyoTextView2) {
        super(obj, view, i);
        this.lottieAnimation = lottieAnimationView;
        this.container = oyoConstraintLayout;
        this.titleText = oyoTextView;
        this.subtitleText = oyoTextView2;
    }
}
