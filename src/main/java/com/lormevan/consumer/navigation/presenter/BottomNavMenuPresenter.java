/*
 * Keeps the bottom-navigation menu list in step with the repository and the view. bind stores the
 * selection and asks the repository for menus. onMenusChanged receives them, marks the entry
 * matching selection.selectedId, and renderMenus pushes them to the view, reapplies the selected
 * tab and sends any CTA requested before menus arrived. Taps reach onItemChosen, which reports the
 * click and forwards the menu's CTA to the listener. Nothing renders until bind has supplied a
 * selection, and the pendingCta flag carries a flushPendingCta request over to the next
 * renderMenus.
 */
package com.lormevan.consumer.navigation.presenter;

import com.lormevan.consumer.navigation.model.BottomNavMenu;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BottomNavRepository;
import unnamed.BottomNavTabResolver;
import unnamed.BottomNavTracker;
import unnamed.BottomNavView;
import unnamed.ConfigHelper;

public class BottomNavMenuPresenter implements BottomNavContract, BottomNavRepository.MenusListener {

    public final BottomNavView view;
    public final BottomNavRepository preferences;
    public final BottomNavTracker analytics;
    public final CtaListener listener;
    public List<BottomNavMenu> menus = new ArrayList<>();
    public boolean pendingCta;
    public int selectedId;
    public ConfigHelper selection;
    public boolean menusLogged;

    public BottomNavMenuPresenter(
            BottomNavView view,
            BottomNavRepository preferences, BottomNavTracker analytics,
            CtaListener listener) {
        this.view = view;
        this.listener = listener;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    @Override
    public void onItemChosen(int actionId) {
        // Taps before any menu has loaded are ignored, and a tap on the already selected id is
        // dropped, so analytics and the listener fire once per change.
        if (AppUtils2.isNullOrEmptyCollection(menus)) {
            return;
        }
        if (selectedId == actionId) {
            return;
        }
        selectedId = actionId;
        BottomNavTabResolver.lastSelectedTabId = actionId;
        // There is no break, so if two menus share the id, each is tracked and each CTA is sent.
        for (BottomNavMenu menu : menus) {
            if (menu.getId() == actionId) {
                analytics.postBottomNavClick(menu.getText(), menu.getCta(), menu.getIconId());
                listener.onCtaSelected(menu.getCta());
            }
        }
    }

    @Override
    public void refresh() {
        preferences.fetchMenus(this);
    }

    @Override
    public void bind(ConfigHelper selection) {
        this.selection = selection;
        refresh();
    }

    @Override
    public void onMenusChanged(List<BottomNavMenu> menus) {
        // equals compares list contents, so a refetch returning the same menus does nothing.
        // Before bind, the list is not stored, so a later fetch can still render.
        if ((this.menus != null && this.menus.equals(menus))
                || selection == null) {
            return;
        }

        this.menus = menus;
        if (shouldShowMenus(menus)) {
            view.setVisible(true);
            List<String> labels = new ArrayList<>();

            for (BottomNavMenu menu : this.menus) {
                // Only sets the flag to true. Entries that are not the selection keep whatever
                // flag they already carry.
                if (selection.selectedId == menu.getId()) {
                    menu.setSelected(true);
                }
                labels.add(menu.getText());
            }
            renderMenus();
            // The viewed event fires once per presenter, with the first rendered labels, e.g.
            // "[Home, Offers]". Later, different lists are rendered but not logged again.
            if (menusLogged) {
                return;
            }
            menusLogged = true;
            analytics.trackBottomNavViewed(labels.toString());
        } else {
            view.setVisible(false);
        }
    }

    public final void sendCurrentCta() {
        if (selection == null) {
            return;
        }
        // Cleared before the lookup so that an unknown id does not leave the request queued for
        // the next render.
        pendingCta = false;
        BottomNavMenu bottomNavMenu = preferences.getMenu(selection.selectedId);
        if (bottomNavMenu == null) {
            return;
        }
        listener.onCtaSelected(bottomNavMenu.getCta());
    }

    public final void renderMenus() {
        view.setMenuItems(menus);
        view.applyLabelMode();
        // Reapplies the selection after setMenuItems clears the menu.
        onResume();
        // A CTA requested while the menu list was empty is sent here, once the view holds the
        // items.
        if (pendingCta) {
            sendCurrentCta();
        }
    }

    @Override
    public void flushPendingCta() {
        // With no menus yet, the request is only remembered, and renderMenus sends it after the
        // next successful fetch.
        if (AppUtils2.isNullOrEmptyCollection(menus)) {
            pendingCta = true;
            return;
        }
        sendCurrentCta();
    }

    @Override
    public void onResume() {
        if (selection == null) {
            return;
        }
        selectedId = selection.selectedId;
        view.setSelectedIndex(selectedId);
        view.setVisible(true);
    }

    @Override
    public void stop() {
        pendingCta = false;
        view.setVisible(false);
    }

    /**
     * Always true here, so every non-duplicate list is shown. It is the single point that decides
     * between showing and hiding.
     */
    public boolean shouldShowMenus(List<BottomNavMenu> menus) {
        return true;
    }
}
