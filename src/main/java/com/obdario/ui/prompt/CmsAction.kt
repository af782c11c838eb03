/*
 * Lists the call-to-action kinds a prompt can carry, with their JSON names.
 */
package com.obdario.ui.prompt

import com.google.gson.annotations.SerializedName

enum class CmsAction {
        @SerializedName("skip")
        SKIP,

        @SerializedName("update")
        UPDATE,

        @SerializedName("openUrl")
        OPEN_URL,

        UNKNOWN
}
