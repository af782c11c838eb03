/*
 * Shows a Compose screen that walks the user through permissions and consents, using the
 * permission names and user type passed in as launch extras. The companion launcher writes those
 * extras. onCreate then builds both ViewModel factories, hands the permission names to
 * PermissionsViewModel, sets the content and starts watching ConsentsViewModel. PermissionsNavHost
 * gets both ViewModels and a navigation controller that is remembered across recompositions. The
 * activity closes itself once the consents flow signals that the view should be left.
 */
package com.obdario.ui.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.activity.BaseActivity
import com.obdario.base.ui.compose.patternlib.appbar.TopBar
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.ui.common.extensions.extraNonNull
import com.obdario.ui.permissions.layout.PermissionsNavHost
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PermissionsAndConsentsActivity : BaseActivity() {

    /**
     * These are assigned in onCreate because userType only comes from the intent. The viewModels
     * delegates below read them on first access, which must come after createViewModelFactories,
     * or the lateinit read throws.
     */
    private lateinit var permissionsViewModelFactory: PermissionsViewModelFactory
    private lateinit var consentsViewModelFactory: ConsentsViewModelFactory

    private val permissionsViewModel: PermissionsViewModel by viewModels {
        permissionsViewModelFactory
    }

    private val consentsViewModel: ConsentsViewModel by viewModels {
        consentsViewModelFactory
    }

    /**
     * These keys must match the ones written by launchPermissionsActivity.
     */
    private val permissions: Array<String> by extraNonNull("extras_permission_names_list")
    private val userType: UserType by extraNonNull("extras_user_type")

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageRepository.onAttachBaseContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactories()
        // The ViewModel can outlive a configuration change, so this reassigns the same list on
        // each onCreate. It has to run before anything reads the lateinit permissionsToShow.
        permissionsViewModel.setPermissionsLists(permissions.toList().toPersistentList())
        createLayout()
        observeLeaveViewFlow()
    }

    private fun createViewModelFactories() {
        permissionsViewModelFactory = PermissionsViewModelFactory(userType)
        consentsViewModelFactory = ConsentsViewModelFactory()
    }

    private fun createLayout() {
        setContent {
            ObdarioThemeV2 {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopBar(false)
                    val navController = rememberNavController()
                    PermissionsNavHost(
                        consentsViewModel = consentsViewModel,
                        permissionsViewModel = permissionsViewModel,
                        navController = navController
                    )
                }
            }
        }
    }

    /**
     * onEach sits upstream of flowWithLifecycle, so emitted values are only handled while the
     * activity is at least STARTED. Each one is consumed, and a true payload finishes the
     * activity.
     */
    private fun observeLeaveViewFlow() {
        consentsViewModel.leaveViewFlow
            .onEach { it.consume { leaveView -> if (leaveView) finish() } }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen? = null

    companion object {
        fun launchPermissionsActivity(
            permissions: List<String>,
            userType: UserType,
            context: Context
        ) {
            Intent(context, PermissionsAndConsentsActivity::class.java)
                .apply {
                    // NEW_TASK lets callers start this from a non-activity Context. The list
                    // becomes an array because the activity reads the extra back as Array<String>.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("extras_permission_names_list", permissions.toTypedArray())
                    putExtra("extras_user_type", userType)
                }
                .also { context.startActivity(it) }
        }
    }
}
