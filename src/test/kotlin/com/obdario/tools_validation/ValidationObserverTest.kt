/*
 * Drives a ValidationObserver with two rules: a checkbox that must be checked and a radio group
 * that must have a selection. Every Boolean it emits is recorded. The main looper is idled after
 * each change so pending work runs before the next step. The expected list is one initial false,
 * then true once both rules hold, then false. Checking the box alone keeps the result false and
 * adds no entry.
 */
package com.obdario.tools_validation

import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obdario.tools_validation.rules.isChecked
import com.obdario.tools_validation.rules.isValid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValidationObserverTest {

    /**
     * A fake owner fixed at RESUMED, giving the observer an active lifecycle for the whole test.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun enablesOnlyWhileTheBoxIsCheckedAndAPassengerIsChosen() {
        val context = RuntimeEnvironment.getApplication()
        val confirmation = CheckBox(context)
        // The button's id is set by hand so that check(7) below can select it.
        val passengers = RadioGroup(context).apply { addView(RadioButton(context).apply { id = 7 }) }
        val emitted = mutableListOf<Boolean>()

        // Only the constructor's effects matter here; the observer instance itself is not kept.
        ValidationObserver(owner, listOf(confirmation.isValid(), isChecked(passengers)), onEmit = { emitted += it })
        shadowOf(Looper.getMainLooper()).idle()
        confirmation.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        passengers.check(7)
        shadowOf(Looper.getMainLooper()).idle()
        confirmation.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false, true, false), emitted)
    }
}
