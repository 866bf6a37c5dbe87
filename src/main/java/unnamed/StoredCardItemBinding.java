/*
 * Gives typed, non-null references to the views of the stored_card_item_view layout, so callers
 * reach the card number, CVV input, pay button, EMI options and overlays without findViewById. The
 * static inflate methods go through the data binding runtime, which inflates the layout and
 * returns a concrete subclass whose constructor has received each view. The fields are final and
 * set once there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Abstract, so instances come only from the data binding runtime, through inflate here or through
 * DataBindingUtil, and never from direct construction.
 */
public abstract class StoredCardItemBinding extends ViewDataBinding {
  /**
   * barrier and guideline only position other views in the layout; they hold no content to set.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConsentView cardDetails;

  @NonNull
  public final SimpleIconView deleteCardButton;

  /**
   * Typed as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final View disabledOverlay;

  @NonNull
  public final OyoEditText cvvInput;

  @NonNull
  public final OyoTextView payButton;

  @NonNull
  public final PaymentEmiOptionView emiOptionView;

  @NonNull
  public final UrlImageView cardTypeIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ExpandView expandableLayout;

  @NonNull
  public final OyoTextView offerDescription;

  @NonNull
  public final OyoTextView cardNumber;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final OyoTextView modeWarning;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Each view
   * argument is then stored unchanged in the field of the same name.
   */
  public StoredCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConsentView cardDetails, SimpleIconView deleteCardButton, View disabledOverlay,
      OyoEditText cvvInput, OyoTextView payButton, PaymentEmiOptionView emiOptionView,
      UrlImageView cardTypeIcon, CardView cardView, Guideline guideline, ExpandView expandableLayout,
      OyoTextView offerDescription, OyoTextView cardNumber, FrameLayout containerLayout,
      OyoTextView modeWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardDetails = cardDetails;
    this.deleteCardButton = deleteCardButton;
    this.disabledOverlay = disabledOverlay;
    this.cvvInput = cvvInput;
    this.payButton = payButton;
    this.emiOptionView = emiOptionView;
    this.cardTypeIcon = cardTypeIcon;
    this.cardView = cardView;
    this.guideline = guideline;
    this.expandableLayout = expandableLayout;
    this.offerDescription = offerDescription;
    this.cardNumber = cardNumber;
    this.containerLayout = containerLayout;
    this.modeWarning = modeWarning;
  }

  @NonNull
  public static StoredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to stored_card_item_view. attachToRoot decides whether root receives the
    // inflated view, and the result is cast to this binding type.
    return ViewDataBinding.<StoredCardItemBinding>inflateInternal(inflater, R.layout.stored_card_item_view, root, attachToRoot, component);
  }
}
