/*
 * Shows a home-screen bottom sheet built from a BottomWidgetConfig passed in the fragment
 * arguments under "BottomWidget". The fragment lifecycle sets the order: onCreate applies the
 * transparent style and creates the tracker, onCreateView inflates the layout, onViewCreated looks
 * up the views and gives the close and action buttons rounded backgrounds, and onActivityCreated
 * reads the config and calls bindConfig. bindConfig fills the texts and image and posts a view
 * event. Tapping the action button opens the config's action URL and posts a click event, and the
 * close button dismisses the sheet.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetData;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * HomeBottomSheetFragment: Bottom sheet widget displayed on the home screen
 */
public class HomeBottomSheetFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {

    /**
     * Root of the inflated layout; onViewCreated finds every child view through it, so
     * onCreateView must have set it first.
     */
    public View rootView;
    public View closeButton;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public OyoTextView descriptionView;
    public OyoTextView actionButton;
    public UrlImageView imageView;
    /**
     * Target of the action button, taken from the config's call-to-action; it stays null when no
     * bound config has had a call-to-action.
     */
    public String actionUrl;
    public ActionHandler2 navigator;
    public HomePageTracker tracker;
    /**
     * Set only by bindConfig, and only for a usable config; onClick reads its id for the click
     * event, while the widget key sent with the opened URL comes from argConfig.
     */
    public BottomWidgetConfig widgetConfig;
    /**
     * Null when there are no arguments or no "BottomWidget" entry, in which case bindConfig
     * dismisses the sheet.
     */
    public BottomWidgetConfig argConfig;

    public static HomeBottomSheetFragment newInstance() {
        return new HomeBottomSheetFragment();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            argConfig = (BottomWidgetConfig) bundle.getParcelable("BottomWidget");
        }

        closeButton.setOnClickListener(view -> onCloseClick(view));

        // Runs after onViewCreated, so the views bindConfig writes to and the navigator onClick
        // uses are already set.
        bindConfig(argConfig);
    }

    @Override
    public void onClick(View view) {
        // bindConfig routes only the action button to this listener; clicks with any other id are
        // ignored.
        if (view.getId() == R.id.tv_oibs_button) {
            navigator.openUrl(actionUrl, WidgetConfigMapper.widgetKey(argConfig));
            int modificationId = widgetConfig.getId();
            tracker.postBottomOverlayClicked(modificationId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.BottomSheetTransparent);

        if (savedInstanceState != null) {
            String argumentName = "BottomWidget";
            String argument = savedInstanceState.getString(argumentName);
        }

        this.tracker = new HomePageTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = R.layout.home_page_bottom_sheet;
        this.rootView = inflater.inflate(layout, container, false);
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The navigator built below is cast from the context to BaseActivity, so any other host
        // fails here before any view is touched.
        if (!(getContext() instanceof BaseActivity)) {
            throw new IllegalArgumentException("Context should be instance of Base Actiivty");
        }

        this.closeButton = this.rootView.findViewById(R.id.ob_oibs_button);
        this.titleView = (OyoTextView) this.rootView.findViewById(R.id.tv_oibs_title);
        this.subtitleView = (OyoTextView) this.rootView.findViewById(R.id.tv_oibs_subtitle);
        this.actionButton = (OyoTextView) this.rootView.findViewById(R.id.tv_oibs_button);
        this.imageView = (UrlImageView) this.rootView.findViewById(R.id.iv_oibs_image);
        this.descriptionView = (OyoTextView) this.rootView.findViewById(R.id.tv_oibs_description);

        // Each button gets a rounded background, 2 dp for the close button and 4 dp for the action
        // button, with dp converted to pixels.
        Drawable roundedOval = DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.color_d8d8d8), AppUtils2.dpToPx(2.0F));
        this.closeButton.setBackground(roundedOval);

        roundedOval = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(
                R.color.color_4ebd71), AppUtils2.dpToPx(4.0F));
        this.actionButton.setBackground(roundedOval);

        this.navigator = new ActionHandler2((BaseActivity) getContext());
    }

    public final void loadImage(String url) {
        int placeHolderId = R.drawable.ic_background_home;
        int radius = AppUtils2.dpToPx(4.0F);
        // The placeholder shows until the image loads, and the corners are rounded by the same 4
        // dp as the action button.
        ImageLoader.with(getContext())
                .url(url)
                .imageView(this.imageView)
                .preload(true)
                .cornerRadius(radius)
                .placeholderRes(placeHolderId)
                .into();
    }

    public void bindConfig(BottomWidgetConfig config) {
        // A missing config or missing data leaves nothing to show, so the sheet closes instead of
        // displaying empty views.
        if (config == null || config.getData() == null) {
            dismiss();
            return;
        }

        this.widgetConfig = config;
        BottomWidgetData data = config.getData();

        ClickToActionModel cta = data.getCta();
        // Without a call-to-action, the button text and actionUrl are left as they were.
        if (cta != null) {
            String ctaTitle = cta.getTitle();
            this.actionUrl = cta.getActionUrl();
            this.actionButton.setText(ctaTitle);
        }

        String sheetTitle = data.getSheetTitle();
        String title = data.getTitle();
        String description = data.getDescription();
        String imageUrl = data.getImageUrl();
        this.titleView.setText(sheetTitle);
        this.subtitleView.setText(title);
        this.descriptionView.setText(description);
        // The click listener is attached only after a successful bind, so a dismissed sheet never
        // wires the action button.
        this.actionButton.setOnClickListener(this);
        loadImage(imageUrl);
        int modificationId = config.getId();
        // A view event, keyed by the config id, is posted on each successful bind.
        this.tracker.postBottomOverlayViewed(modificationId);
    }
}
