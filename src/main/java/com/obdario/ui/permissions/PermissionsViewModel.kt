package com.obdario.ui.permissions

import androidx.lifecycle.ViewModel
import com.obdario.ui.permissions.model.PermissionsLayoutUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * [ViewModel] for [PermissionsAndConsentsActivity]
 *
 * Holds the permissions to show and the layout UI model for the given user type.
 */

class PermissionsViewModel(userType: UserType) : ViewModel() {
    /**
     * Stays unset until setPermissionsLists is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionsToShow: ImmutableList<String>
        private set

    /**
     * The layout model is fixed from the user type at construction and never changes afterwards.
     */
    private val _permissionsLayoutUiModel = MutableStateFlow(PermissionsLayoutUiModel.from(userType))
    val permissionsLayoutUiModel: StateFlow<PermissionsLayoutUiModel> = _permissionsLayoutUiModel

    fun setPermissionsLists(permissions: PersistentList<String>) {
        permissionsToShow = permissions
    }
}
