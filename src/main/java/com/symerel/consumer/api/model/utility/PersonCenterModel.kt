package com.symerel.consumer.api.model.utility

/**
 * @ClassName PersonCenterModel
 * @Description 个人中心获取
 */
class PersonCenterModel {
    /**
     * 个人中心获取
     */
     var appContend: AccountCMSModel? = null
        /**
         * Stays null until assigned inside this class; callers must handle a missing page model.
         */
        private set

}
