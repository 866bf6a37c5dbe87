/*
 * Immutable value object for a search-parameters popup: the previous and new SearchResultInitData,
 * a corporate-mode flag and the popup type. It follows the Kotlin data class pattern, with equals,
 * hashCode and toString all built from the same four fields, so two configs with equal fields
 * compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public final class SearchParamsDialogConfig {

    public final SearchResultInitData oldSearchData;
    public final SearchResultInitData newSearchData;
    public final boolean isCorporateMode;
    public final String popupType;

    public SearchParamsDialogConfig(
            SearchResultInitData oldSearchData,
            SearchResultInitData newSearchData,
            boolean isCorporateMode,
            String popupType
    ) {
        // Each of the three reference arguments throws on null, which lets hashCode call hashCode
        // on them without null checks.
        Intrinsics.checkNotNullParameter(oldSearchData, "oldSearchData");
        Intrinsics.checkNotNullParameter(newSearchData, "newSearchData");
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        this.oldSearchData = oldSearchData;
        this.newSearchData = newSearchData;
        this.isCorporateMode = isCorporateMode;
        this.popupType = popupType;
    }

    public final SearchResultInitData getNewSearchData() {
        return newSearchData;
    }

    public final SearchResultInitData getOldSearchData() {
        return oldSearchData;
    }

    public final String getPopupType() {
        return popupType;
    }

    public final boolean isCorporateMode() {
        return isCorporateMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchParamsDialogConfig)) return false;

        SearchParamsDialogConfig that = (SearchParamsDialogConfig) other;

        if (!Intrinsics.areEqual(this.oldSearchData, that.oldSearchData)) return false;
        if (!Intrinsics.areEqual(this.newSearchData, that.newSearchData)) return false;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.isCorporateMode != that.isCorporateMode) return false;
        return Intrinsics.areEqual(this.popupType, that.popupType);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order, with the boolean counted as 1 or 0; for
        // example, field hashes 1 and 2, flag true and hash 3 give ((1*31+2)*31+1)*31+3 = 31747.
        int result = oldSearchData.hashCode();
        result = 31 * result + newSearchData.hashCode();
        result = 31 * result + (isCorporateMode ? 1 : 0);
        result = 31 * result + popupType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SearchParamsDialogConfig(" +
                "oldSearchData=" + oldSearchData +
                ", newSearchData=" + newSearchData +
                ", isCorporateMode=" + isCorporateMode +
                ", popupType=" + popupType +
                ')';
    }
}
