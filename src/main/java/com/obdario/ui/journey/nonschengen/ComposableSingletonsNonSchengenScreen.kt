/*
 * Provides one shared composable lambda instance that the non-Schengen screen can reuse instead of
 * creating a new lambda on each composition; its body draws nothing and only emits trace events.
 */
package com.obdario.ui.journey.nonschengen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(InternalComposeApi::class)
@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsNonSchengenScreenKt {
  // Empty composable content used by the non-Schengen screen
  internal val lambda: ComposableLambda = composableLambdaInstance(542380688, false) { composer: Composer,
          changed: Int ->
    if(composer.shouldExecute(changed and 0b11 != 0b10, changed and 0b1)) {
      // The trace key matches the key given to composableLambdaInstance, tying the event to this
      // lambda.
      if(isTraceInProgress()) {
        traceEventStart(542380688, changed, -1, "com.obdario.ui.journey.nonschengen.ComposableSingletons\$NonSchengenScreenKt.lambda\$542380688.<anonymous> (NonSchengenScreen.kt:108)")
      }
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Taken when the changed flags show unchanged inputs and the composer allows skipping.
      composer.skipToGroupEnd()
    }
  }
}
