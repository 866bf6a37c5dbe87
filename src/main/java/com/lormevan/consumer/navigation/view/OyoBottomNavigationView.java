/*
 * Hosts a Material BottomNavigationView and serves as the BottomNavView for a
 * BottomNavigationPresenter, which it builds in its constructor with its own handler, tracker and
 * repository. bindMenu shows the layout and hands the selection to the presenter, which loads
 * menus and calls back setMenuItems, setSelectedIndex and setVisible. A tap first removes the
 * tapped item's badge, then goes to one presenter method per fixed tab id, or to showRetryCount
 * for any other id. Badges and URL images are attached to the internal item views in runnables
 * posted after the menu is rebuilt, and those views are found by position.
 */
package com.lormevan.consumer.navigation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.navigation.model.BottomNavMenu;
import com.lormevan.consumer.navigation.presenter.BottomNavigationPresenter;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.BottomNavHandler;
import unnamed.BottomNavRepository;
import unnamed.BottomNavTracker;
import unnamed.BottomNavView;
import unnamed.ConfigHelper;
import unnamed.ImageRequestBuilder;
import unnamed.LabelDrawable;
import unnamed.ReselectListener;
import unnamed.ResourceUtils;
import unnamed.ScreenLifecycleView;

public class OyoBottomNavigationView extends OyoLinearLayout implements BottomNavView {

    public BottomNavigationView navigationView;
    public ScreenLifecycleView presenter;

