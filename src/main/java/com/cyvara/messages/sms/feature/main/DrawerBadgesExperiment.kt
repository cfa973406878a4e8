/*
 * Defines an experiment keyed "Drawer Badges" with two named variants holding true and false, and
 * false as the default. Choosing and reporting a variant is left to the Experiment base class.
 */
package com.cyvara.messages.sms.feature.main

import android.content.Context
import com.cyvara.domain.experiment.Experiment
import com.cyvara.domain.experiment.Variant
import com.cyvara.domain.manager.AnalyticsManager
import javax.inject.Inject

/**
 * Whether the drawer shows badges, picked once per install.
 */
class DrawerBadgesExperiment @Inject constructor(
    context: Context,
    analyticsManager: AnalyticsManager
) : Experiment<Boolean>(context, analyticsManager) {

    override val key: String = "Drawer Badges"

    override val variants: List<Variant<Boolean>> = listOf(
        Variant("variant_a", true),
        Variant("variant_b", false))

    override val default: Boolean = false
}
