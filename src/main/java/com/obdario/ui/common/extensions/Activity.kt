package com.obdario.ui.common.extensions

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/**
 * The activity's intent extra under key, read on first use and left in the intent; an absent
 * extra throws.
 */
inline fun <reified T> extraNonNull(key: String): ReadOnlyProperty<Activity, T> =
    com.obdario.ktx.ui.activity.extraNonNull(key, removeFromIntent = false)
