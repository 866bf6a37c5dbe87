/*
 * Wraps a nullable list of LookHistoryResp entries from a browsing history response.
 */
package com.symerel.consumer.api.model.utility

data class BrowsingHistoryListModel(
        val lookHistoryRespList: List<LookHistoryResp>?
)
