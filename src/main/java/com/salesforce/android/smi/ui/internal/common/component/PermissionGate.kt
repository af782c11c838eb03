package com.salesforce.android.smi.ui.internal.common.component

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * A permission checking composable that does a few things:
 *  - Checks to see if the permission to get from [permission] is granted
 *  - Launches for permission if [permission] is not null
 *  - Calls [onGranted] if the permission is known to be granted, otherwise calls [onDenied]
 *
 * @param permission String permission to check for.
 * @param onDenied lambda that will be called when the permission is deemed denied.
 * @param onGranted lambda that will be called when the permission is deemed granted.
 * @param content composable content wrapped in the [PermissionGateScope] which has a function used to request permissions.
 */
@Composable
public fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit,
) {
    // A null permission counts as granted, so onGranted runs and no system prompt is launched.
    val context = LocalContext.current
    // Computed once when this enters composition; a later change to permission does not re-run the
    // check.
    val wasGranted = remember {
        mutableStateOf(
            permission == null || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED,
        )
    }

    // The request result arrives asynchronously; it updates wasGranted and calls the matching callback.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        wasGranted.value = isGranted
        if (isGranted) {
            onGranted.invoke()
        } else {
            onDenied.invoke()
        }
    }

    // With a permission, the launch result decides the callback; without one, the stored value
    // does.
    val request = {
        if (permission != null) {
            launcher.launch(permission)
        } else if (wasGranted.value) {
            onGranted.invoke()
        } else {
            onDenied.invoke()
        }
    }

    // A new scope wraps the current request lambda on each recomposition.
    val scope = PermissionGateScope(request)
    content(scope)
}
