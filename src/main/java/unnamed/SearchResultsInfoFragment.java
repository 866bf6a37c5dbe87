/*
 * Shows the empty or error state of a search results screen inside a parent fragment. onAttach
 * requires the parent to implement DependencyProvider2 and PaymentOptionCallback, and it reads a
 * ResultsInfoConfig from the arguments. onCreateView inflates the layout and finds its views, and
 * onViewCreated passes the config to bindConfig. bindConfig shows either an error with a retry
 * action, or a no-results state whose texts and actions depend on config flags, along with an
 * info-widgets config. Clicks go to the ResultsPresenter taken from the parent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.info.ResultsInfoConfig;
import com.lormevan.consumer.search.results.widgets.holder.InfoWidgetsHolderView;

/**
 * Fragment to show result info screen for search results
 */
public class SearchResultsInfoFragment extends BaseFragment {

    public static final String TAG = SearchResultsInfoFragment.class.getSimpleName();

    public View rootView;
    public TextView noResultIcon;
    public TextView noResultText;
    public TextView noResultAction;
    public TextView noResultActionSecondary;
    public AppCompatImageView noResultImage;
    public View orActionContainer;
    /**
     * Both provider fields are set from the parent fragment in onAttach.
     */
    public DependencyProvider2 resultsProvider;
    public PaymentOptionCallback resultsInfoProvider;
    public ResultsInfoConfig config;
    public InfoWidgetsHolderView infoWidgetsHolder;

    /**
     * The presenter is fetched from the parent on every call rather than cached.
     */
    public final ResultsPresenter getPresenter() {
        return resultsProvider.getPaymentRepository();
    }

    /**
     * Must run after rootView is inflated, because every show method uses these fields.
     */
    public final void bindViews() {
        noResultIcon = (TextView) rootView.findViewById(R.id.no_result_icon);
        noResultImage = (AppCompatImageView) rootView.findViewById(R.id.no_result_image);
        noResultText = (TextView) rootView.findViewById(R.id.no_result_tv);
        noResultAction = (TextView) rootView.findViewById(R.id.no_result_action);
        noResultActionSecondary = (TextView) rootView.findViewById(R.id.no_result_action_secondary);
        orActionContainer = rootView.findViewById(R.id.or_action_container);
        infoWidgetsHolder = (InfoWidgetsHolderView) rootView.findViewById(R.id.view_resultsinfo_infowidget);
    }

    /**
     * config must not be null, since its error flag is read first. In the error case the info
     * widgets get no new config.
     */
    public void bindConfig(ResultsInfoConfig config) {
        this.config = config;
        if (config.error) {
            showErrorMessage(config.errorMessage);
        } else {
            showNoResultState(config);
            InfoWidgetsConfig infoWidgetsConfig = buildInfoWidgetsConfig(config);
            infoWidgetsHolder.dispatchAction(infoWidgetsConfig);
        }
    }

    public final InfoWidgetsConfig buildInfoWidgetsConfig(ResultsInfoConfig config) {
        InfoWidgetsConfig infoWidgetsConfig = new InfoWidgetsConfig();
        TypedItem typedItem = new TypedItem();
        // The widget type comes from the parent's getPosition.
        typedItem.type = resultsInfoProvider.getPosition();
        infoWidgetsConfig.typedItem = typedItem;

        // The corporate widget config is added only for corporate users whose search is not a
        // micro stay; otherwise corporateConfig stays unset.
        if (UserSession.getInstance().isCorporateUser() && !config.microStay) {
            InfoWidgetConfig corporateConfig = new InfoWidgetConfig();
            corporateConfig.configRepository = resultsProvider.getConfigRepository();
            corporateConfig.corporateMode = UserSession.getInstance().isCorporateMode();
            infoWidgetsConfig.corporateConfig = corporateConfig;
        }
        return infoWidgetsConfig;
    }

