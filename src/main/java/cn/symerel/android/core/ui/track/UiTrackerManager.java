/*
 * Routes UI events to the trackers that record them. A static block builds, once per class load, a
 * map from each event class's name to the tracker objects that handle that class, kept in
 * registration order. dispatch looks up the list by the event's runtime class name. For each entry
 * it creates a new object of the tracker's class by reflection and hands it the event, so the
 * registered objects only supply the event class and the tracker class. All state is static and
 * shared by every caller, and dispatch prints failures instead of throwing them.
 */
package cn.symerel.android.core.ui.track;

import com.lormevan.consumer.comment.ui.tracker.input.ClickDialogBackTracker;
import com.lormevan.consumer.comment.ui.tracker.input.ClickDialogCloseTracker;
import com.lormevan.consumer.comment.ui.tracker.input.ClickDialogContinueTracker;
import com.lormevan.consumer.comment.ui.tracker.input.ClickInputBackTracker;
import com.lormevan.consumer.comment.ui.tracker.input.ClickSubmitTracker;
import com.lormevan.consumer.comment.ui.tracker.input.PublishCommentTracker;
import com.lormevan.consumer.comment.ui.tracker.input.ViewInputEvaluateTracker;
import com.lormevan.consumer.comment.ui.tracker.list.ClickAllTabTracker;
import com.lormevan.consumer.comment.ui.tracker.list.ClickHouseTabTracker;
import com.lormevan.consumer.comment.ui.tracker.list.ClickPicTabTracker;
import com.lormevan.consumer.comment.ui.tracker.list.ViewEvaluateListTracker;
import com.lormevan.consumer.comment.ui.tracker.success.ClickContinueEvalTracker;
import com.lormevan.consumer.comment.ui.tracker.success.ClickHelpOyoTracker;
import com.lormevan.consumer.comment.ui.tracker.success.ClickMarkAppTracker;
import com.lormevan.consumer.comment.ui.tracker.success.ClickSuccessBackTracker;
import com.lormevan.consumer.comment.ui.tracker.success.ViewEvaluateSuccessTracker;
import com.symerel.account.ui.tracker.LoginTracker;
import com.symerel.account.ui.tracker.SignUpTracker;
import com.symerel.account.ui.tracker.captcha.ClickRefreshCaptchaTracker;
import com.symerel.account.ui.tracker.captcha.ViewCaptchaTracker;
import com.symerel.account.ui.tracker.login.ClickOneKeyLoginModeTracker;
import com.symerel.account.ui.tracker.login.ClickOneKeyLoginTracker;
import com.symerel.account.ui.tracker.login.ClickPhoneLoginTracker;
import com.symerel.account.ui.tracker.login.ClickSwitchAccountTracker;
import com.symerel.account.ui.tracker.login.ClickWxLoginTracker;
import com.symerel.account.ui.tracker.login.ViewLoginBTracker;
import com.symerel.account.ui.tracker.login.ViewLoginTracker;
import com.symerel.account.ui.tracker.login.ViewOneKeyLoginTracker;
import com.symerel.account.ui.tracker.login_test.ClickPhoneTracker;
import com.symerel.account.ui.tracker.login_test.ClickWeChatTracker;
import com.symerel.account.ui.tracker.login_test.ViewLoginModeTracker;
import com.symerel.account.ui.tracker.wxauth.ClickCaptchaTracker;
import com.symerel.account.ui.tracker.wxauth.ViewWxAuthPhoneTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailAgainTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailAmountInfoTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailCallHotelTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailCancelTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailCommitTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailHotelDetailTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailHotelMapTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailLinkOYOTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailMemberCenterTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailNowPaymentTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailRealNameAuthenticationTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailSelectTimeTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailUserNameTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickBookingDetailUserPhoneTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickDeleteOrderConfirmTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ClickDeleteOrderTracker;
import com.symerel.consumer.booking.booking.ui.tracker.detail.ViewBookingDetailTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickAllBookingTabTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickBookingAgainTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickBookingListItemTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickCommentTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickPaymentTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickToCheckinTabTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickToCommentTabTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ClickToPaymentTabTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ViewAllBookingListTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ViewBookingListTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ViewToCheckInBookingListTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ViewToCommentBookingListTracker;
import com.symerel.consumer.booking.booking.ui.tracker.list.ViewToPaymentBookingListTracker;
import com.symerel.consumer.booking.tracker.ShowHotelDetailEvaluateDialogTracker;
import com.symerel.consumer.homepage.tracker.ClickDiscountCouponTracker;
import com.symerel.consumer.homepage.tracker.ClickFullAdvsSkipTracker;
import com.symerel.consumer.homepage.tracker.ClickFullAdvsTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeBannerTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeDialogBannerTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeFloatBannerTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeHourRoomTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeNearbyTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeSearchTracker;
import com.symerel.consumer.homepage.tracker.ClickHomeSlideshowTracker;
import com.symerel.consumer.homepage.tracker.ClickHotCityTracker;
import com.symerel.consumer.homepage.tracker.ClickHotHotelTracker;
import com.symerel.consumer.homepage.tracker.ClickMoreHotCityTracker;
import com.symerel.consumer.homepage.tracker.ClickOrderNotifyTracker;
import com.symerel.consumer.homepage.tracker.ClickPermissionLocationTracker;
import com.symerel.consumer.homepage.tracker.ShowHomeEvaluateDialogTracker;
import com.symerel.consumer.homepage.tracker.ViewFullAdvsPageTracker;
import com.symerel.consumer.homepage.tracker.ViewHomePageTracker;
import com.symerel.consumer.hotel.ui.tracker.autosearch.ClickSearchItemTracker;
import com.symerel.consumer.hotel.ui.tracker.citylist.ClickCityItemTracker;
import com.symerel.consumer.hotel.ui.tracker.citylist.ClickClearSearchHistoryTracker;
import com.symerel.consumer.hotel.ui.tracker.citylist.ClickMyLocationTracker;
import com.symerel.consumer.hotel.ui.tracker.citylist.ClickSearchHistoryTracker;
import com.symerel.consumer.hotel.ui.tracker.citylist.ViewCityListTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelbooking.ClickBookingAmountTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelbooking.ClickEditGuestTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelbooking.ClickPayAlipayTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelbooking.ClickPayWechatTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHooPhoneTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelBackTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelBookingTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelCheckInTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelCheckOutTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelCollectTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelCommentTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelDetailJumpToHourDetailTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelImageTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelMapTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelMorePriceTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelOrderCloseTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelOrderDetailTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelPriceTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelRecommendTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelSelectRoomCountTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelShareTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelShowOrHideAmountTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelSwitchRoomTypeTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickHotelViewRoomTypeImageTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ClickVipBarTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ScrollHotelAmenityTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ScrollHotelRoomTypeImageTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.SlideHotelBannerImageTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetail.ViewHotelDetailTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapChangeStartTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapDrvingTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapNaviTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapNaviTypeTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapRidingTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapToHotelTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapTouchActionTracker;
import com.symerel.consumer.hotel.ui.tracker.hoteldetailmap.ClickMapWalkingTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelimages.ClickHotelImageTypeTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelimages.ClickSmallImageTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelimages.ScrollHotelGalleryImageTracker;
import com.symerel.consumer.hotel.ui.tracker.hotelimages.ViewHotelImagesTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickChangeToMapModeTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHotelListHotelTypeSwitchTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHotelListItemCollectionCancelTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHotelListItemCollectionTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHotelListItemTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListAreaTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListCalendarTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListFilterTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListSearchBarTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListSearchCityTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListSearchForCityTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListSearchTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHoteliListSortTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ClickHourListHotelTypeSwitchTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.HotelListImageLoadSuccessTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.HoteliListLoadMoreTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.SearchHotelListTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ViewHotelListTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.ViewHourRoomListTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ClickLocationFilterCloseTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ClickLocationFilterConfirmTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ClickLocationFilterItemTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ClickLocationFilterResetTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ClickLocationFilterTypeTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ViewHourRoomLocationFilterTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter.ViewLocationFilterTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellistmap.ClickChangeToListModeTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellistmap.ClickHotelCardTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellistmap.ClickHotelOnMapTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellistmap.ClickMoveToMyLocationTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellistmap.ClickSearchHotelOnScreenTracker;
import com.symerel.consumer.hotel.ui.tracker.hotellistmap.ViewHotelMapTracker;
import com.symerel.consumer.hotel.ui.tracker.hourroom.ClickHourDetailJumpToHotelDetailTracker;
import com.symerel.consumer.hotel.ui.tracker.hourroom.ViewHourDetailTracker;
import com.symerel.consumer.hotel.ui.tracker.poi.ClickHotPoiItemTracker;
import com.symerel.consumer.hotel.ui.tracker.poi.ClickNormalPoiItemTracker;
import com.symerel.consumer.hotel.ui.tracker.poi.ClickPoiSelectCityTracker;
import com.symerel.consumer.hotel.ui.tracker.poi.ViewPoiListTracker;
import com.symerel.consumer.push.ClickPushMessageTracker;
import com.symerel.consumer.push.PushIdTracker;
import com.symerel.consumer.push.ReceivePushMessageTracker;
import com.symerel.consumer.track.push.ClickNotificationTracker;
import com.symerel.consumer.track.push.ReceiveNotificationTracker;
import com.symerel.consumer.ui.tracker.ViewWebviewTracker;
import com.symerel.module.member.ui.tracker.ClickApplyInvoiceTracker;
import com.symerel.module.member.ui.tracker.ClickConfirmOrderPayTracker;
import com.symerel.module.member.ui.tracker.ClickIntegralDetailItemTracker;
import com.symerel.module.member.ui.tracker.ClickIntegralExchangeTracker;
import com.symerel.module.member.ui.tracker.ClickInvoiceAddressTracker;
import com.symerel.module.member.ui.tracker.ClickInvoiceSwitchTracker;
import com.symerel.module.member.ui.tracker.ClickMyOrderTracker;
import com.symerel.module.member.ui.tracker.ClickOrderDetailPayTracker;
import com.symerel.module.member.ui.tracker.ClickOrderHotelTracker;
import com.symerel.module.member.ui.tracker.ClickUpgradeRecordItemTracker;
import com.symerel.module.member.ui.tracker.ViewConfirmOrderTracker;
import com.symerel.module.member.ui.tracker.ViewOrderDetailTracker;
import com.symerel.module.member.ui.tracker.ViewUpgradeRecordTracker;
import com.symerel.module.member.ui.tracker.ViewUserVipIntegralTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickAccelerationPackageTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickExchangeGradeCardTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickGradeRightsTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickMembershipScoreTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickNickNameTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickRightsDescribeTracker;
import com.symerel.module.member.ui.tracker.member_center.ClickUpgradeRecordTracker;
import com.symerel.module.member.ui.tracker.member_center.ViewMemberCenterTracker;
import com.symerel.module.utility.ui.tracker.collection.ClickCollectionDetailTracker;
import com.symerel.module.utility.ui.tracker.collection.ClickCollectionTracker;
import com.symerel.module.utility.ui.tracker.collection.ViewMyCollectionTracker;
import com.symerel.module.utility.ui.tracker.coupon.ClickExchangeInputTracker;
import com.symerel.module.utility.ui.tracker.coupon.ClickExchangeTracker;
import com.symerel.module.utility.ui.tracker.coupon.ViewCouponExchangeTracker;
import com.symerel.module.utility.ui.tracker.history.ClickHistoryListItemTracker;
import com.symerel.module.utility.ui.tracker.history.ViewHistoryListTracker;
import com.symerel.module.utility.ui.tracker.invite.ClickInviteRuleTracker;
import com.symerel.module.utility.ui.tracker.invite.ClickWxImageTracker;
import com.symerel.module.utility.ui.tracker.invite.ClickWxShareTracker;
import com.symerel.module.utility.ui.tracker.invite.ViewInviteCloseTracker;
import com.symerel.module.utility.ui.tracker.invite.ViewInviteTracker;
import com.symerel.module.utility.ui.tracker.invite.ViewInviteTrackerV1;
import com.symerel.module.utility.ui.tracker.invite.ViewWxBigImageTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickAboutOYOTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickBannerTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickCouponTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickFeedbackTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickHeadTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickInviteTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickLoginTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickMemberInfoTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickOnlineTracker;
import com.symerel.module.utility.ui.tracker.mine.ClickWelfareTracker;
import com.symerel.module.utility.ui.tracker.mine.ViewMineTracker;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static members. The first use of any of them triggers class initialization, which
 * runs the whole registration block below before an outside register or dispatch call executes.
 */
