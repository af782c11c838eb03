/*
 * Sends sign-in and check-in events for the current profile to a remote event API, but only when
 * remote config enables it. sendEvent builds a GameLayer from the profile's member number and the
 * configured account, serializes it to JSON with Gson and chooses the endpoint by event type. send
 * posts it asynchronously and, on success, stores a per-player, per-type flag in shared
 * preferences. That flag only blocks a resend when sendEventOnlyOnce is true.
 */
package com.obdario.service

import android.content.Context
import android.content.SharedPreferences
import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.Util
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.GsonBuilder

@Suppress("SimplifyBooleanWithConstants")
object GameLayerService {

  enum class EventType {
    SIGN_IN,
    CHECK_IN
  }

  private val sendEventOnlyOnce = false

  /**
   * Reassigned on each sendEvent; send's callback reads its player when the response arrives to
   * build the preferences key.
   */
  lateinit var gameLayer: GameLayer
  private val prefs: SharedPreferences =
    ObdarioApplication.context.getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE)

  fun sendEvent(type: EventType) {
    if (!RemoteConfService.isGameLayerEnabled) return
    // With no profile loaded, nothing is sent.
    ProfileService.profile?.let { profile ->
      gameLayer = GameLayer(profile.memberNumber, Configuration.GAMELAYER_ACCOUNT)
      val gson = GsonBuilder().setPrettyPrinting().create()
      val contentBody = gson.toJson(gameLayer)
      val url = when (type) {
        EventType.SIGN_IN -> String.format(Configuration.GAMELAYER_EVENT_API, "event-app-sign-in")
        EventType.CHECK_IN -> String.format(Configuration.GAMELAYER_EVENT_API, "event-app-check-in")
      }
      // Key looks like "GL_<player>_SIGN_IN", matching the one written in send.
      val eventSent = prefs.getBoolean("GL_${gameLayer.player}_${type.name}", false)
      if (sendEventOnlyOnce && eventSent) return
      send(type, url, contentBody)
    }
  }

  private fun send(type: EventType, url: String, body: String) {
    // On failure only a warning is logged and the flag stays unset, so a later sendEvent tries
    // again.
    Fuel.post(url)
      .header(header)
      .body(body)
      .responseString { _, _, result ->
        when (result) {
          is Result.Failure -> Util.Log.w("GameLayer Event Sent failed. Waiting next time")
          is Result.Success -> prefs.edit()
            .putBoolean("GL_${gameLayer.player}_${type.name}", true)
            .apply()
        }
      }
  }

  /**
   * Built once when the object initializes, so the API key is read a single time.
   */
  private val header = mapOf(
    "Content-Type" to "application/json; charset=utf-8",
    "Accept" to "application/json",
    "Authorization" to "APIKey ${Configuration.GAMELAYER_API_KEY}"
  )
}
