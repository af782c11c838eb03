/*
 * Names the control kinds for an ancillary call to action; @Keep stops R8 from removing it.
 */
package com.obdario.data.offers.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = AncillaryCtaTypeSerializer::class)
@Keep
enum class AncillaryCtaType {
    STEPPER, CHECKBOX, Unknown
}
