/*
 * Custom card that offers online food ordering. On construction it inflates its layout into
 * itself, sets padding, a white ripple background and rounded backgrounds for the content row and
 * image, and looks up its child views. `bind` then fills header, discount, content, button text,
 * image and icon from an `OnlineFoodOrderVm`. It also attaches the button click, which goes to the
 * `OrderListener` registered through the setter, so clicks do nothing until `bind` has run.
 */
package com.lormevan.consumer.booking.ui;

import androidx.core.content.ContextCompat;
import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.vm.OnlineFoodOrderVm;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.GlideHelper;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public class BookingOnlineFoodOrderView extends OyoLinearLayout implements View.OnClickListener {
  public OyoTextView headerText;
  public IconTextView discountIcon;
  public UrlImageView image;
  public OyoTextView contentText;
  public OyoTextView actionButton;
  public View contentRow;
  /**
   * May be null; button clicks are then ignored.
   */
  public OrderListener orderListener;
  /**
   * Kept so `bind` can get a Glide request manager for this view's context.
   */
  public Context context;
  public interface OrderListener {
    void onOrderClick();
  }

  public void setBookingOnlineOrderListener(OrderListener orderListener) {
    this.orderListener = orderListener;
  }

  /**
   * Constructor used for XML inflation; it passes 0 as the default style attribute.
   */
  public BookingOnlineFoodOrderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BookingOnlineFoodOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public final void init(Context context) {
    this.context = context;
    // Passing this view as root with attach set to true adds the layout's children directly to
    // this view, so the `findViewById` calls below find them.
    LayoutInflater.from(context).inflate(R.layout.booking_online_food_order_layout, this, true);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setOrientation(VERTICAL);
    int padding = AppUtils.dpToPx(20.0F);
    setPadding(padding, padding, padding, padding);
    setClipToPadding(false);
    setClickable(true);
    getViewDecoration().setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
    getViewDecoration().setRippleEnabled(true);
    getViewDecoration().setBorderSides(8);

    headerText = findViewById(R.id.tv_online_food_order_header);
    discountIcon = findViewById(R.id.itv_online_food_order_discount);
    contentRow = findViewById(R.id.rl_online_food_order_content);
    image = contentRow.findViewById(R.id.iv_online_food_order_image);
    contentText = contentRow.findViewById(R.id.tv_online_food_order_content);
    actionButton = findViewById(R.id.tv_online_food_order_btn);

    // A 5 dp corner radius and a 1 dp stroke are used for both rounded backgrounds below.
    int strokeRadius = AppUtils.dpToPx(5.0F);
    int strokeWidth = AppUtils.dpToPx(1.0F);

    // The content row gets a grey fill with a bordered outline and the same radius on all four
    // corner arguments.
    AppUtils2.setViewBackground(contentRow, DrawableUtils.createRoundedDrawable(
        ResourceUtils.getColor(R.color.background_grey),
        strokeWidth,
        ResourceUtils.getColor(R.color.feedback_layout_line_color),
        strokeRadius,
        strokeRadius,
        strokeRadius,
        strokeRadius
    ));

    // The image's white background gets a radius only in the first and fourth corner arguments;
    // the middle two are square.
    AppUtils2.setViewBackground(image, DrawableUtils.createRoundedDrawable(
        ResourceUtils.getColor(R.color.white),
        strokeWidth,
        ResourceUtils.getColor(R.color.white),
        strokeRadius,
        0,
        0,
        strokeRadius
    ));

  }

  public void bind(OnlineFoodOrderVm item) {
    headerText.setText(item.title);
    discountIcon.setText(item.subtitle);
    contentText.setText(item.content);
    actionButton.setText(item.btnText);

    // The drawable resource id is boxed to `Integer` so Glide loads it as a resource rather than
    // as a URL or path.
    GlideHelper.getRequestManager(context)
        .load(Integer.valueOf(item.getImageResource()))
        .into(image);

    discountIcon.setOnlyLeftIcon(item.getIconResource());
    discountIcon.setIconColor(ResourceUtils.getColor(R.color.yellow_ofr));
    // The whole content row, including the image, is hidden when the content text is empty.
    contentRow.setVisibility(AppUtils.isStringEmpty(item.content) ? GONE : VISIBLE);
    // Only the action button reports orders; the card itself is clickable for the ripple but has
    // no listener here.
    actionButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    if(viewId == R.id.tv_online_food_order_btn) {
      if(orderListener != null) {
        orderListener.onOrderClick();
      }
    }
  }
}
