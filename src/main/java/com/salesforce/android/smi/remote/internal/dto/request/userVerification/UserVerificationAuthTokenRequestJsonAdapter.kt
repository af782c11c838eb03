/*
 * Converts a UserVerificationAuthTokenRequest to and from a JSON object with six required fields.
 * One String adapter handles five of the fields, and a second adapter handles the verification
 * type. The property userVerificationType travels under the JSON key "authorizationType" in both
 * directions. fromJson gathers values into nullable locals and builds the request only after the
 * object closes, while toJson always writes all six keys in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserVerificationAuthTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVerificationAuthTokenRequest>() {
    /**
     * selectName returns the index of a name in this list, and the branches in fromJson depend on
     * that order, so reordering these names would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orgId",
            "developerName",
            "deviceId",
            "capabilitiesVersion",
            "authorizationType",
            "customerIdentityToken")

    /**
     * This one String adapter is reused for orgId, developerName, deviceId, capabilitiesVersion
     * and customerIdentityToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "orgId")

    private val userVerificationTypeAdapter: JsonAdapter<UserVerificationToken.UserVerificationType> =
            moshi.adapter(UserVerificationToken.UserVerificationType::class.java, emptySet(),
            "userVerificationType")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UserVerificationAuthTokenRequest").append(')')
    }

    /**
     * Keys may arrive in any order. A repeated key overwrites the value read earlier, and a
     * missing key is reported only after endObject.
     */
    override fun fromJson(reader: JsonReader): UserVerificationAuthTokenRequest {
        reader.beginObject()
        var orgId: String? = null
        var developerName: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        var userVerificationType: UserVerificationToken.UserVerificationType? = null
        var customerIdentityToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, so {"orgId":null} fails here rather than
                // as a missing property.
                0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
                    "orgId", reader)
                1 -> developerName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("developerName", "developerName", reader)
                2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                    "deviceId", reader)
                3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("capabilitiesVersion", "capabilitiesVersion", reader)
                4 -> userVerificationType = userVerificationTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userVerificationType", "authorizationType", reader)
                5 -> customerIdentityToken = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("customerIdentityToken", "customerIdentityToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array,
                    // which keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required. For example, a body with five keys but no "authorizationType"
        // fails here, reported as userVerificationType missing.
        return UserVerificationAuthTokenRequest(
                orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
                developerName = developerName ?: throw Util.missingProperty("developerName",
                    "developerName", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                capabilitiesVersion = capabilitiesVersion ?: throw
                    Util.missingProperty("capabilitiesVersion", "capabilitiesVersion", reader),
                userVerificationType = userVerificationType ?: throw
                    Util.missingProperty("userVerificationType", "authorizationType", reader),
                customerIdentityToken = customerIdentityToken ?: throw
                    Util.missingProperty("customerIdentityToken", "customerIdentityToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserVerificationAuthTokenRequest?) {
        // A null request is rejected, so callers that may pass null need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orgId")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("developerName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("capabilitiesVersion")
        stringAdapter.toJson(writer, value_.capabilitiesVersion)
        // This key must match option index 4 so that fromJson can read back what is written here.
        writer.name("authorizationType")
        userVerificationTypeAdapter.toJson(writer, value_.userVerificationType)
        writer.name("customerIdentityToken")
        stringAdapter.toJson(writer, value_.customerIdentityToken)
        writer.endObject()
    }
}
