package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.GenericBannerData;
import com.lormevan.consumer.hotel_v2.model.GenericBannerWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * The hotel page's generic banner: a full-width image that opens its CTA's action URL when tapped
 * and reports each tap to the banner's plugin.
 */
public final class GenericBannerWidgetView extends FrameLayout implements BindableView<GenericBannerWidgetConfig> {

    public final UrlImageView imageView;
    public VisibilityListener plugin;

    public GenericBannerWidgetView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = new UrlImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A config without an image URL hides the banner.
     */
    @Override
    public void bind(GenericBannerWidgetConfig config) {
        GenericBannerData data = config == null ? null : config.getData();
        String imageUrl = data == null ? null : data.getImageUrl();
        if (imageUrl == null || imageUrl.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        BaseEventWidget widgetPlugin = config.getWidgetPlugin();
        plugin = widgetPlugin instanceof VisibilityListener ? (VisibilityListener) widgetPlugin : null;
        imageView.loadUrl(getContext(), imageUrl);
        final CTA cta = data.getCta();
        setOnClickListener(v -> onBannerClicked(cta));
    }

    private void onBannerClicked(CTA cta) {
        String actionUrl = cta == null || cta.getCtaData() == null ? null : cta.getCtaData().getActionUrl();
        if (actionUrl != null && getContext() instanceof BaseActivity) {
            new ActionHandler2((BaseActivity) getContext()).openUrl(actionUrl);
        }
        if (plugin != null) {
            plugin.onHidden();
        }
    }
}
