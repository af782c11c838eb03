/*
 * Parcelable holder of an optional rotation angle and pivot point; each defaults to null.
 */
package com.obdario.model.seatmap

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class Rotation(var angle: Double? = null, var pivotX: Double? = null, var pivotY: Double? = null) : Parcelable
