/*
 * Two checks on PasswordField. The first types a password, reads it back and taps the show/hide
 * button. It expects the input type to switch to visible-password text and the button to show the
 * hide label. The second attaches a state listener and an eight-character rule, then gains and
 * loses focus on a five-character value. It expects SELECTED, UNSELECTED, then ERROR.
 */
package com.obdario.ui.common.widgets.input

import android.app.Application
import android.text.InputType
import android.view.View
import com.obdario.R
import com.obdario.util.extensions.FieldState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordFieldTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun typedPasswordIsReadBackAndTheButtonTogglesItsVisibility() {
        val field = PasswordField(context)
        field.binding.passwordField.setText("secret")

        assertEquals("secret", field.getPassword())
        assertEquals(View.VISIBLE, field.binding.showHideButton.visibility)

        // The clock is moved forward before the tap, as in the other click tests here, so the tap
        // is not taken as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        field.binding.showHideButton.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.binding.passwordField.inputType)
        assertEquals(context.getString(R.string.login_hide_pwd), field.binding.showHideButton.text)
    }

    @Test
    fun aValueThatFailsValidationPutsTheFieldInErrorWhenFocusLeaves() {
        val field = PasswordField(context).binding.passwordField
        val states = mutableListOf<FieldState>()
        field.selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                states += state
            }
        }
        // "short" has five characters, below the eight this rule needs, so the field's value fails
        // validation.
        field.validationFunction = { it.length >= 8 }
        field.setText("short")

        // The focus listener is called directly, not through a real focus change on the view.
        field.onFocusChangeListener.onFocusChange(field, true)
        field.onFocusChangeListener.onFocusChange(field, false)

        // Losing focus reports UNSELECTED before ERROR, so a listener sees the plain state first
        // and the failed validation after it.
        assertEquals(listOf(FieldState.SELECTED, FieldState.UNSELECTED, FieldState.ERROR), states)
    }
}
