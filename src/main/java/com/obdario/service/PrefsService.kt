/*
 * Wraps one private SharedPreferences file with typed accessors, and provides a shared instance
 * through getInstance(). Values are read on every property access, so nothing is cached in memory.
 * Trigger data and consent groups are stored as JSON strings through Gson. Most writes use apply,
 * so they return before the data reaches disk.
 */
package com.obdario.service

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.obdario.ObdarioApplication
import com.obdario.Util
import com.obdario.model.PassengerId
import com.obdario.model.apprating.TriggerData
import com.obdario.model.consents.ConsentGroup
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.joda.time.DateTime

class PrefsService(prefsKey: String) {
    private val prefs: SharedPreferences = ObdarioApplication.context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)

    val language: String
        get() = prefs.getString("language", "") ?: ""

    private val appVersionCode: Int
        get() = prefs.getInt("appVersion", -1)

    val cookieId : String?
        get() = prefs.getString("cookieId", null)

    /**
     * If no string is stored, Gson is given null and returns null.
     */
    var appRatingTriggerData: TriggerData?
        get() = Gson().fromJson(prefs.getString("appRatingTriggerData", null), TriggerData::class.java)
        set(data) = prefs.edit().putString("appRatingTriggerData", Gson().toJson(data)).apply()

    var appRatingShown: Boolean
        get() = prefs.getBoolean("appRatingShown", false)
        set(wasShown) = prefs.edit().putBoolean("appRatingShown", wasShown).apply()

    var justLoggedIn: Boolean
        get() = prefs.getBoolean("justLoggedIn", false)
        set(value) = prefs.edit().putBoolean("justLoggedIn", value).apply()

    var lastBookingUpdatedAt: DateTime
        get() {
            // With nothing stored, the getter returns a time 30 seconds before the moment of the
            // call, and this value changes on every read.
            val dateTime = prefs.getLong("lastBookingUpdatedAt", DateTime().millis - 30000L)
            return DateTime(dateTime)
        }
        set(dateTime) = prefs.edit().putLong("lastBookingUpdatedAt", dateTime.millis).apply()

    fun getPromptLastShownDate(promptId : Int) : Long{
        return prefs.getLong("PromptsId-$promptId", 0L)
    }

    fun setPromptLastShownDate(promptId : Int, dateTime: Long){
        prefs.edit().putLong("PromptsId-$promptId", dateTime).apply()
    }

    /**
     * Checks that the key exists, not its value, so a stored 0 still counts as shown.
     */
    fun wasPromptShown(promptId : Int) = prefs.contains("PromptsId-$promptId")

    /**
     * On SharedPreferences, putting a null string removes the key, so language then reads as "".
     */
    fun saveLanguage(language: String?) {
        prefs.edit().putString("language", language).apply()
    }

    fun saveAppVersionCode() = prefs.edit().putInt("appVersion", 3042).apply()

    /**
     * Returns true only if a code was saved before and it is lower than the code that
     * saveAppVersionCode writes. The default -1 means nothing was saved, which gives false. This
     * has to be checked before saveAppVersionCode overwrites the value.
     */
    fun appIsUpgraded(): Boolean = appVersionCode.let { field -> field > 0 && 3042 > field }

    /**
     * A new Gson is built on each call. Consent groups must be read and written with this
     * configuration so that PassengerId values and dates round-trip.
     */
    fun gson() : Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .setPrettyPrinting()
            .registerTypeAdapter(PassengerId::class.java, PassengerIdAdapter())
            .create()

    /**
     * A null group is ignored. A group with a null consentGroupId throws before anything is
     * written.
     */
    fun saveConsentGroup(consentGroup: ConsentGroup?){
        consentGroup?.let {
            val gson = gson()
            prefs.edit {
                putString("consentGroupId-${consentGroup.consentGroupId!!}", gson.toJson(consentGroup))
            }
        }
    }

    fun getConsentGroup(consentGroupId: String?) : ConsentGroup? {
        // A null id becomes the literal text "null" in the key.
        prefs.getString("consentGroupId-$consentGroupId", null)?.let {
            return gson().fromJson(it, object : TypeToken<ConsentGroup>() {}.type)
        }
        return null
    }

    fun saveCookieId(cookieId: String?) {
        prefs.edit {
            putString("cookieId", cookieId)
        }

    }

    fun removeConsentGroup(consentGroupId: String){
        prefs.edit {
            remove("consentGroupId-$consentGroupId")
        }

    }

    companion object {

        @Volatile
        private var instance: PrefsService? = null

        fun getInstance(): PrefsService {
            if (instance == null) {
                synchronized(PrefsService::class.java) {
                    if (instance == null) {
                        instance = PrefsService("com.obdario.prefs")
                    }
                }
            }

            return instance!!
        }
    }

    inner class PassengerIdAdapter : JsonSerializer<PassengerId>, JsonDeserializer<PassengerId> {

        override fun serialize(src: PassengerId, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val result = JsonPrimitive(src.toString())
            return JsonPrimitive(src.toString())
        }

        /**
         * Logs the raw element at verbose level, then rebuilds the id from the string written by
         * serialize.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PassengerId? {
            Util.Log.v("json1:"+json)
            return PassengerId.fromString(json.asString)
        }
    }

}
