/*
 * Adds the action-id key and the reminder and custom action values to the inherited
 * ActionMapperConstants. As interface fields they are all public static final strings.
 */
package com.moengage.pushbase;

import com.moengage.ActionMapperConstants;

/**
 * Set of push specific constants for the action mapper module.
 *
 */
public interface PushActionMapperConstants extends ActionMapperConstants {
    /**
     * Key for the action id in the action mapper data.
     */
    String KEY_ACTION_ID = "moe_action_id";

    /**
     * Reminder pushes
     */
    String ACTION_REMIND_EXACT = "m_remind_exact";

    String ACTION_REMIND_INEXACT = "m_remind_inexact";
    String ACTION_CUSTOM = "m_custom";
}
