package com.symerel.consumer.homepage.contract;

import com.baidu.location.BDLocation;
import com.symerel.consumer.api.model.booking.BookingListResInfo;
import com.symerel.consumer.home.model.HomeAdBannerRespBean;
import com.symerel.consumer.home.model.HomeContentRespBean;
import com.symerel.consumer.home.model.HomeHotCityBean;
import com.symerel.consumer.home.model.HomeHotHotelBean;
import com.symerel.consumer.home.model.HomeLiveDataRespBean;
import com.symerel.consumer.homepage.entity.HomeCouponRespEntity;
import com.symerel.consumer.homepage.entity.HomeOrderRespEntity;

import java.util.List;

/**
 * The home page: what its presenter loads and opens, and what the screen shows of it.
 */
public interface HomePageContract {

    interface View {

        void hideProgress();

        void showToast(String content);

        void requestLocationPermission();

        void showHotHotelsData(HomeHotHotelBean hotHotelBean, boolean promotionEnable);

        void showOrderNotifyData(HomeOrderRespEntity entity);

        void showCouponTipData(HomeCouponRespEntity entity);

        void showHotCityData(HomeHotCityBean hotCityBean, String abStyle);

        void showSlideshowData(List<? extends HomeContentRespBean> respBeans);

        void showAdBannerData(HomeContentRespBean homeAdBannerRespBean);

        void showAdBannerFloatData(HomeAdBannerRespBean homeAdBannerRespBean);

        void showAdBannerDialogData(HomeAdBannerRespBean homeAdBannerRespBean);

        void showEvaluateDialog(BookingListResInfo.BookingListDetailInfo datas);

        void showRoomContentData(List<String> list);

        void showBubbleLiveData(HomeLiveDataRespBean homeLiveDataRespBean);

        void showNoMoreDataView();
    }

    interface Presenter {

        void start();

        void attachView(View view);

        void detachView();

        boolean checkPermissions();

        BDLocation getLocation();

        void fetchLocation();

        void fetchHotCityData();

        void fetchHotHotels(boolean isRefresh);

        void fetchSlideshow();

        void fetchAdBanner();

        void fetchAdBannerFloat();

        void fetchBubbleLiveData(String rowno);

        void fetchHomeEvaluateData();

        void fetchRoomContentData();

        void fetchCouponOrOrderNotifyInfo();

        void startAdBannerWebPage(HomeContentRespBean bean);

        void startSlideshowWebPage(HomeContentRespBean bean);

        void startHotelDetailPage(HomeHotHotelBean.HotelsBean hotel);

        void startHotelListPage();

        void startHourRoomListPage();
    }
}
