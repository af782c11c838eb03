/*
 * Parcelable ItemsForCheckout with one optional string property, kept by @Keep and parcelized by
 * the Parcelize plugin.
 */
package com.obdario.ui.checkin.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.ui.journey.checkout.ItemsForCheckout

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class SeatFragmentItemsForCheckout(val foo: String = "") : ItemsForCheckout
