/*
 * Wraps an optional list of cluster filters.
 */
package com.symerel.consumer.api.model.hotel

data class Filters(
    val clusterFilter: List<ClusterFilter>?
)
