// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. Firebase's server is not here either: without the start command's setting (the system
// property `obdario.backend`), fetches succeed at once with nothing new, so every getter serves the
// app's defaults (the XML given to setDefaultsAsync), else Firebase's static defaults. With it, a
// fetch takes the values that the backend stand-in serves (its data file's `remoteConfig`, as a
// Firebase project would hold them) and activate() puts them over the defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.net.URL

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads a defaults map: <defaultsMap><entry><key>k</key><value>v</value></entry>…</defaultsMap>.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        context.resources.getXml(resourceId).use { parser -> defaults.putAll(readDefaults(parser)) }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        val backend = System.getProperty("obdario.backend") ?: return Tasks.forResult(null)
        return try {
            val values = JSONObject(URL("$backend/firebase/remote-config").readText())
            values.keys().forEach { key -> fetched[key] = values.get(key).toString() }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** Puts the fetched values over the defaults; true when there were any. */
    fun activate(): Task<Boolean> {
        val changed = fetched.isNotEmpty()
        // Fetched values are merged over the earlier active ones here, while Firebase's activate
        // replaces the active set with the fetched one, so keys that are no longer served stay
        // active in this stub.
        active.putAll(fetched)
        fetched.clear()
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch(0).let { if (it.isSuccessful) activate() else Tasks.forException(it.exception!!) }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = when (getString(key).lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> DEFAULT_VALUE_FOR_BOOLEAN
    }

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val entries = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) entries[key] = value.orEmpty()
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return entries
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        var fetchTimeoutInSeconds: Long = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long) = apply { fetchTimeoutInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
