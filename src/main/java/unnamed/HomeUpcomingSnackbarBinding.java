package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of view_home_upcoming_widget: the upcoming stay snackbar with icon, hotel image, title and subtitle.
 */
public abstract class HomeUpcomingSnackbarBinding extends ViewDataBinding {
    public final UrlImageView ivHomeUpcomingSnackbarHotelImage;
    public final ImageView ivHomeUpcomingSnackbarIcon;
    public final OyoTextView tvHomeUpcomingSnackbarSubtitle;
    public final OyoTextView tvHomeUpcomingSnackbarTitle;

    public HomeUpcomingSnackbarBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView ivHomeUpcomingSnackbarHotelImage, ImageView ivHomeUpcomingSnackbarIcon, OyoTextView tvHomeUpcomingSnackbarSubtitle, OyoTextView tvHomeUpcomingSnackbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivHomeUpcomingSnackbarHotelImage = ivHomeUpcomingSnackbarHotelImage;
        this.ivHomeUpcomingSnackbarIcon = ivHomeUpcomingSnackbarIcon;
        this.tvHomeUpcomingSnackbarSubtitle = tvHomeUpcomingSnackbarSubtitle;
        this.tvHomeUpcomingSnackbarTitle = tvHomeUpcomingSnackbarTitle;
    }
}
