/*
 * Gives any Context shorthand access to the ImageLoaderSingleton loader.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.content.Context

import coil3.ImageLoader

internal fun Context.getImageLoader(): ImageLoader = ImageLoaderSingleton.getInstance(this)