    public OyoBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OyoBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.home_bottom_navigation_view, this, true);

        navigationView = findViewById(R.id.home_bottom_navigation);

        // The hosting context must be a BaseActivity, or this cast throws.
        final BaseActivity activity = (BaseActivity) context;
        final BottomNavHandler analytics = new BottomNavHandler(activity);
        final BottomNavTracker navigator = new BottomNavTracker(activity);
        final BottomNavRepository preferences = new BottomNavRepository();
        presenter = new BottomNavigationPresenter(analytics, navigator, preferences, this);

        navigationView.setOnNavigationItemSelectedListener(this::onMenuItemSelected);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        // The badge is removed before dispatch, so even a reselected tab loses its badge.
        removeBadgeFor(item);

        switch (item.getItemId()) {
            case R.id.action_bnm_you:
                presenter.refreshList();
                break;
            case R.id.action_bnm_referral:
                presenter.dismissDialog();
                break;
            case R.id.action_bnm_saved:
                presenter.hideLoading();
                break;
            case R.id.action_bnm_home:
                presenter.showProgress();
                break;
            case R.id.action_bnm_booking:
                presenter.showError();
                break;
            case R.id.action_bnm_offer:
                presenter.showContent();
                break;
            default:
                presenter.showRetryCount(item.getItemId());
        }
        // Returning true lets the tapped item show as selected for every id, including reselects.
        return true;
    }

    private void addImageItem(int index, BottomNavMenu menu) {
        addImageView(index, menu);
    }

    private void updateBadge(BottomNavMenu menu, int index) {
        // Called once per item after each rebuild, so a menu whose badge flag was cleared loses
        // its badge view.
        if (menu.hasBadge()) {
            addBadgeView(index);
        } else {
            removeBadge(index);
        }
    }

    public void showMenu(final ConfigHelper selection, boolean visible) {
        // With a null listener, tab reselects are never reported.
        bindMenu(selection, null, visible);
    }

    @Override
    public void setMenuItems(List<BottomNavMenu> menusList) {
        final Menu menus = navigationView.getMenu();
        // Clearing drops the old items and their checked state. The presenter's renderMenus
        // reapplies the selection afterwards.
        menus.clear();

        // At most five entries are added, which is the BottomNavigationView limit. For example, a
        // list of seven yields indices 0 to 4, and the rest are dropped.
        for (int index = 0; index < menusList.size() && index < 5; index++) {
            BottomNavMenu menu = menusList.get(index);
            if (menu.hasImageUrl()) {
                // URL items get no icon and no checked state here. The image is overlaid on the
                // item view later.
                menus.add(Menu.NONE, menu.getId(), Menu.NONE, menu.getText());
                final int finalIndex = index;
                // The copy is needed because the lambda can only capture an effectively final
                // local.
                navigationView.post(() -> addImageItem(finalIndex, menu));
            } else {
                MenuItem item = menus.add(Menu.NONE, menu.getId(), Menu.NONE, menu.getText());
                if (menu.isIcon()) {
                    // A font icon is drawn from its glyph.
                    LabelDrawable labelDrawable = new LabelDrawable(menu.getIconText());
                    item.setIcon(labelDrawable);
                } else {
                    item.setIcon(menu.getIconId());
                }
                item.setChecked(menu.isSelected()).
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            final int finalIndex = index;
            // Items are added in list order, so index also locates the item's view inside the menu
            // view.
            navigationView.post(() -> updateBadge(menu, finalIndex));
        }
    }

    @Override
    public void reset() {
        presenter.showEmptyState();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void applyLabelMode() {
        navigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public final void addBadgeView(int index) {
        /* Load badge layout */
        BottomNavigationMenuView bnmv =
                (BottomNavigationMenuView) navigationView.getChildAt(0);
        // Child 0 of the navigation view is the menu view, and the item views are its children in
        // menu order.
        BottomNavigationItemView itemView = (BottomNavigationItemView) bnmv.getChildAt(index);
        View badge = LayoutInflater.from(getContext())
                .inflate(R.layout.bottom_nav_badge_layout, bnmv, false);

        // The tag marks this item as badged. Both removal methods return early without it.
        itemView.setTag(index);
        itemView.addView(badge);
    }

    public final void addImageView(int index, BottomNavMenu menu) {
        /* Load image layout */
        final BottomNavigationMenuView bnmv =
                (BottomNavigationMenuView) navigationView.getChildAt(0);
        final BottomNavigationItemView itemView = (BottomNavigationItemView) bnmv.getChildAt(index);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.bottom_nav_image_layout, bnmv, false);
        final UrlImageView icon = view.findViewById(R.id.bnil_image);

        itemView.addView(view);
        // Posted again to the item view, so the image loads after the overlay has been attached.
        itemView.post(() -> loadMenuImage(itemView, menu, icon));
    }

    public static void loadMenuImage(BottomNavigationItemView itemView,
                                     BottomNavMenu menu, UrlImageView icon) {
        ImageRequestBuilder.with(itemView.getContext())
                .url(menu.getImageUrl())
                .imageView(icon)
                .into();
    }

    public void setReferAndEarnIcon(int referAndEarnIcon) {
        MenuItem item = navigationView.getMenu().findItem(R.id.action_bnm_referral);
        if (item == null) {
            return;
        }
        item.setIcon(referAndEarnIcon);
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used by bindMenu.
        navigationView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void refreshCta() {
        presenter.clearInput();
    }

    @Override
    public void setSelectedIndex(int itemId) {
        // Does nothing when the id is absent from the current menu, e.g. before menus have loaded.
        MenuItem item = navigationView.getMenu().findItem(itemId);
        if (item == null) {
            return;
        }
        item.setChecked(true);
    }

    public final void removeBadge(int index) {
        final BottomNavigationMenuView bnmv =
                (BottomNavigationMenuView) navigationView.getChildAt(0);
        final FrameLayout itemView = (BottomNavigationItemView) bnmv.getChildAt(index);

        // The item view may be missing, e.g. when the menu holds fewer items than this index.
        if (itemView == null) {
            return;
        }

        final Object viewIndex = itemView.getTag();

        if (viewIndex == null) {
            return;
        }

        // Only the first child holding the badge id is removed, and the stored index is passed to
        // the presenter so the repository marks it seen.
        for (int childIndex = 0; childIndex < itemView.getChildCount(); childIndex++) {
            final View badgeView = itemView.getChildAt(childIndex);
            if (badgeView.findViewById(R.id.bnbl_badge) != null) {
                presenter.scrollToPosition((int) viewIndex);
                itemView.removeView(badgeView);
                break;
            }
        }
    }

    public final void removeBadgeFor(MenuItem item) {
        // Returns early when no view with this item's id exists in the navigation view.
        if (item == null || navigationView.findViewById(item.getItemId()) == null) {
            return;
        }

        final FrameLayout itemView =
                (BottomNavigationItemView) navigationView.findViewById(item.getItemId());

        final Object viewIndex = itemView.getTag();

        if (viewIndex == null) {
            return;
        }

        // Same badge search as removeBadge, except the item view is found by menu id instead of
        // position.
        for (int childIndex = 0; childIndex < itemView.getChildCount(); childIndex++) {
            final View badgeView = itemView.getChildAt(childIndex);
            if (badgeView.findViewById(R.id.bnbl_badge) != null) {
                presenter.scrollToPosition((int) viewIndex);
                itemView.removeView(badgeView);
                break;
            }
        }
    }

    public void bindMenu(final ConfigHelper selection,
                         ReselectListener listener, boolean show) {
        if (!show) {
            // A hidden bar is never bound, so no menus are fetched and the presenter keeps any
            // earlier selection.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        presenter.showResult(selection, listener);
    }
}
