/*
 * Classifies search requests by testing bits or exact values of getType(), and maps a sort key to
 * an index. The deal checks cast to SearchRequestWrapper once bit 4 is set. supportsFilterSort
 * casts to FilterSortValsSearchRequest when bit 256 is set without bit 2. Those bits must
 * therefore only appear on requests of those classes.
 */
package unnamed;

import com.lormevan.consumer.api.model.DealsMetaData;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.search.results.request.FilterSortValsSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

public class SearchRequestTypes {

  /**
   * "price" gives 0 when lowPrice is TRUE and 1 when it is null or false. "distance" gives 2,
   * "guest_ratings" gives 3, and an empty or unknown key gives -1.
   */
  public int sortIndex(String sort, Boolean lowPrice) {
    if (StringUtils2.isEmpty(sort)) {
      return -1;
    }
    switch (sort) {
      case "price":
        if (lowPrice == null || !lowPrice) {
          return 1;
        } else {
          return 0;
        }
      case "distance":
        return 2;
      case "guest_ratings":
        return 3;
    }
    return -1;
  }

  public boolean isTypeFive(SearchRequest request) {
    // Exact match, unlike the bit tests: type 7 has bits 1 and 4 set, yet it is not type 5.
    return request.getType() == 5;
  }

  public boolean hasFlagOne(SearchRequest request) {
    return (request.getType() & 1) != 0;
  }

  public boolean isFlagged(SearchRequest request) {
    return hasFlag128(request);
  }

  public boolean isCoupleDeal(SearchRequest request) {
    if (!isCoupleType(request)) {
      return false;
    }
    SearchRequestWrapper wrapper = (SearchRequestWrapper) request;
    // getDealInfo() must be non-null here; only a missing HomePageItem is handled.
    HomePageItem homePageItem = wrapper.getDealInfo().getHomePageItem();
    if (homePageItem == null) {
      return false;
    }
    return homePageItem.isCoupleDeal();
  }

  public boolean isMarriedCoupleDeal(SearchRequest request) {
    boolean coupleType = isCoupleType(request);
    if (!coupleType) {
      return false;
    }
    SearchRequestWrapper wrapper = (SearchRequestWrapper) request;
    HomePageItem homePageItem = wrapper.getDealInfo().getHomePageItem();
    if (homePageItem == null) {
      return false;
    }
    // The action is compared case-insensitively, so "Married" also matches.
    return homePageItem.isCoupleDeal()
            && "married".equalsIgnoreCase(homePageItem.selectedAction);
  }

  public boolean hasFlag32(SearchRequest request) {
    return (request.getType() & 32) != 0;
  }

  public boolean isCoupleType(SearchRequest request) {
    return (request.getType() & 4) != 0;
  }

  public boolean isHopReductionDeal(SearchRequest searchRequest) {
    if (!isCoupleType(searchRequest)) {
      return false;
    }
    SearchRequestWrapper wrapper = (SearchRequestWrapper) searchRequest;
    HomePageItem item = wrapper.getDealInfo().getHomePageItem();
    if (item == null || item.metaData == null) {
      return false;
    }
    DealsMetaData metaData = item.metaData;
    return metaData.isHopReductionDeal;
  }

  public boolean hasFlag128(SearchRequest request) {
    return (request.getType() & 128) != 0;
  }

  public boolean isTypeSix(SearchRequest request) {
    return request.getType() == 6;
  }

  public boolean supportsFilterSort(SearchRequest request) {
    // Parsed as bit2 || (bit256 && hasSelectedLocality()). Type 2 returns true without a cast,
    // while type 256 needs the cast to succeed.
    return (request.getType() & 2) != 0
            || ((request.getType() & 256) != 0) && ((FilterSortValsSearchRequest) request).hasSelectedLocality();
  }

  public boolean isValid(SearchRequest object) {
    return object.isShowShortlisted();
  }

  // Names the callers use for the methods above.
  public boolean isCitySearch(SearchRequest request) { return hasFlagOne(request); }

  public boolean isLocalitySearch(SearchRequest request) { return supportsFilterSort(request); }

  public boolean isFitBounds(SearchRequest request) { return isValid(request); }
}
