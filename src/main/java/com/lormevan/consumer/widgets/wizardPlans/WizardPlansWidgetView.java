/*
 * Shows plan tabs in a view pager with two tab strips, both tied to the same pager and both
 * reporting selections back to this view. bind resolves a PlansPresenter from the config plugin's
 * weakly held host, pairs each tab header with its tab data by tab id, builds the pager and opens
 * the selected tab's page. Strip taps and taps on clickable custom header views end in
 * onTabSelected, which tells the presenter when the selected id changes and then redraws every
 * header with refreshTabs. tabHeaders, tabDataList and selectedTabId are shared by all these
 * paths.
 */
package com.lormevan.consumer.widgets.wizardPlans;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseEventWidget;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.OffersPlugin;
import unnamed.PlansPagerAdapter;
import unnamed.PlansPresenter;
import unnamed.TabHeaderView;
import unnamed.TabsWidgetBinding;
import unnamed.WizardPlanView;

public final class WizardPlansWidgetView
  extends FrameLayout
  implements BindableView<TabWidgetConfig>, TabLayout.OnTabSelectedListener
{

  /**
   * Forwards each non-null CTA from a plan page to the presenter, read at click time, so clicks
   * made while no presenter is bound are dropped.
   */
  public final WizardPlanView.ClickListener ctaListener;
  
  /**
   * Inflates the tab layout into this view on the first getBinding call through
   * PlansBindingFactory; later calls reuse that binding.
   */
  public final Lazy bindingLazy;
  /**
   * Null unless the last bind found a PlansPresenter as the plugin host; every use checks for
   * null.
   */
  public PlansPresenter presenter;
  public final TabHeaderView.TabSelectionListener tabClickListener;
  /**
   * Kept in step with tabDataList by setTabs, and tab position i in the strips is read as entry i
   * of this list.
   */
  public List<TabHeader> tabHeaders;
  /**
   * Entry i holds the data whose tab id matches header i, or null when none was given; this list
   * feeds the pager adapter.
   */
  public List<TabData> tabDataList;
  /**
   * Id of the tab shown as selected, set from the data in bind and from every handled tab
   * selection.
   */
  public int selectedTabId;
  public int initialTabId;

  private final TabsWidgetBinding getBinding()
  {
    // The first call inflates the layout, so the strips and pager exist only after it.
    return (TabsWidgetBinding) bindingLazy.getValue();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    if (tab != null) {

      // Reads the header at the tab's position, which assumes the strips and tabHeaders share
      // order; a null header leaves tabId null.
      Integer tabId = tabHeaders.get(tab.getPosition()) != null
          ? tabHeaders.get(tab.getPosition()).getTabId() : null;
      List<TabHeader> tabHeaderList = tabHeaders;
      // Finds the first header with that id, which is the one at the tab's position unless an
      // earlier header shares its id.
      Iterator<TabHeader> iterator = tabHeaderList.iterator();
      TabHeader tabHeader = null;
      while (iterator.hasNext()) {
        Object next = iterator.next();
        TabHeader tabHeader5 = (TabHeader) next;
        if (Intrinsics.areEqual(tabHeader5 != null ? tabHeader5.getTabId() : null, tabId)) {
          tabHeader = (TabHeader) next;
          break;
        }
      }

      // Calls the presenter only when the id changes. Example: selectedTabId 3 and a tap on the
      // tab whose header id is 5 calls selectHeader with that header and sets selectedTabId to 5;
      // a second call for id 5 skips the presenter but still redraws.
      if (selectedTabId != BooleanUtils.unboxOrZero(tabId)) {
        PlansPresenter plansPresenter = this.presenter;
        if (plansPresenter != null) {
          plansPresenter.selectHeader(tabHeader);
        }
      }

      this.selectedTabId = BooleanUtils.unboxOrZero(tabId);
      // Redraws all headers so their selected flags follow the new id.
      refreshTabs();
    }
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  /**
   * Replaces both lists from the given headers; null headers leave them unchanged. Each header is
   * paired with the first non-null data entry of the same tab id, or null, so both lists end the
   * same length. Example: headers with ids 1 and 2 and data for id 2 only give tabDataList [null,
   * data2].
   */
  public final void setTabs(List<TabHeader> tabHeaders, List<TabData> arrayList) {
    if (tabHeaders != null) {
      tabDataList.clear();
      this.tabHeaders.clear();
      List<TabHeader> tabHeaders1 = CollectionUtils3.copyOf(tabHeaders);
      Iterator<TabHeader> iterator = tabHeaders1.iterator();
      while (iterator.hasNext()) {
        TabHeader tabHeader = iterator.next();
        int tabID = tabHeader.getTabId();
        TabData tabData = null;
        if (arrayList != null) {
          Iterator<TabData> iterator1 = arrayList.iterator();
          while (iterator1.hasNext()) {
            Object next = iterator1.next();
            TabData data = (TabData) next;
            if (data != null && data.getTabId() == tabID) {
              tabData = (TabData) next;
              break;
            }
          }
        }
        tabDataList.add(tabData);
        // Only marks the match; other headers keep their flag until refreshTabs resets each one by
        // id.
        if (tabID == selectedTabId) {
          tabHeader.setSelected(true);
        }
        this.tabHeaders.add(tabHeader);
      }
    }
  }

  /**
   * Rebuilds the custom view of each second-strip tab from tabHeaders, with i as the header's
   * position. The header whose id equals selectedTabId is selected in both strips and its page
   * shown; positions the strip has no tab for return null and are skipped.
   */
  public final void refreshTabs() {
    int i = 0;
    Iterator<TabHeader> iterator = tabHeaders.iterator();
    while (iterator.hasNext()) {
      int i2 = i + 1;
      TabHeader header = iterator.next();

      Context context = getContext();

      // Each header view reports taps to tabClickListener, which checks the header's clickable
      // flag before selecting.
      TabHeaderView headerView = new TabHeaderView(context);
      headerView.setListener(tabClickListener);
      if (header != null) header.setSelected(header.getTabId() ==  selectedTabId);
      headerView.setData(header);

      TabLayout.Tab tab = getBinding().secondTabs.getTabAt(i);
      if (tab != null) tab.setCustomView(null);
      TabLayout.Tab tab2 = getBinding().secondTabs.getTabAt(i);
      if (tab2 != null) tab2.setCustomView(headerView);

      // Selecting both strips and the pager at the same i keeps the two strips and the visible
      // page aligned.
      if (BooleanUtils.isTrue(header != null ? header.isSelected() : null)) {
        TabLayout.Tab tab3 = getBinding().secondTabs.getTabAt(i);
        if (tab3 != null) tab3.select();
        TabLayout.Tab tab4 = getBinding().firstTabs.getTabAt(i);
        if (tab4 != null) tab4.select();
        getBinding().pager.setCurrentItem(i);
      }
      i = i2;
    }
  }

  @Override
  public void bind(TabWidgetConfig tabWidgetConfig) {
    if (tabWidgetConfig != null) {
      BaseEventWidget eventWidget = tabWidgetConfig.getWidgetPlugin();

      OffersPlugin offersPlugin = null;
      if (eventWidget instanceof OffersPlugin) {
        offersPlugin = (OffersPlugin) eventWidget;
      }

      // The presenter is replaced on every bind and becomes null when the plugin is not an
      // OffersPlugin, its host reference is absent or cleared, or the host is not a
      // PlansPresenter.
      PlansPresenter plansPresenter = null;
      WeakReference weakReference = offersPlugin != null ? offersPlugin.getHostRef() : null;
      Object widgetHost = weakReference != null ? weakReference.get() : null;
      if (widgetHost instanceof PlansPresenter) {
        plansPresenter = (PlansPresenter) widgetHost;
      }

      this.presenter = plansPresenter;
      if (plansPresenter != null) {
        plansPresenter.bindConfig(tabWidgetConfig);
      }

      TabListData data = tabWidgetConfig.getData();
      // A config without data stops here, after the presenter has been set and given the config,
      // leaving tabs and pager as they were.
      if(data == null) return;
      initialTabId = data.getCount();
      this.selectedTabId = data.getSelectedTabId();

      // Tells the presenter which header starts selected: the first non-null header whose id
      // equals selectedTabId, or null when none matches or the header list is null.
      PlansPresenter localPresenter = this.presenter;
      if (localPresenter != null) {
        List<TabHeader> headerList = data.getTabsHeader();
        TabHeader tabHeader = null;
        if (headerList != null) {
          Iterator<TabHeader> iterator = headerList.iterator();
          while (iterator.hasNext()) {
            Object next = iterator.next();
            TabHeader tabHeader2 = (TabHeader) next;

            if (tabHeader2 != null && tabHeader2.getTabId() == selectedTabId) {
              tabHeader = (TabHeader) next;
              break;
            }
          }
        }

        localPresenter.selectHeader(tabHeader);
      }

      setTabs(data.getTabsHeader(), data.getTabsData());

      TabsWidgetBinding binding = getBinding();
      // Keeps two pages on each side of the current one built.
      binding.pager.setOffscreenPageLimit(2);

      // The adapter gets tabDataList, whose order matches tabHeaders, so page i belongs to header
      // i.
      binding.pager.setAdapter(
          new PlansPagerAdapter(getContext(),
              ctaListener, tabDataList));

      binding.secondTabs.addOnTabSelectedListener(this);
      // setupWithViewPager makes each strip's tabs follow the adapter's pages, so both strips show
      // the same positions and selecting a tab moves the pager.
      binding.secondTabs.setupWithViewPager(getBinding().pager);

      binding.firstTabs.addOnTabSelectedListener(this);
      binding.firstTabs.setupWithViewPager(getBinding().pager);

      // Open the page of the selected tab, or the first page if there is none.
      Iterator<TabData> it = tabDataList.iterator();
      int index = 0;
      while(true) {
        if (!it.hasNext()) {
          index = -1;
          break;
        }
        TabData item = it.next();

        // Matches against the data's selected id, the value stored in selectedTabId. Example:
        // tabDataList [null, tab 7, tab 9] with selected id 9 gives index 2; selected id 4 matches
        // nothing, so index is -1 and page 0 opens.
        if (item != null && item.getTabId() == tabWidgetConfig.getData().getSelectedTabId()) break;
        index++;
      }
      int pagerPosition = index == -1 ? 0 : index;
      // false skips the page-change animation.
      binding.pager.setCurrentItem(pagerPosition, false);
    }
  }

  @Override
  public void bindWithPayload(TabWidgetConfig tabWidgetConfig, Object obj) {
    // The payload is ignored; a payload update repeats the full bind.
    bind(tabWidgetConfig);
  }

  /**
   * Builds the listeners and empty lists before any bind; the binding is only inflated on the
   * first getBinding call.
   */
  public WizardPlansWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    bindingLazy = LazyKt.lazy(new PlansBindingFactory(context, this));
    ctaListener = new WizardPlanView.ClickListener() {
      @Override public void onClick(CTA cta) {
        if (cta != null) {
          PlansPresenter plansPresenter = WizardPlansWidgetView.this.presenter;
          if (plansPresenter != null) {
            plansPresenter.onCtaClick(cta);
          }
        }
      }
    };

    tabClickListener = new TabHeaderView.TabSelectionListener() {
      // Handles a tap on a custom header view by tab id: finds the position of the first header
      // with that id, or -1, and getTabAt returns null for -1 or any position past the strip's
      // tabs, which ends the call.
      @Override public void onTabSelected(int tabId) {

        Iterator<TabHeader> iterator = WizardPlansWidgetView.this.tabHeaders.iterator();
        int index = 0;
        while (true) {
          if (!iterator.hasNext()) {
            index = -1;
            break;
          }
          TabHeader tabHeader = iterator.next();

          boolean isTab = tabHeader != null && tabHeader.getTabId() == tabId;
          if (isTab) break;
          index++;
        }

        TabLayout.Tab tab = WizardPlansWidgetView.this.getBinding().secondTabs.getTabAt(index);
        if (tab != null) {
          // Re-reads the header at the tab's position and looks it up by id again, so the
          // clickable check uses the first header with that id.
          Integer headerId = WizardPlansWidgetView.this.tabHeaders.get(tab.getPosition())
              != null ? WizardPlansWidgetView.this.tabHeaders.get(tab.getPosition()).getTabId() : null;

          List<TabHeader> tabHeaders = WizardPlansWidgetView.this.tabHeaders;
          Iterator<TabHeader> it = tabHeaders.iterator();
          Object selectedHeader = null;
          while (it.hasNext()) {
            Object next = it.next();
            TabHeader tabHeader = (TabHeader) next;
            if (Intrinsics.areEqual(tabHeader != null ? tabHeader.getTabId() : null, headerId)) {
              selectedHeader = next;
              break;
            }
          }

          // Only clickable headers switch the selected tab.
          TabHeader header = (TabHeader) selectedHeader;
          if (BooleanUtils.toBoolean(header != null ? header.getClickable() : null)) {
            // Calls onTabSelected directly instead of selecting the tab; its refreshTabs then
            // selects it in both strips and moves the pager.
            WizardPlansWidgetView.this.onTabSelected(tab);
          }
        }
      }
    };

    tabDataList = new ArrayList<>();
    tabHeaders = new ArrayList<>();

    // -1 is MATCH_PARENT, so the widget fills its parent both ways.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        -1, -1);
    setLayoutParams(layoutParams);

  }

  /**
   * Fills in defaults chosen by mask bits: bit 2 replaces attrs with null and bit 4 replaces
   * defStyleAttr with 0. Example: mask 6 gives this(context, null, 0).
   */
  public WizardPlansWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorDefaultMarker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

}
