package com.symerel.consumer.api.model.search

/**
 * The suggestions for a search text, grouped by their type (city, hotel or poi).
 */
class AutoCompleteResp {
    var queryResponse: List<QueryResponseBean>? = null

    /** The suggestions of one type. */
    class QueryResponseBean {
        var type: String? = null
        var list: List<AutocompleteItem>? = null
    }
}
