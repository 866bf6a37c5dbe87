/*
 * Home-page search widget built as the view side of a view–presenter pair. The constructor
 * inflates a data-binding layout and adds its root as a full-width child. It also creates a
 * navigator and tracker and hands them, with this view, to a SearchWidgetPresenter. bind passes
 * the config to the presenter, which fills the bound text views through the setter callbacks here.
 * Clicks on the bound containers go through onClick, which sends them by view id to presenter
 * actions. The context must be a BaseActivity, because the constructor casts it.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;
import com.lormevan.consumer.home.v2.presenters.SearchWidgetPresenter;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.ActivityNavigator;
import unnamed.AppUtils2;
import unnamed.BindableView;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HomePageTracker;
import unnamed.SearchWidgetMvpPresenter;
import unnamed.SearchWidgetMvpView;
import unnamed.WidgetBinding;

public final class SearchWidgetView extends OyoLinearLayout implements BindableView<SearchWidgetConfig>, View.OnClickListener, SearchWidgetMvpView {

    public ActivityNavigator navigator;

    public HomePageTracker logger;

    public final WidgetBinding binding;
    public SearchWidgetMvpPresenter presenter;

    // Default-argument constructor: bit 2 drops the attributes, bit 4 drops the style attribute.
    public SearchWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Worked example: a mask of 6 calls this(context, null, 0), and a mask of 2 keeps
        // defStyleAttr but drops the attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated with no parent and is not attached, so its root is added below
        // with explicit params instead.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_widget_view, null, false);
        this.binding = (WidgetBinding) inflated;
        // This cast throws ClassCastException for any context that is not a BaseActivity.
        this.navigator = new ActivityNavigator((BaseActivity) context);
        this.logger = new HomePageTracker();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.addView(this.binding.getRoot(), -1, -2);
        this.setOrientation(VERTICAL);
        // The presenter gets the navigator and logger as they are at this point, so it must be
        // built after both are assigned.
        this.presenter = new SearchWidgetPresenter(this, this.navigator, this.logger);
        // All four containers share this view as their click listener, and onClick tells them
        // apart by id.
        this.binding.descriptionView.setOnClickListener(this);
        this.binding.rootLayout.setOnClickListener(this);
        this.binding.actionLayout.setOnClickListener(this);
        this.binding.footerLayout.setOnClickListener(this);
    }

    /**
     * Each setter below is a presenter callback that writes one string into one bound text view;
     * the view it targets does not follow the setter's name, so check the binding before moving
     * text.
     */
    @Override
    public void setSearchTitle(String searchTitle) {
        this.binding.subtitleView.setText(searchTitle);
    }

    @Override
    public void setDatesText(String datesText) {
        this.binding.leftIcon.setText(datesText);
    }

    public final WidgetBinding getBinding() {
        return this.binding;
    }

    public final HomePageTracker getMLogger() {
        return this.logger;
    }

    public final ActivityNavigator getMNavigator() {
        return this.navigator;
    }

    @Override
    public void setSearchButtonTitle(String buttonTitle) {
        this.binding.descriptionView.setText(buttonTitle);
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are shown as a toast instead of in the layout.
        AppUtils2.showToast(message);
    }

    @Override
    public void setGuestTitle(String guestTitle) {
        this.binding.priceView.setText(guestTitle);
    }

    @Override
    public void bind(SearchWidgetConfig config) {
        // The presenter field is public and can be reassigned, so a null presenter makes bind do
        // nothing.
        SearchWidgetMvpPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.setConfig(config);
        }
    }

    @Override
    public void bindWithPayload(SearchWidgetConfig config, Object payload) {
        // The payload is ignored, so every payload update becomes a full rebind.
        this.bind(config);
    }

    @Override
    public void onClick(View view) {
        SearchWidgetMvpPresenter currentPresenter = this.presenter;
        // An id that matches none of the cases, or a null presenter, causes no action.
        switch (view.getId()) {
            case R.id.date: {
                if (currentPresenter == null) break;
                currentPresenter.onDateClicked();
                break;
            }
            case R.id.destination_container: {
                if (currentPresenter == null) break;
                currentPresenter.onDestinationClicked();
                break;
            }
            case R.id.guests: {
                if (currentPresenter == null) break;
                currentPresenter.onGuestsClicked();
                break;
            }
            case R.id.search_button: {
                if (currentPresenter == null) break;
                currentPresenter.onSearchClicked();
                break;
            }
        }
    }

    @Override
    public void setLocationText(String locationText) {
        this.binding.rightIcon.setText(locationText);
    }

    @Override
    public void setRoomsText(String roomsText) {
        this.binding.middleIcon.setText(roomsText);
    }

    /**
     * Only this field is replaced; the presenter was given the earlier tracker in the constructor.
     */
    public final void setMLogger(HomePageTracker pageTracker) {
        this.logger = pageTracker;
    }

    /**
     * Only this field is replaced; the presenter was given the earlier navigator in the
     * constructor.
     */
    public final void setMNavigator(ActivityNavigator activityNavigator) {
        this.navigator = activityNavigator;
    }

    @Override
    public void setTitle(String title) {
        this.binding.amountView.setText(title);
    }

    @Override
    public void setDatesTitle(String datesTitle) {
        this.binding.titleView.setText(datesTitle);
    }
}
