/*
 * Route request for the search page, carrying a result code, up to three Views, a from-home flag
 * and an optional list type.
 */
package com.symerel.consumer.booking.route.search

import android.view.View
import cn.symerel.android.core.route.RouteRequest

/**
 *
 * @param reqCode  跳转条件变化后返回的code
 */
class SearchPageRequest : RouteRequest<Any> {

    var searchListType: String? = null
        get
        set

    /**
     * Property defaults are applied after super and before this body, so these assignments are
     * what remain.
     */
    constructor(reqCode: Int, view: View?, view1: View?, view2: View?, isFromHome: Boolean = false) : super(UrlSearch.URL_SEARCH_PAGE) {
        this.reqCode = reqCode
        this.view = view
        this.view1 = view1
        this.view2 = view2
        this.isFromHome = isFromHome
    }

    /**
     * Delegates with all three views null and then sets the list type, which the other constructor
     * leaves null.
     */
    constructor(reqCode: Int, searchListType: String?, isFromHome: Boolean = false): this(reqCode, null, null, null, isFromHome) {
        this.searchListType = searchListType
    }

    /**
     * Code returned once the search conditions change, per the class comment.
     */
    var reqCode: Int = 0

    var view: View? = null

    var view1: View? = null

    var view2: View? = null

    var isFromHome: Boolean = false


}
