/*
 * Lists OyoWidgetConfig items, diffed with the WidgetDiffUtil callback, and picks a view for each
 * item from its getTypeInt. Types 197, 198 and 199 build widgets that receive the current CTA
 * listener, and any other type gets a fallback view. onBindViewHolder hands the item at each
 * position to its holder's widget.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public final class WidgetAdapter4 extends ListAdapter
    <OyoWidgetConfig, BaseViewHolder2> {
  /**
   * Passed into widgets only when their views are created, so setting it after holders exist does
   * not reach those widgets.
   */
  public WidgetAdapter4.WidgetCtaListener ctaListener;

  public final Context context;

  public WidgetAdapter4(
    Context context) {
    // super must come first in a Java constructor, so the diff callback is installed before the
    // context check.
    super(WidgetDiffUtil.INSTANCE.getDiffCallback());
    Checks.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public int getItemViewType(
    int position) {
    // The view type comes straight from the item model, so it selects one of the cases in
    // onCreateViewHolder.
    return this.getItem(position).getTypeInt();
  }

  @Override
  public BaseViewHolder2 onCreateViewHolder(
    ViewGroup parent,
    int viewType) {
    Checks.checkNotNullParameter(parent, "parent");
    BaseViewHolder2 holder;
    switch (viewType) {
      case 197:
        holder = new BaseViewHolder2(new BcpWizardPurchasePresenter(this.context, this.ctaListener));
        break;
      case 198:
        holder = new BaseViewHolder2(new CtaWidgetView(
          this.context,
          this.ctaListener));
        break;
      case 199:
        holder = new BaseViewHolder2(new CtaCarouselWidgetView(
          this.context,
          this.ctaListener));
        break;
      default:
        // Any view type other than 197, 198 or 199 gets this fallback, which takes no CTA
        // listener.
        holder = new BaseViewHolder2(new FallbackViewModel(this.context));
        break;
    }
    return holder;
  }

  public final void setCtaListener(
    WidgetAdapter4.WidgetCtaListener ctaListener) {
    this.ctaListener = ctaListener;
  }

  @Override
  public void onBindViewHolder(
    BaseViewHolder2 holder,
    int position) {
    Checks.checkNotNullParameter(holder, "holder");
    holder.widget.bind(getItem(position));
  }

  public interface WidgetCtaListener {
    public void onCtaClicked(
      CTA cta,
      OyoWidgetConfig widgetConfig);

    public static final class CtaClickListenerDefaults {
      public static void onCtaClickedWithDefaults(
        WidgetAdapter4.WidgetCtaListener $this,
        CTA cta,
        OyoWidgetConfig widgetConfig,
        int i,
        Object object) {
        // A non-null last argument always throws; otherwise bit 2 of the mask chooses the default,
        // so i = 2 calls onCtaClicked(cta, null) and i = 0 passes widgetConfig through.
        if (object != null) {
          throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleCta");
        } else {
          if ((i & 2) != 0) {
            widgetConfig = null;
          }
          $this.onCtaClicked(
            cta,
            widgetConfig);
        }
      }
    }
  }
}
