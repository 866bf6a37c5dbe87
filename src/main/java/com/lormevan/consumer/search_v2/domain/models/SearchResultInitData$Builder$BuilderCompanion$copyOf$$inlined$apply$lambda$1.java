/*
 * Copies the fields of a SearchResultInitData onto a Builder, except the check-in date, check-out
 * date and rooms config. BuilderCompanion.copyOf passes those three to the Builder constructor,
 * then hands an instance of this function object to Builder.apply, which calls invoke with that
 * builder. The untyped invoke casts its argument to Builder, runs the typed invoke and returns
 * Unit, so passing anything else fails with ClassCastException.
 */
package com.lormevan.consumer.search_v2.domain.models;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.Unit;

public final class SearchResultInitData$Builder$BuilderCompanion$copyOf$$inlined$apply$lambda$1 extends Lambda implements Function1 {
    public final SearchResultInitData searchResultInitData;

    public final void invoke(SearchResultInitData.Builder $this$putExtra) {
        Intrinsics.checkParameterIsNotNull($this$putExtra, "$this$putExtra");
        $this$putExtra.slotName = searchResultInitData.getSlotName();
        // The FilterStore is loaded into the builder's own SearchFilterBuilder, which build()
        // turns back into a FilterStore.
        $this$putExtra.filterStore.setFilterStore(searchResultInitData.getFilterStore());
        $this$putExtra.checkInTime = searchResultInitData.getCheckInTime();
        $this$putExtra.checkOutTime = searchResultInitData.getCheckOutTime();
        $this$putExtra.homePageItem = searchResultInitData.getHomePageItem();
        // searchText and searchRedirection are read through the static raw accessors, because
        // getSearchText would turn a null search text into an empty string; this way the copy
        // keeps null as null.
        $this$putExtra.searchText = SearchResultInitData.searchTextOf(searchResultInitData);
        $this$putExtra.showShortlist = searchResultInitData.getShowShortlist();
        $this$putExtra.showShortlistCount = searchResultInitData.getShowShortlistCount();
        $this$putExtra.coupon = searchResultInitData.getCoupon();
        $this$putExtra.pageOffset = searchResultInitData.getPageOffset();
        $this$putExtra.perPageCount = searchResultInitData.getPerPageCount();
        $this$putExtra.shortlistShareId = searchResultInitData.getShortlistShareId();
        $this$putExtra.additionalParams = searchResultInitData.getAdditionalParams();
        $this$putExtra.nearbySearch = searchResultInitData.getNearbySearch();
        $this$putExtra.slotValidity = searchResultInitData.getSlotValidity();
        // numberOfNights is copied unchanged; unlike fromExisting, nothing here recomputes it from
        // the dates.
        $this$putExtra.numberOfNights = searchResultInitData.getNumberOfNights();
        $this$putExtra.corporateMode = searchResultInitData.getCorporateMode();
        $this$putExtra.hopDeal = searchResultInitData.isHopDeal();
        $this$putExtra.localitySearch = searchResultInitData.getLocalitySearch();
        $this$putExtra.filterOnCorporateWallet = searchResultInitData.getFilterOnCorporateWallet();
        $this$putExtra.sortOn = searchResultInitData.getSortOn();
        $this$putExtra.sortTypeDescending = searchResultInitData.getSortTypeDescending();
        $this$putExtra.intentMode = searchResultInitData.getIntentMode();
        $this$putExtra.currentLocationSearch = searchResultInitData.getCurrentLocationSearch();
        $this$putExtra.searchRedirection = SearchResultInitData.isSearchRedirectionOf(searchResultInitData);
        $this$putExtra.oyoWizard = searchResultInitData.getOyoWizard();
        $this$putExtra.oyoMoneyIncluded = searchResultInitData.getOyoMoneyIncluded();
        $this$putExtra.searchCountryId = searchResultInitData.getSearchCountryId();
        $this$putExtra.correlationId = searchResultInitData.getCorrelationId();
        $this$putExtra.dealFlow = searchResultInitData.getDealFlow();
        $this$putExtra.userFlow = searchResultInitData.getUserFlow();
        $this$putExtra.listOfBaseModelConfigs = searchResultInitData.getListOfBaseModelConfigs();
        Map<String, String> map = searchResultInitData.getProxyParams();
        // proxyParams gets a fresh mutable map, so later addProxyParams calls on the builder do
        // not reach the source instance. A null map stays null. additionalParams and the config
        // list are shared references.
        $this$putExtra.proxyParams = map == null ? null : MapsKt.toMutableMap(map);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SearchResultInitData.Builder) o);
        return Unit.INSTANCE;
    }

    public SearchResultInitData$Builder$BuilderCompanion$copyOf$$inlined$apply$lambda$1(SearchResultInitData data) {
        super(1);
        searchResultInitData = data;
    }
}
