/*
 * Bundles a screen name with an optional home referral nudge config.
 */
package com.lormevan.consumer.referral.nudge.domain.model

data class ReferralNudgeInitData(val screenName: String,
                                 val homeReferralNudgeConfig: HomeReferralNudgeConfig?)
