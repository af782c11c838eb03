/*
 * Logs one screen view when the caller enters composition; LaunchedEffect(Unit) keeps
 * recompositions from logging it again.
 */
package com.obdario.base.ui.compose.patternlib.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics

@Composable
fun trackScreenView(name: AnalyticConstants.GA4.Screen, className: String?){
    LaunchedEffect(Unit) {
        name.toString()
        FirebaseGA4Analytics.trackScreen(name, className)
    }
}
