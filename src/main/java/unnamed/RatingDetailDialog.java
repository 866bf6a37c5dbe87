/*
 * Bottom-sheet dialog that shows a user's rating of a hotel: an image, the hotel name, a
 * description, the aggregate score and an optional list of per-service ratings. The constructor
 * inflates the layout and caches the fixed views. bindRating then fills them from a
 * ServiceRatingDetails and can be called again, because it rebuilds the service rows each time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.CachedThumbImage;
import com.lormevan.consumer.api.model.ServiceRatingDetails;
import com.lormevan.consumer.api.model.ServiceRatingInfo;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RatingView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class RatingDetailDialog extends BottomSheetDialogWrapper {

    public UrlImageView userRatingIv;
    public TextView hotelNameTv;
    public TextView ratingDescTv;
    public OyoLinearLayout servicesLayout;
    public View servicesContainer;

    public RatingDetailDialog(BaseActivity context) {
        super(context);

        initViews(context);
    }

    public final void initViews(BaseActivity context) {
        setContentView(R.layout.dialog_user_rating_detail);
        userRatingIv = (UrlImageView) findViewById(R.id.user_rating_dialog_iv);
        hotelNameTv = (TextView) findViewById(R.id.dialog_hotel_name_tv);
        ratingDescTv = (TextView) findViewById(R.id.dialog_rating_desc_tv);
        servicesLayout = (OyoLinearLayout) findViewById(R.id.rating_services_details_layout);
        servicesContainer = findViewById(R.id.rating_services_details_container);
    }

    /**
     * ratingDetails must be non-null since its fields are read directly; cachedThumbImage may be
     * null.
     */
    public void bindRating(String hotelName, String hotelImageUrl, ServiceRatingDetails ratingDetails, CachedThumbImage cachedThumbImage) {

        // Prefers the cached thumbnail when it has a non-empty URL; otherwise falls back to the
        // hotel image at the medium size with preload enabled.
        if (cachedThumbImage != null && !TextUtils.isEmpty(cachedThumbImage.thumbUrl)) {
            ImageRequestBuilder.with(getContext()).url(cachedThumbImage.thumbUrl)
                    .noAnimation(true)
                    .imageView(userRatingIv).into();
        } else {
            ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(hotelImageUrl, "medium"))
                    .imageView(userRatingIv).noAnimation(true)
                    .preload(true)
                    .into();
        }

        hotelNameTv.setText(hotelName);
        ratingDescTv.setText(ratingDetails.description);

        // These score views are looked up on every call rather than cached in fields.
        View ratingPercentageContainer = findViewById(R.id.rating_dialog_percentage_container);
        OyoTextView ratingValueTv = (OyoTextView) findViewById(R.id.rating_decimal_value_tv);
        OyoTextView ratingSubValueTv = (OyoTextView) findViewById(R.id.rating_decimal_subtext_tv);
        TextView ratingPercentValueTv = (OyoTextView) findViewById(R.id.rating_percentage_value_tv);

        // Case-insensitive match, so DECIMAL or Decimal also takes this branch; any other type,
        // including null, shows a percentage instead.
        if ("decimal".equalsIgnoreCase(ratingDetails.aggregateType)) {
            ratingPercentageContainer.setVisibility(View.GONE);
            ratingValueTv.setVisibility(View.VISIBLE);
            ratingSubValueTv.setVisibility(View.VISIBLE);

            ratingValueTv.setText(String.valueOf(ratingDetails.value));
            // Index 0 colors the value's background and the subtext's text, index 1 the subtext's
            // background.
            int colorInfo[] = RatingView.getRatingColors(ratingDetails.ratingLevel);
            ratingValueTv.getViewDecoration().setBackgroundColor(colorInfo[0]);

            ratingSubValueTv.setTextColor(colorInfo[0]);
            ratingSubValueTv.getViewDecoration().setBackgroundColor(colorInfo[1]);
            ratingSubValueTv.setText(ratingDetails.subText);
        } else {
            ratingPercentageContainer.setVisibility(View.VISIBLE);

            // The value is formatted by the helper and then suffixed with a percent sign.
            ratingPercentValueTv.setText(StringUtils2.formatNumber(ratingDetails.value) + "%");

            ratingValueTv.setVisibility(View.GONE);
            ratingSubValueTv.setVisibility(View.GONE);
        }

        // A null or empty list hides the whole services section.
        if (AppUtils2.isNullOrEmptyCollection(ratingDetails.serviceRatings)) {
            servicesContainer.setVisibility(View.GONE);
        } else {
            servicesContainer.setVisibility(View.VISIBLE);
            // Old rows are removed first so repeated calls don't stack duplicate rows.
            servicesLayout.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (ServiceRatingInfo serviceRatingInfo : ratingDetails.serviceRatings) {
                // Inflated against the list for its layout params but not attached, then added
                // explicitly after its texts are set.
                View row = inflater.inflate(R.layout.rating_dialog_service_info_row, servicesLayout, false);

                TextView serviceName = (TextView) row.findViewById(R.id.rating_service_name);
                serviceName.setText(serviceRatingInfo.name);

                TextView serviceValue = (TextView) row.findViewById(R.id.rating_service_value);
                serviceValue.setText(serviceRatingInfo.value);

                servicesLayout.addView(row);
            }
        }
    }

}
