/*
 * Data binding for the promotions dialog layout. It holds typed references to the layout's views
 * and inflates the layout through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class PromotionsDialogBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public final UrlImageView imageView;

  public final OyoTextView titleText;

  public final OyoTextView subtitleText;

  public final LinearLayout buttonLayout;

  public final View divider;

  public final TextView messageText;

  public final CardView cardView;

  public final RecyclerView recyclerView;

  /**
   * The views are passed in by the binding machinery. The binding component, root and local field
   * count go to ViewDataBinding unchanged.
   */
  public PromotionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, UrlImageView imageView, OyoTextView titleText,
      OyoTextView subtitleText, LinearLayout buttonLayout, View divider, TextView messageText,
      CardView cardView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
    this.messageText = messageText;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static PromotionsDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionsDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates R.layout.promotions_dialog with no parent and without attaching it, so the caller
    // must add the root view itself.
    return ViewDataBinding.<PromotionsDialogBinding>inflateInternal(inflater, R.layout.promotions_dialog, null, false, component);
  }
}