public class UiTrackerManager {

    /**
     * The key is Class.getName() of the event class, so lookup matches an event's exact runtime
     * class. An event whose class extends a registered event class finds no list unless its own
     * class name was registered. Each value lists that key's trackers in registration order.
     * register creates a list only when the first tracker for it arrives and adds to it at once,
     * so no key it creates maps to an empty list.
     */
    private static ConcurrentHashMap<String, ArrayList<UiTracker>> trackersByEvent;

    static {
        // This must run before the first register call below, because the field has no initializer
        // and register reads it. If this assignment came after a register line, class
        // initialization would throw a NullPointerException and leave the class unusable.
        trackersByEvent = new ConcurrentHashMap<>();

        // 商旅公共Module
        register(new ViewWebviewTracker());
        // Each tracker constructed here exists only to be registered. A constructor that throws at
        // this point aborts class initialization, and after that every use of UiTrackerManager in
        // this class loader fails with NoClassDefFoundError.
        register(new ShowHotelDetailEvaluateDialogTracker());
        register(new ClickPushMessageTracker());
        register(new ReceivePushMessageTracker());
        register(new PushIdTracker());
        register(new ViewMyCollectionTracker());
        register(new ViewCouponExchangeTracker());
        register(new ViewWxBigImageTracker());
        register(new ViewInviteTrackerV1());
        register(new ViewInviteTracker());
        register(new ViewInviteCloseTracker());
        register(new ViewHistoryListTracker());
        register(new ViewMineTracker());
        // 商旅公共Module tracker
        register(new LoginTracker());
        // Order in this block sets the call order in dispatch only among trackers that return the
        // same event class. Trackers for different event classes land in separate lists, so moving
        // a line between groups changes nothing for them.
        register(new SignUpTracker());

        register(new ViewWxAuthPhoneTracker());
        register(new ViewLoginModeTracker());
        register(new ViewCaptchaTracker());
        register(new ViewOneKeyLoginTracker());
        register(new ViewLoginTracker());
        register(new ViewLoginBTracker());

        register(new ClickApplyInvoiceTracker());
        register(new ClickOrderDetailPayTracker());
        register(new ClickIntegralExchangeTracker());
        register(new ViewConfirmOrderTracker());
        register(new ViewUserVipIntegralTracker());
        register(new ClickInvoiceAddressTracker());
        register(new ClickMyOrderTracker());
        register(new ClickUpgradeRecordItemTracker());
        register(new ClickOrderHotelTracker());
        register(new ClickConfirmOrderPayTracker());
        register(new ClickInvoiceSwitchTracker());
        // 会员中心Module
        register(new ClickMembershipScoreTracker());
        register(new ClickGradeRightsTracker());
        register(new ClickUpgradeRecordTracker());
        register(new ClickNickNameTracker());
        register(new ViewMemberCenterTracker());
        register(new ClickAccelerationPackageTracker());
        register(new ClickRightsDescribeTracker());
        register(new ClickExchangeGradeCardTracker());
        register(new ClickIntegralDetailItemTracker());
        register(new ViewUpgradeRecordTracker());
        register(new ViewOrderDetailTracker());
        // 公共服务Module - 收藏
        register(new ClickCollectionDetailTracker());
        register(new ClickCollectionTracker());
        // 公共服务Module - 优惠券
        register(new ClickExchangeInputTracker());
        register(new ClickExchangeTracker());
        // 公共服务Module - 邀请
        register(new ClickWxImageTracker());
        register(new ClickInviteRuleTracker());
        register(new ClickWxShareTracker());
        // 公共服务Module - 浏览记录
        register(new ClickHistoryListItemTracker());
        // 公共服务Module - 个人中心
        register(new ClickOnlineTracker());
        register(new ClickLoginTracker());
        register(new ClickBannerTracker());
        register(new ClickCouponTracker());
        register(new ClickAboutOYOTracker());
        // This name is fully qualified because a tracker with the same simple name is imported
        // from the member_center package and registered above. Both are kept, each filed under
        // whatever event class it returns, so if they return the same event class, one event
        // reaches both.
        register(new com.symerel.module.utility.ui.tracker.mine.ClickNickNameTracker());
        register(new ClickMemberInfoTracker());
        register(new ClickWelfareTracker());
        register(new ClickInviteTracker());
        register(new ClickFeedbackTracker());
        register(new ClickHeadTracker());
        // 登录注册Module tracker
        register(new ClickCaptchaTracker());
        register(new ClickWeChatTracker());
        register(new ClickPhoneTracker());
        register(new ClickRefreshCaptchaTracker());
        register(new ClickPhoneLoginTracker());
        register(new ClickOneKeyLoginTracker());
        register(new ClickSwitchAccountTracker());
        register(new ClickWxLoginTracker());
        register(new ClickOneKeyLoginModeTracker());
        // 预订Module tracker
        register(new ClickDeleteOrderConfirmTracker());
        // The section comments in this block are for readers only. The map groups trackers by the
        // event class each one returns, not by these sections.
        register(new ClickDeleteOrderTracker());
        register(new ClickToCheckinTabTracker());
        register(new ClickCommentTracker());
        register(new ClickPaymentTracker());
        register(new ClickBookingListItemTracker());
        register(new ClickToCommentTabTracker());
        register(new ClickBookingAgainTracker());
        register(new ClickToPaymentTabTracker());
        // Registering the same tracker class twice is not detected. register appends a second
        // entry, and dispatch would then create and call two fresh instances for one event.
        register(new ClickAllBookingTabTracker());


        register(new ClickBookingDetailAgainTracker());
        register(new ClickBookingDetailAmountInfoTracker());
        register(new ClickBookingDetailRealNameAuthenticationTracker());
        register(new ClickBookingDetailMemberCenterTracker());
        register(new ViewBookingDetailTracker());
        register(new ClickBookingDetailUserPhoneTracker());
        register(new ClickBookingDetailCallHotelTracker());
        register(new ClickBookingDetailUserNameTracker());
        register(new ClickBookingDetailHotelMapTracker());
        register(new ClickBookingDetailSelectTimeTracker());
        register(new ClickBookingDetailCommitTracker());
        register(new ClickBookingDetailHotelDetailTracker());
        register(new ClickBookingDetailCancelTracker());
        register(new ClickBookingDetailLinkOYOTracker());
        register(new ClickBookingDetailNowPaymentTracker());


        register(new ViewBookingListTracker());
        register(new ViewToCommentBookingListTracker());
        register(new ViewToPaymentBookingListTracker());
        register(new ViewAllBookingListTracker());
        register(new ViewToCheckInBookingListTracker());

        // 酒店图片
        register(new ClickSmallImageTracker());
        register(new ClickHotelImageTypeTracker());
        register(new ViewHotelImagesTracker());
        register(new ScrollHotelGalleryImageTracker());


        // 点钟房预订Module tracker
        register(new ViewHourDetailTracker());
        register(new ClickHourDetailJumpToHotelDetailTracker());
        register(new ClickBookingAmountTracker());
        register(new ClickPayAlipayTracker());
        register(new ClickPayWechatTracker());
        register(new ClickHotelCheckOutTracker());
        register(new ClickHotelPriceTracker());
        register(new ClickHotelCollectTracker());
        register(new ClickHotelViewRoomTypeImageTracker());
        register(new ClickHotelMorePriceTracker());
        // A tracker whose getUiEventClass returns null is still constructed here, but register
        // then drops it without notice, so it never receives events.
        register(new ViewHotelDetailTracker());


        // 酒店预订Module tracker
        register(new ClickHotelCommentTracker());
        register(new ClickHotelCheckInTracker());
        register(new ClickHotelBookingTracker());

        register(new ClickHotelShowOrHideAmountTracker());
        register(new ClickHotelSelectRoomCountTracker());
        register(new ClickHotelImageTracker());
        register(new ScrollHotelAmenityTracker());
        register(new SlideHotelBannerImageTracker());
        register(new ClickHotelDetailJumpToHourDetailTracker());
        register(new ClickHotelSwitchRoomTypeTracker());
        register(new ClickHotelBackTracker());
        register(new ScrollHotelRoomTypeImageTracker());
        register(new ClickHotelRecommendTracker());
        register(new ClickHotelShareTracker());
        register(new ClickHotelMapTracker());
        register(new ClickEditGuestTracker());
        register(new ClickMapNaviTracker());
        register(new ClickMapTouchActionTracker());
        register(new ClickMapDrvingTracker());
        register(new ClickMapRidingTracker());
        register(new ClickMapWalkingTracker());
        register(new ClickMapNaviTypeTracker());
        register(new ClickMapToHotelTracker());
        register(new ClickMapChangeStartTracker());
        register(new ClickVipBarTracker());
        register(new ClickHotelOrderCloseTracker());
        register(new ClickHooPhoneTracker());
        register(new ClickHotelOrderDetailTracker());

        // 评价Module
        register(new ViewEvaluateSuccessTracker());
        register(new ClickContinueEvalTracker());
        register(new ClickHelpOyoTracker());
        register(new ClickMarkAppTracker());
        register(new ClickSuccessBackTracker());
        register(new ClickInputBackTracker());
        register(new ViewInputEvaluateTracker());
        register(new PublishCommentTracker());
        register(new ClickDialogCloseTracker());
        register(new ClickDialogContinueTracker());
        register(new ClickSubmitTracker());
        register(new ClickDialogBackTracker());
        register(new ClickAllTabTracker());
        register(new ClickPicTabTracker());
        register(new ViewEvaluateListTracker());
        register(new ClickHouseTabTracker());

        //register Homepage tracker
        register(new ClickDiscountCouponTracker());
        register(new ClickPermissionLocationTracker());
        register(new ClickHomeSlideshowTracker());
        register(new ClickHomeDialogBannerTracker());
        register(new ClickHotCityTracker());
        register(new ClickFullAdvsTracker());
        // These objects are built once per class load, not once per event. The objects that
        // actually receive events are created in dispatch.
        register(new ViewHomePageTracker());
        register(new ShowHomeEvaluateDialogTracker());
        register(new ClickHomeFloatBannerTracker());
        register(new ClickFullAdvsSkipTracker());
        register(new ClickMoreHotCityTracker());
        register(new ClickHotHotelTracker());
        register(new ClickHomeBannerTracker());
        register(new ClickOrderNotifyTracker());
        register(new ClickHomeSearchTracker());
        register(new ClickHomeHourRoomTracker());
        register(new ViewFullAdvsPageTracker());
        register(new ClickHomeNearbyTracker());

        // region POI
        register(new ClickNormalPoiItemTracker());
        register(new ClickHotPoiItemTracker());
        register(new ViewPoiListTracker());
        // Removing a register line stops that tracker without any error. dispatch simply returns
        // early for an event class that has no list.
        register(new ClickPoiSelectCityTracker());
        // endregion
        // region city
        register(new ViewCityListTracker());
        register(new ClickSearchHistoryTracker());
        register(new ClickCityItemTracker());
        register(new ClickClearSearchHistoryTracker());
        register(new ClickMyLocationTracker());
        // endregion
        // region map
        register(new ClickHotelCardTracker());
        register(new ClickSearchHotelOnScreenTracker());
        register(new ViewHotelMapTracker());
        register(new ClickMoveToMyLocationTracker());
        register(new ClickChangeToListModeTracker());
        register(new ClickHotelOnMapTracker());
        register(new ClickSearchItemTracker());
        // endregion
        // region hotelList
        register(new ViewHotelListTracker());
        register(new ClickHoteliListSearchTracker());
        register(new ClickHotelListItemCollectionTracker());
        register(new ClickHourListHotelTypeSwitchTracker());
        register(new ClickHotelListItemTracker());
        register(new ClickHotelListItemCollectionCancelTracker());
        register(new ClickHoteliListSearchCityTracker());
        register(new ClickHotelListHotelTypeSwitchTracker());
        register(new HotelListImageLoadSuccessTracker());
        register(new ViewHourRoomListTracker());
        register(new ClickHoteliListAreaTracker());
        register(new ClickHoteliListCalendarTracker());
        register(new ClickHoteliListSearchBarTracker());
        register(new ClickLocationFilterResetTracker());
        register(new ClickLocationFilterTypeTracker());
        register(new ViewLocationFilterTracker());
        register(new ClickLocationFilterCloseTracker());
        register(new ClickLocationFilterItemTracker());
        register(new ViewHourRoomLocationFilterTracker());
        register(new ClickLocationFilterConfirmTracker());
        register(new ClickHoteliListFilterTracker());
        register(new SearchHotelListTracker());
        register(new ClickHoteliListSearchForCityTracker());
        register(new HoteliListLoadMoreTracker());
        register(new ClickChangeToMapModeTracker());
        // Every tracker class registered here also needs an accessible no-argument constructor,
        // because dispatch creates it by reflection for each event. A class without one registers
        // normally and fails only when its event is dispatched, where the failure is printed and
        // swallowed.
        register(new ClickHoteliListSortTracker());
        // endregion

        //push
        register(new ClickNotificationTracker());
        // This is the last entry of the static block. Trackers added later through the public
        // register method go after all of these for the same event class.
        register(new ReceiveNotificationTracker());
    }

