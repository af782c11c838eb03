/*
 * Turns the checked state of views into rule flows for ValidationObserver.
 */
package com.obdario.tools_validation.rules

import android.widget.CompoundButton
import android.widget.RadioGroup
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds while the box is checked.
 */
fun CompoundButton.isValid(): Flow<Boolean> = callbackFlow {
    // The current state is sent first, so the rule has a value before any change.
    trySend(isChecked)
    setOnCheckedChangeListener { _, checked -> trySend(checked) }
    // Clearing the listener when collection stops detaches the view. Each flow replaces any other
    // checked listener on the view.
    awaitClose { setOnCheckedChangeListener(null) }
}

/**
 * Holds once one of the group's buttons is checked.
 */
fun isChecked(radioGroup: RadioGroup): Flow<Boolean> = callbackFlow {
    // -1 means no button is checked.
    trySend(radioGroup.checkedRadioButtonId != -1)
    radioGroup.setOnCheckedChangeListener { _, checkedId -> trySend(checkedId != -1) }
    awaitClose { radioGroup.setOnCheckedChangeListener(null) }
}