    public final void showNoResultState(ResultsInfoConfig config) {
        boolean isRelMode = false;
        // noResults, held as availableOutside, chooses the marker icon, the location message and
        // the edit-search action.
        boolean availableOutside = config.noResults;
        boolean filterApplied = config.filterApplied;
        boolean withinCorpLimit = config.corporateWallet;

        // When isNotActive returns true, no view is updated.
        if (isNotActive()) {
            return;
        }

        if (config.coupleCollectionApplied && AppUtils.isRelMode()) {
            isRelMode = true;
        }

        noResultIcon.setText(availableOutside ?
                R.string.icon_oyo_marker : R.string.icon_filter);

        noResultImage.setImageResource(R.drawable.img_search_failure_filters);

        // Message order is couple mode, then shortlisted, then noResults. Example: showShortlisted
        // true with noResults true gives msg_no_shortlists.
        noResultText.setText(isRelMode ? R.string.msg_empty_for_couple :
                (config.showShortlisted ? R.string.msg_no_shortlists :
                (availableOutside ?
                        R.string.not_currently_present_at_location :
                        R.string.no_result_found)));

        // Edit filters is offered only when filters are applied and noResults is false; otherwise
        // the label is edit search.
        noResultAction.setText((availableOutside || !filterApplied) ?
                R.string.edit_search : R.string.edit_filters);

        // The secondary action and its separator start hidden; the corporate or couple branches
        // below may show them again.
        orActionContainer.setVisibility(View.GONE);
        noResultActionSecondary.setVisibility(View.GONE);

        noResultIcon.setVisibility(availableOutside ? View.VISIBLE : View.GONE);
        noResultImage.setVisibility(availableOutside ? View.GONE : View.VISIBLE);

        // In corporate mode, showCorporateLimitState sets the primary click, and onActionClick is
        // not wired.
        if (config.corporateMode) {
            showCorporateLimitState(filterApplied, withinCorpLimit);
        } else {
            noResultAction.setOnClickListener(v ->
                    onActionClick(availableOutside, filterApplied, v));
            // Couple mode adds a secondary action that turns the couple filter off.
            if (isRelMode) {
                noResultActionSecondary.
                        setText(R.string.msg_shake_to_see_all);
                noResultActionSecondary.
                        setOnClickListener(this::onShakeToSeeAllClick);
                orActionContainer.setVisibility(View.VISIBLE);
                noResultActionSecondary.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onShakeToSeeAllClick(View v) {
        getPresenter().setCoupleFilter(false);
    }

    /**
     * Replaces the image, the icon visibility, the text and the action set earlier in
     * showNoResultState. withinCorpLimit chooses both the message and the action label.
     */
    public final void showCorporateLimitState(boolean filterApplied,
                                              boolean withinCorpLimit) {
        noResultImage.setImageResource(R.drawable.img_search_failure_corporate);
        noResultIcon.setVisibility(View.GONE);
        noResultImage.setVisibility(View.VISIBLE);
        noResultAction.setVisibility(View.VISIBLE);
        noResultText.setText(withinCorpLimit ?
            R.string.no_oyo_in_corporate_limit :
            R.string.no_oyo_outside_corporate_limit);

        noResultAction.setText(withinCorpLimit ?
                R.string.within_limits_corporate_action_text :
                R.string.outside_limits_corporate_action_text);

        noResultAction.setOnClickListener(v -> onCorporateActionClick(withinCorpLimit, v));

        // A separate edit-filters action appears only when filters are applied.
        if (filterApplied) {
            noResultActionSecondary.setText(R.string.edit_filters);
            noResultActionSecondary.setVisibility(View.VISIBLE);
            orActionContainer.setVisibility(View.VISIBLE);
            noResultActionSecondary.setClickable(true);
            noResultActionSecondary.setOnClickListener(v -> onEditFiltersClick(v));
        }
    }

    private void onActionClick(boolean availableOutside, boolean filterApplied, View v) {
        ResultsPresenter presenter = getPresenter();
        // Uses the same condition as the label in showNoResultState, so the click matches the
        // shown text.
        if (availableOutside || !filterApplied) {
            presenter.editSearch();
        } else {
            presenter.editFilters();
        }
    }

    private void onEditFiltersClick(View view) {
        // The click does nothing while baseActivity is null.
        if (baseActivity != null) {
            getPresenter().editFilters();
        }
    }

    private void onCorporateActionClick(boolean withinCorpLimit, View view) {
        if (baseActivity != null) {
            // Passes the negation: false within the limit, true outside it.
            getPresenter().onCorporateLimitAction(!withinCorpLimit);
        }
    }

    /**
     * Shows the given message with a try-again action. It sets the image but leaves
     * noResultImage's visibility as it was.
     */
    public final void showErrorMessage(String errorMessage) {
        noResultActionSecondary.setVisibility(View.GONE);
        orActionContainer.setVisibility(View.GONE);
        noResultIcon.setVisibility(View.GONE);
        noResultImage.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.img_no_search_result));
        noResultText.setText(errorMessage);
        noResultAction.setText(R.string.try_again);
        noResultAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenterOf(SearchResultsInfoFragment.this).retrySearch();
            }
        });
    }

    /**
     * Static accessor used by the anonymous retry listener.
     */
    public static ResultsPresenter getPresenterOf(SearchResultsInfoFragment fragment) {
        return fragment.getPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // A missing parent also fails both checks, so attaching without a suitable parent throws
        // RuntimeException.
        if (parentFragment instanceof DependencyProvider2
                && parentFragment instanceof PaymentOptionCallback) {
            resultsProvider = (DependencyProvider2) parentFragment;
            resultsInfoProvider = (PaymentOptionCallback) parentFragment;
        } else {
            throw new RuntimeException("Parent must be of " +
                    "type SearchServiceProvider");
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, config keeps its current value, which bindConfig later receives.
            config = (ResultsInfoConfig) bundle.getParcelable("resultsInfoConfig");
        }
        Logger2.INSTANCE.log("onAttach " + TAG);
    }

    @Override
    public String getScreenName() {
        return "Result Info";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_results_info,
                container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.INSTANCE.log("onDestroyView " + TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.INSTANCE.log("onSaveInstanceState " + TAG);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here because both the views and the config from onAttach are in place by
        // now.
        bindConfig(config);
        Logger2.INSTANCE.log("onViewCreated " + TAG);
    }
}
