@file:JvmName("TriggerDataKt")

package com.obdario.model.apprating

import java.time.OffsetDateTime

/**Updates app rating trigger data after a prompt: resets the launch counter, records the prompt time
 *  and app version, and increments the shown count.
 */
fun TriggerData.updateAfterPromptShown() {
    // Resetting the counter restarts the launch count used to space out later prompts, while
    // shownCount keeps growing.
    appLaunches = 0
    latestPrompt = OffsetDateTime.now().toString()
    // Stores a fixed version string, not the running build's version.
    appVersion = "3.0.2"
    shownCount++
}

fun TriggerData.recordLaunch () {
    appLaunches++
}
