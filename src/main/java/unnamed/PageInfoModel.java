/*
 * Immutable value holding the current page, the total page count and whether pagination is on.
 * equals, hashCode and toString each cover all three fields, so instances with equal values behave
 * alike as map or set keys.
 */
package unnamed;

public final class PageInfoModel {
    public final int currentPageNumber;
    public final int totalPageCount;
    public final boolean shouldEnablePagination;

    public PageInfoModel(int currentPageNumber, int totalPageCount, boolean shouldEnablePagination) {
        this.currentPageNumber = currentPageNumber;
        this.totalPageCount = totalPageCount;
        this.shouldEnablePagination = shouldEnablePagination;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PageInfoModel)) {
            return false;
        }
        PageInfoModel pageInfoModel = (PageInfoModel) obj;
        return this.currentPageNumber == pageInfoModel.currentPageNumber && this.totalPageCount == pageInfoModel.totalPageCount && this.shouldEnablePagination == pageInfoModel.shouldEnablePagination;
    }

    public final int getCurrentPageNumber() {
        return this.currentPageNumber;
    }

    public final boolean getShouldEnablePagination() {
        return this.shouldEnablePagination;
    }

    public final int getTotalPageCount() {
        return this.totalPageCount;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((current * 31) + total) * 31 + flag; for example, page 2 of 5
        // with pagination on gives (62 + 5) * 31 + 1 = 2078.
        int i = ((this.currentPageNumber * 31) + this.totalPageCount) * 31;
        boolean paginationEnabled = this.shouldEnablePagination;
        int paginationHash = paginationEnabled ? 1 : 0;
        return i + paginationHash;
    }

    @Override
    public String toString() {
        return "PageInfoModel(currentPageNumber=" + this.currentPageNumber + ", totalPageCount=" + this.totalPageCount + ", shouldEnablePagination=" + this.shouldEnablePagination + ')';
    }
}
