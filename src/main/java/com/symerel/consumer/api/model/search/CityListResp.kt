package com.symerel.consumer.api.model.search

/**
 * The cities the app serves, grouped under their index letter.
 */
class CityListResp {
    var classifyCities: List<ClassifyCitiesBean>? = null

    /** The cities under one index letter. */
    class ClassifyCitiesBean {
        var groupWord: String = ""
        var cities: List<CitiesBean?> = emptyList()
    }

    /** A city; the list marks the group it stands in and whether a divider follows it. */
    class CitiesBean {
        var id: String? = null
        var name: String? = null
        var groupWord: String = ""
        var isShowDivider: Boolean = false
    }
}
