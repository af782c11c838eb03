/*
 * Nullable terminal name and map that can be serialized with kotlinx.serialization and passed as a
 * Parcelable.
 */
package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
class Terminal(
    val name: String? = null,
    val map: String? = null,
) : Parcelable
