package unnamed

import com.lormevan.consumer.core.api.model.NotificationConfig

/**
 * The notifications that the server's config covers; local notifications equal to one of them are
 * left out when the two lists are merged.
 */
class NotificationExclusion(private val excluded: Set<NotificationConfig>) : Iterable<NotificationConfig> by excluded
