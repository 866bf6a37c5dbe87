/*
 * Binding for the video layout, holding the player view and its constraint container. The inflate
 * overloads go through ViewDataBinding.inflateInternal and cast the result, which assumes the
 * layout's binding is of this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.OyoExoPlayerView;

public abstract class VideoLayoutBinding extends ViewDataBinding {

  public final OyoExoPlayerView playerView;
  public final ConstraintLayout container;

  public VideoLayoutBinding(Object bindingComponent, View root, int localFieldCount, OyoExoPlayerView oyoExoPlayerView, ConstraintLayout constraintLayout) {
    super(bindingComponent, root, localFieldCount);
    this.playerView = oyoExoPlayerView;
    this.container = constraintLayout;
  }

  /**
   * Uses the shared binding component from DataBindingUtil.
   */
  public static VideoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
    // attachToParent decides whether the inflated root is added to viewGroup; viewGroup also
    // supplies the layout parameters.
    return (VideoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_video, viewGroup, attachToParent, component);
  }
}