    /**
     * The constructor is private, so the class is never instantiated and all state lives in the
     * static map.
     */
    private UiTrackerManager() {

    }

    /**
     * Files a tracker under the name of the event class it reports. Example: a tracker returning
     * event class E is the first for E, so a new list is created under E's name holding one entry.
     * A second tracker for E is appended, making the size two, and dispatching an E then calls the
     * two in that order. It can be called after initialization as well as from the static block.
     */
    public static void register(UiTracker uiTracker) {
        // A null tracker is ignored rather than stored, so dispatch never meets a null entry added
        // through this method.
        if (uiTracker == null) {
            return;
        }

        // The event class is the only thing asked of the tracker here. The instance itself is kept
        // only so dispatch can read its class.
        Class<? extends UiEvent> clazz = uiTracker.getUiEventClass();
        // Without an event class there is no key to file under, so the tracker is discarded and
        // the caller is not told.
        if (clazz == null) {
            return;
        }

        // The key is the class name rather than the Class object, matching how dispatch builds its
        // lookup key from event.getClass().getName().
        ArrayList<UiTracker> uiTrackers = trackersByEvent.get(clazz.getName());

        // For the first tracker of this event class, the list is created and stored in the map
        // before the add below. The add then goes into the list the map already holds, so no
        // second put is needed.
        if (uiTrackers == null) {
            uiTrackers = new ArrayList<>();
            trackersByEvent.put(clazz.getName(), uiTrackers);
        }

        // Nothing checks for duplicates. The same tracker or class can be appended more than once
        // and is then called once per entry.
        uiTrackers.add(uiTracker);
    }

