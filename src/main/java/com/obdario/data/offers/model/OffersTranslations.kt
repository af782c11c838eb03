package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The translations of an offer's service item. Nothing in the app reads their content, so none is
 * kept; the service item only hands them on.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data object OffersTranslations : Parcelable
