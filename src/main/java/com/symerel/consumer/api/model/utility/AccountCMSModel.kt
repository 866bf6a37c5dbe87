/*
 * Holds page content lists keyed by tag name, and each item subclass fixes its own itemType so a
 * mixed list of MyBaseModel items can be told apart by kind.
 */
package com.symerel.consumer.api.model.utility

class AccountCMSModel {

    /**
     * 模块权益
     */
    var MY_WALLET: List<MyWallet>? = null

    /**
     * 轮播图片
     */
    var MY_BANNER: List<MyBanner>? = null

    /**
     * 菜单列表
     */
    var MY_MENU: List<MyMenu>? = null

    /**
     * 满意度问卷
     */
    var MY_NPS:List<MyNPS>?=null
        /**
         * Only this class can assign MY_NPS, unlike the other three lists.
         */
        private set

    class MyWallet : MyBaseModel() {
        override var itemType: Int = Type.WALLET
    }

    class MyBanner : MyBaseModel() {
        override var itemType: Int = Type.BANNER
    }

    class MyMenu : MyBaseModel() {
        override var itemType: Int = Type.MENU
    }

    class MyNPS : MyBaseModel(){
        override var itemType: Int = Type.NPS
    }

    /**
     * These fields are shared by all four item kinds; every string field starts empty except
     * infoCode, which starts null.
     */
    abstract class MyBaseModel {
        abstract var itemType: Int
        var infoCode: String? = null
        /**
         * 标题
         */
        var title: String? = ""
        var imgUrl: String? = ""
        var type: String? = ""
        var typeValue: String? = ""
        var timeOut: String? = ""

        /**
         * 展示次数
         */
        var displayTimes: String? = ""
    }

    object Type {
        const val WALLET = 1
        const val BANNER = 2
        const val MENU = 3
        const val NPS = 4
    }
}
