/*
 * Two nullable strings, reservationInfo and browseInfo, both null by default.
 */
package com.symerel.consumer.modules.hotel

class LiveBean {

    var reservationInfo: String? = null

    var browseInfo: String? = null

}
