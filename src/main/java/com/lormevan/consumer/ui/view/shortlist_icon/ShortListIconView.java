/*
 * A clickable icon that acts as the ShortlistView for a ShortlistIconContract presenter. A click
 * goes to presenter.toggle, either at once or through a LoginHost's requestLogin callback. The
 * presenter then drives this view back through setShortlistedState, setVisible, showToast and
 * broadcastShortlistState. setPresenter must be called before the first click, because onClick
 * uses the presenter without a null check.
 */
package com.lormevan.consumer.ui.view.shortlist_icon;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.LoginHost;
import unnamed.ShortlistView;
import unnamed.UserSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Unit;

public class ShortListIconView extends SimpleIconView implements ShortlistView, View.OnClickListener {

    public ShortlistIconContract presenter;

    public ShortListIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortListIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClickListener();
    }

    @Override
    public void showToast(String message) {
        AppUtils2.showToast(message);
    }

    @Override
    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setShortlistedState(boolean shortlisted) {
        setActivated(shortlisted);
    }

    @Override
    public void broadcastShortlistState(int hotelId, int shortlistState) {
        Intent shortlistStateIntent
                = new Intent("action_hotel_shortlist_state_changed");
        shortlistStateIntent.putExtra("hotel_id", hotelId);
        shortlistStateIntent.putExtra("shortlist_state", shortlistState);
        LocalBroadcastManager
                .getInstance(AppController.getInstance())
                .sendBroadcast(shortlistStateIntent);
    }

    public final void bindClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // When the session reports registered and the context is a LoginHost, toggle waits for
        // requestLogin's callback; otherwise it runs at once.
        if (UserSession.getInstance().isRegistered() && context instanceof LoginHost) {
            ((LoginHost) context).requestLogin(this::notifyPresenterClick);
        } else {
            presenter.toggle();
        }
    }

    private Unit notifyPresenterClick() {
        presenter.toggle();
        return null;
    }

    @Override
    public void setPresenter(ShortlistIconContract presenter) {
        this.presenter = presenter;
    }
}
