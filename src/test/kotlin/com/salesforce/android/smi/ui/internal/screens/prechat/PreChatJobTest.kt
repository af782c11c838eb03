/*
 * Runs a pre-chat view model over one required e-mail field supplied through a fake
 * PreChatRouteShared. Submit must call the submit callback only after validation passes. A
 * malformed address leaves the count at 0, and a valid one brings it to 1.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import android.os.Looper
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreChatJobTest {

    @Test
    fun thePreChatFormSubmitsOnceItsRequiredFieldsAreValid() {
        val email = InternalPreChatField("Email", 1, PreChatLabels("Email"), PreChatFieldType.Email, required = true, maxLength = 80)
        // The conversation stays Loading and status updates are dropped; only the remote
        // configuration with its single form feeds the model.
        val shared = object : PreChatRouteShared {
            override val conversation = MutableStateFlow<Result<Conversation>>(Result.Loading)
            override val remoteConfiguration = MutableStateFlow<Result<RemoteConfiguration>>(
                Result.Success(RemoteConfiguration(forms = listOf(PreChatConfiguration(listOf(email), emptyList())))),
            )
            override fun updatePreChatSubmissionStatus(status: PreChatSubmissionStatus) = Unit
        }
        var submitted = 0
        // The trailing lambda is the submit callback; counting its calls shows whether submit went
        // through.
        val viewModel = PreChatViewModel(shared, PreChatViewMode.ConversationStart, null) { submitted++ }
        // Keeps a collector on visibleFields for the rest of the test; Dispatchers.Unconfined runs
        // it at once on this thread, up to its first suspension.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.visibleFields.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(email), viewModel.visibleFields.value)

        // userInput is set on the same field object the configuration holds, and validate is
        // called before each submit.
        email.userInput = "not an address"
        viewModel.validate()
        viewModel.submit()
        assertEquals(0, submitted)

        // After a well-formed address validates, the same submit call is expected to go through
        // exactly once.
        email.userInput = "traveller@example.com"
        viewModel.validate()
        viewModel.submit()
        assertEquals(1, submitted)
    }
}
