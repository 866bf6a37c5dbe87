/*
 * Shows a booking's price breakdown as a list built at runtime. The hosting activity supplies the
 * presenter, whose payment-details stream calls `renderDetails` for each result. Each section
 * becomes an optional header, then one row per item, then that item's tag lines, then a divider;
 * the section's subtitle picks how its rows are styled. When the host implements
 * `OnInteractionListener`, it is told when the view is created and when it is destroyed.
 */
package com.lormevan.consumer.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.BaseTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.BookingPresenter;
import unnamed.DisposableObserver2;
import unnamed.ImageLoader;
import unnamed.LocalitySection;
import unnamed.Logger2;
import unnamed.PaymentDetailsData;
import unnamed.PresenterProvider;
import unnamed.PriceItemType;
import unnamed.PromotionInfo;

/**
 * Fragment for displaying Price details of a Booking
 */

public class BookingPaymentDetailsFragment extends BaseFragment {

  public BookingPresenter presenter;
  /**
   * Stays null when the host activity does not implement the interface, and both callbacks are
   * then skipped.
   */
  public OnInteractionListener listener;

  public ViewGroup itemsContainer, finalAmountContainer;
  public BaseTextView finalAmount, finalAmountTag;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.booking_payment_details_layout, container, false);
  }

  @Override
  public boolean requiresLogin() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Throws if the activity is not a `PresenterProvider` or its presenter is not a
    // `BookingPresenter`.
    presenter = (BookingPresenter) ((PresenterProvider) getActivity()).getPresenter();
    bindViews();

    addDisposable(presenter.getPaymentDetails().subscribe(new DisposableObserver2<PaymentDetailsData>() {
      @Override
      public void onResult(PaymentDetailsData details) {
        renderDetails(details);
      }
    }));

    // Paired with `onPaymentDetailsDismissed` in `onDestroyView`, so the host gets one shown and
    // one dismissed call per view.
    if (listener != null) listener.onPaymentDetailsShown();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host without the interface is logged, not treated as fatal.
    try {
      listener = (OnInteractionListener) context;
    } catch (ClassCastException e) {
      Logger2.instance.logException(e);
    }
  }

  @Override
  public String getScreenName() {
    return "Booking Price Details";
  }

  public final void bindViews() {
    initToolbar();
    toolbar.setShowBackButton(true);
    itemsContainer = (ViewGroup) findViewSafe(R.id.items_container);
    finalAmount = (BaseTextView) findViewSafe(R.id.final_amount);
    finalAmountTag = (BaseTextView) findViewSafe(R.id.final_amount_tag);
    finalAmountContainer = (ViewGroup) findViewSafe(R.id.final_amount_container);
  }

  public final void renderDetails(PaymentDetailsData details) {
    toolbar.setTitle(details.title);

    if (details.hideFinalAmount) {
      finalAmountContainer.setVisibility(View.GONE);
    } else {
      finalAmountContainer.setVisibility(View.VISIBLE);
      finalAmountTag.setText(details.finalAmountTag);
      finalAmount.setText(details.finalAmount);
    }

    List<LocalitySection> items = details.sections;

    FragmentActivity activity = getActivity();
    // Returning here skips only the item list; the title and final amount above are already
    // updated.
    if (activity == null) return;

    LayoutInflater layoutInflater = LayoutInflater.from(activity);
    int padding = AppUtils.dpToPx(16.0F);
    // Clearing first keeps a repeat emission from duplicating rows.
    itemsContainer.removeAllViews();

    for (int locSecPos = 0; locSecPos < items.size(); locSecPos++) {
      LocalitySection localitySection = items.get(locSecPos);
      // The subtitle is not shown; it is compared with the `PriceItemType` constants to style
      // every row in this section.
      String subTitle = localitySection.subtitle;

      if (!TextUtils.isEmpty(localitySection.title)) {
        //price header if needed
        TextView textView = createHeaderView(activity, R.style.PaymentDialogHeaderItem);
        textView.setText(localitySection.title);
        textView.setPadding(padding, 0, padding, 0);
        itemsContainer.addView(textView, createItemParams(padding, padding));
      }

      int position = 0;
      for (PromotionInfo paymentBean : localitySection.items) {
        View v = layoutInflater.inflate(R.layout.plugin_price_deatils_dialog_items_title, null);
        v.setPadding(padding, 0, padding, 0);

        //Title
        TextView title = (TextView) v.findViewById(R.id.title);

        if (PriceItemType.BOLD_TITLE.equals(subTitle)) {
          title.setTypeface(null, Typeface.BOLD);
        } else if (PriceItemType.COLORED_TITLE.equals(subTitle)) {
          title.setTypeface(null, Typeface.BOLD);
          // For coloured titles, the section's `count` is used directly as the colour value.
          title.setTextColor(localitySection.count);
        }

        // A positive `count` is passed as the fallback image resource for the icon; otherwise the
        // icon keeps its layout visibility.
        if (paymentBean.count > 0) {
          UrlImageView iconImg = (UrlImageView) v.findViewById(R.id.icon);
          ImageLoader.with(getContext())
              .fallbackRes(paymentBean.count)
              .imageView(iconImg)
              .into();
          iconImg.setVisibility(View.VISIBLE);
        }

        title.setText(paymentBean.title);

        //Amount Title
        TextView amount = (TextView) v.findViewById(R.id.title_amount);
        amount.setText(String.valueOf(paymentBean.subtitle));
        if (PriceItemType.GREEN_AMOUNT.equals(subTitle)) {
          amount.setTextColor(AppUtils.getCompatColor(activity,
              R.color.selector_green));
        }

        // Margins: the first row of an untitled section gets 16 dp on top, and a row without tags
        // gets 16 dp below. With tags, the last tag gets it instead. For example, an item with two
        // tags gives row (0, 0), tag one (0, 0) and tag two (0, 16 dp).
        int paddingTop = TextUtils.isEmpty(localitySection.title) && position == 0 ? padding : 0;
        int paddingBottom = AppUtils.isNullOrEmptyCollection(paymentBean.tags) ? padding : 0;

        itemsContainer.addView(v, createItemParams(paddingTop, paddingBottom));
        position++;

        // Dynamic tags if any
        if (!AppUtils.isNullOrEmptyCollection(paymentBean.tags)) {
          int i = 0;
          for (String tag : paymentBean.tags) {
            TextView tagView = createHeaderView(activity, R.style.PaymentDialogItemSubTitle);
            tagView.setPadding(padding, 0, padding, 0);
            tagView.setText(tag);
            itemsContainer.addView(tagView, createItemParams(0, i == paymentBean.tags.size() - 1 ? padding : 0));
            i++;
          }
        }
      }

      // divider
      View view = new View(activity);
      view.setBackgroundResource(R.drawable.divider_black_6);
      view.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(1.0F)));
      itemsContainer.addView(view);
    }
  }

  /**
   * Full-width, wrap-height row whose top and bottom margins come from the caller, in pixels.
   */
  public final LinearLayout.LayoutParams createItemParams(int top, int bottom) {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(0, top, 0, bottom);
    return params;
  }

  public final TextView createHeaderView(Context context, int styleResId) {
    TextView textView = new OyoTextView(context);
    // Applies the given text style resource to a new text view; used for section headers and tag
    // lines.
    textView.setTextAppearance(context, styleResId);
    return textView;
  }

  @Override
  public void onDestroyView() {
    // Tells the host before the view is torn down.
    if (listener != null) listener.onPaymentDetailsDismissed();
    super.onDestroyView();
  }

  public interface OnInteractionListener {
    void onPaymentDetailsShown();

    void onPaymentDetailsDismissed();
  }
}
