// Part of the start command's host (see StartRunner.kt): stands in for Firebase Cloud Messaging's side on the phone,
// which Google Play services and Google's servers do (the placeholder Firebase project has no backend). The token is
// the one FCM handed the app last (the `token TEXT` step, before it calls the messaging service's onNewToken), and
// none before that (asking for it then fails, as it does offline); the topics subscribed are kept.
package backend

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FirebaseMessaging::class)
class Fcm {
    companion object {
        @Volatile
        var token: String? = null
        val topics: MutableSet<String> = java.util.Collections.synchronizedSet(sortedSetOf())
    }

    @Implementation
    fun getToken(): Task<String> = token?.let { Tasks.forResult(it) } ?: Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    @Implementation
    fun deleteToken(): Task<Void?> {
        token = null
        return Tasks.forResult(null)
    }

    @Implementation
    fun subscribeToTopic(topic: String): Task<Void?> {
        topics += topic
        return Tasks.forResult(null)
    }
}
