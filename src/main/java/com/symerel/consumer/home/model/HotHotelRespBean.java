/*
 * Holds one page of hot-hotel results together with its paging counters, which isHasNextPage
 * combines to decide whether more pages follow. Each entry in the result list is a ResultBean of
 * string fields, and getHotelIdInt turns the string id into a number.
 */
package com.symerel.consumer.home.model;

import java.util.List;

public class HotHotelRespBean {

    private int pageNum;
    private int pageSize;
    private int totalCount;
    private int pageCount;
    private List<ResultBean> result;
    private boolean hasNextPage;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * getTotalPages/setTotalPages and getPageCount/setPageCount read and write the same pageCount
     * field, so the two names always agree.
     */
    public int getTotalPages() {
        return pageCount;
    }

    public void setTotalPages(int totalPages) {
        this.pageCount = totalPages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isHasNextPage() {
        // True when the flag is set or the page count exceeds the current page; with pageNum 2 and
        // pageCount 5 it returns true even if hasNextPage is false.
        return hasNextPage||pageCount>pageNum;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Every field, prices and ids included, is kept as a String exactly as set; no parsing happens
     * except in getHotelIdInt.
     */
    public static class ResultBean {

        private String hotelTitle;
        private String hotelId;
        private String hotelDesc;
        private String oyoId;
        private String hotelCity;
        private String hotelSellPrice;
        private String hotelMarketPrice;
        private String hotelTag;
        private String hotelUrl;
        private String hotelImgUrl;

        public String getHotelTitle() {
            return hotelTitle;
        }

        public void setHotelTitle(String hotelTitle) {
            this.hotelTitle = hotelTitle;
        }

        public String getHotelId() {
            return hotelId;
        }

        public int getHotelIdInt() {
            // Returns 0 when hotelId cannot be parsed, which covers null, non-numeric text and
            // values outside the int range, since Integer.valueOf throws NumberFormatException for
            // all three.
            int result = 0;
            try {
                result = Integer.valueOf(hotelId);
            }catch (NumberFormatException e){

            }
            return result;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public String getOyoId() {
            return oyoId;
        }

        public void setOyoId(String oyoId) {
            this.oyoId = oyoId;
        }

        public String getHotelDesc() {
            return hotelDesc;
        }

        public void setHotelDesc(String hotelDesc) {
            this.hotelDesc = hotelDesc;
        }

        public String getHotelCity() {
            return hotelCity;
        }

        public void setHotelCity(String hotelCity) {
            this.hotelCity = hotelCity;
        }

        public String getHotelSellPrice() {
            return hotelSellPrice;
        }

        public void setHotelSellPrice(String hotelSellPrice) {
            this.hotelSellPrice = hotelSellPrice;
        }

        public String getHotelMarketPrice() {
            return hotelMarketPrice;
        }

        public void setHotelMarketPrice(String hotelMarketPrice) {
            this.hotelMarketPrice = hotelMarketPrice;
        }

        public String getHotelTag() {
            return hotelTag;
        }

        public void setHotelTag(String hotelTag) {
            this.hotelTag = hotelTag;
        }

        public String getHotelUrl() {
            return hotelUrl;
        }

        public void setHotelUrl(String hotelUrl) {
            this.hotelUrl = hotelUrl;
        }

        public String getHotelImgUrl() {
            return hotelImgUrl;
        }

        public void setHotelImgUrl(String hotelImgUrl) {
            this.hotelImgUrl = hotelImgUrl;
        }
    }
}
