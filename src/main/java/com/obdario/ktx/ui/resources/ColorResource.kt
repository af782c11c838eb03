/*
 * Marker for colour values that must be Parcelable, with no members of its own.
 */
package com.obdario.ktx.ui.resources

import android.os.Parcelable

interface ColorResource : Parcelable