    /**
     * Sends one event to every tracker filed under its exact runtime class name. It returns
     * quietly on a null event, on an unregistered class and on any caught exception, and the
     * caller gets no signal in any of these cases.
     */
    public static void dispatch(UiEvent event) {
        // Null events are dropped here, before getClass is called on them below.
        if (event == null) {
            return;
        }

        // The try wraps the whole loop, so one failing tracker stops those after it in the list
        // for this event; trackers earlier in the list have already run. Only Exception is caught,
        // so an Error thrown during tracking still reaches the caller.
        try {
            // Only the exact class is matched. No superclass or interface of the event is looked
            // up.
            ArrayList<UiTracker> uiTrackers = trackersByEvent.get(event.getClass().getName());
            // An event with no registered tracker costs only this map lookup and is otherwise
            // ignored.
            if (uiTrackers == null) {
                return;
            }

            // each event is tracked by a fresh instance of every registered tracker class
            for (UiTracker uiTracker : uiTrackers) {
                // The registered object is never called here. Each event gets a new object built
                // by the no-argument constructor, so tracker fields carry nothing from
                // registration or from earlier events. Class.newInstance throws
                // InstantiationException or IllegalAccessException when that constructor is
                // missing or not accessible, and it passes on any exception the constructor
                // throws, checked ones included. Each of these ends the loop and lands in the
                // catch below.
                uiTracker.getClass().newInstance().trackUiEvent(event);
            }
        } catch (Exception ex) {
            // Failures go only to standard error as a stack trace. Caught exceptions are neither
            // rethrown nor returned, so a failing tracker does not interrupt the code that
            // dispatched the event.
            ex.printStackTrace();
        }
    }
}
