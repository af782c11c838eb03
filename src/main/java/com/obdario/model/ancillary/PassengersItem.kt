/*
 * Gson-mapped passenger record with contact, loyalty and type fields, plus a display name built
 * from the name fields.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

@SuppressWarnings("ParameterListWrapping")
data class PassengersItem(

        @SerializedName("lastName")
        val lastName: String? = null,

        @SerializedName("firstName")
        val firstName: String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,

        @SerializedName("frequentFlyerNumber")
        val frequentFlyerNumber: String? = null,

        @SerializedName("passengerId")
        val passengerId: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("plusLevel")
        val plusLevel: String? = null
) {

    /**
     * Joins the first token of firstName with lastName title-cased: "JOHN PAUL" and "SMITH" give
     * "John Smith"; a null lastName leaves a trailing space.
     */
    fun fullName() = "${firstNameWithoutTitle()} ${lastName?.lowercase()?.capitalize() ?: ""}"

    /**
     * Keeps only the text before the first space, lowercased with its first letter uppercased; a
     * null firstName gives "".
     */
    private fun firstNameWithoutTitle() = firstName?.split(" ")?.first()?.lowercase()?.capitalize() ?: ""
}
