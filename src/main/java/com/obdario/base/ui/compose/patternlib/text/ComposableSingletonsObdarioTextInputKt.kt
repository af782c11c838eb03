/*
 * Builds a preview showing pairs of text inputs in three states: enabled, error and disabled.
 * `lambda$-1386346255` places the layout held in `lambda$628511789` inside a Surface. That layout
 * keeps two remembered strings. It passes each string, with a matching remembered setter, to one
 * input in every row. So the three left inputs all show one value, and the three right inputs all
 * show the other.
 */
package com.obdario.base.ui.compose.patternlib.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ObdarioTextInputKt` {
  /**
   * Wraps the row layout in a Surface. It is the only place in this object that uses
   * `lambda$628511789`.
   */
  private val `lambda$-1386346255`: @Composable () -> Unit = {
    Surface(content = `lambda$628511789`)
  }

  // Preview of the inputs in enabled, error and disabled states, two inputs side by side per state.
  private val `lambda$628511789`: @Composable () -> Unit = {
    Row {
      // Each input in a pair gets weight 0.5, so the two inputs split the row width evenly after
      // the 8.dp gap.
      val inputModifier = Modifier.weight(0.5f)
      // Holds the text for the left input of every row. It starts empty, so an edit in one left
      // input also shows in the other two.
      var outOfFocusContentText: String by remember { mutableStateOf("") }
      // Holds the text for the right input of every row. It starts as "Content", so the preview
      // shows an empty input and a filled one side by side.
      var focusContentText: String by remember { mutableStateOf("Content") }
      // Wrapping the setter in remember keeps one callback instance across recompositions, so
      // every input keeps receiving the same onValueChange.
      val onOutOfFocusContentChange: (String) -> Unit = remember {
        { newValue: String -> outOfFocusContentText = newValue }
      }
      val onFocusContentChange: (String) -> Unit = remember {
        { newValue: String -> focusContentText = newValue }
      }
      Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Enabled")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                  PreviewInputDefault(
                      inputModifier,
                      outOfFocusContentText,
                      onValueChange = onOutOfFocusContentChange)
                  PreviewInputDefault(
                      inputModifier,
                      focusContentText,
                      onValueChange = onFocusContentChange)
                }
            Divider()
            Text("Error")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                  // Uses the same state and callback as the enabled row. Only isError and
                  // errorMessage are different.
                  PreviewInputDefault(
                      inputModifier,
                      outOfFocusContentText,
                      isError = true,
                      onValueChange = onOutOfFocusContentChange,
                      errorMessage = "Error message")
                  PreviewInputDefault(
                      inputModifier,
                      focusContentText,
                      isError = true,
                      onValueChange = onFocusContentChange,
                      errorMessage = "Error message")
                }
            Divider()
            Text("Disabled")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                  // Passes the same text and callback as the enabled row. enabled = false is the
                  // only change.
                  PreviewInputDefault(
                      inputModifier,
                      outOfFocusContentText,
                      enabled = false,
                      onValueChange = onOutOfFocusContentChange)
                  PreviewInputDefault(
                      inputModifier,
                      focusContentText,
                      enabled = false,
                      onValueChange = onFocusContentChange)
                }
          }
    }
  }
}
