/*
 * Builds the More tab: a fixed list of three menu entries is shown in a RecyclerView, and a tap on
 * an entry is routed by its type to opening the shop page in a browser, to the chat screen, or to
 * the contact-us screen. The view model comes from a factory set up in onCreate and is read
 * lazily, only when the shop entry is tapped, so the factory exists before first use. Each click
 * handler acts only while the fragment is visible. If a chat session is already active, the chat
 * entry shows a dismissible dialog instead of navigating.
 */
package com.obdario.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.MoreMenuFragmentBinding
import com.obdario.domain.auth.AuthService
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.logger.Log
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.more.model.MoreMenuItem
import com.obdario.ui.more.model.MoreMenuItemType
import com.obdario.ui.more.widgets.MoreMenuAdapter
import com.obdario.util.BrowserUtil
import com.salesforce.android.chat.core.ChatCore

/**
 * Main class for the More screen.
 */
class MoreMenuFragment @JvmOverloads constructor() : BaseFragment<MoreMenuFragmentBinding>() {
    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> MoreMenuFragmentBinding
        get() = MoreMenuFragmentBinding::inflate
    /**
     * Created lazily on first access through viewModelFactory, so that lateinit field must already
     * be assigned (done in onCreate) before this property is read.
     */
    private val viewModel: MoreMenuViewModel by viewModels { viewModelFactory }
    private lateinit var viewModelFactory: MoreMenuViewModelFactory
    /**
     * Null before initRecyclerView sets an adapter, or if the RecyclerView holds an adapter of
     * another type; callers must use safe calls.
     */
    private val adapter: MoreMenuAdapter?
        get() = binding.rvMoreMenu.adapter as? MoreMenuAdapter

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.MoreTab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT)
        initRecyclerView()
    }

    override fun onDestroyView() {
        // Detaches the click callback, which calls back into this fragment, from the adapter of
        // the view being torn down.
        adapter?.setOnItemClickListener(null)
        super.onDestroyView()
    }

    private fun createViewModelFactory() {
        viewModelFactory = MoreMenuViewModelFactory(
                requireActivity().application,
                AuthService.getInstance(),
        )
    }

    private fun initRecyclerView() {
        val moreMenuItems = buildMoreMenuItems()
        // Each view creation builds a fresh item list and adapter, and the lambda sends every
        // tapped item to doOnMenuItemClicked.
        binding.rvMoreMenu.adapter = MoreMenuAdapter(moreMenuItems) { doOnMenuItemClicked(it) }
    }

    private fun buildMoreMenuItems(): List<MoreMenuItem> {
        return listOf(
            MoreMenuItem(
                type = MoreMenuItemType.SHOP,
                icon = R.drawable.ic_shopping,
                title = R.string.more_menu_shopping_title,
                desc = R.string.more_menu_shopping_desc_avios
            ),
            MoreMenuItem(
                type = MoreMenuItemType.CHAT,
                icon = R.drawable.ic_chat,
                title = R.string.more_menu_chat_title,
                desc = R.string.more_menu_chat_desc
            ),
            MoreMenuItem(
                type = MoreMenuItemType.SERVICE_DESK,
                icon = R.drawable.ic_customer_service_more,
                title = R.string.more_menu_service_desk_title,
                desc = R.string.more_menu_service_desk_desc,
                false
            )
        )
    }

    /**
     * Visible to tests so they can drive the routing directly; only the item's type decides the
     * action, and its icon and text fields are ignored here.
     */
    @VisibleForTesting
    internal fun doOnMenuItemClicked(item: MoreMenuItem) {
        Log.d("${item.type} clicked")
        when (item.type) {
            MoreMenuItemType.SHOP -> onShopItemClicked()
            MoreMenuItemType.CHAT -> onChatItemClicked()
            MoreMenuItemType.SERVICE_DESK -> onContactUsItemClicked()
        }
    }

    private fun onShopItemClicked() {
        // Taps that arrive while the fragment is not visible are dropped, and the same guard
        // appears in the other click handlers.
        if (isVisible) {
            // shopUrl is computed at tap time, so the address reflects the login state and
            // language at that moment.
            BrowserUtil.openURLInBrowser(
                requireContext(),
                viewModel.shopUrl,
                "",
                null
            )
        }
    }

    private fun onChatItemClicked() {
        if (isVisible) {
            // No second chat is opened while ChatCore reports one as active; the user gets a
            // prompt instead.
            if (!ChatCore.isActive()) {
                findNavController().navigateSafe(MoreMenuFragmentDirections.actionMoreMenuToChatFragment())
            } else {
                showUserIsInActiveChatPrompt()
            }
        }
    }

    private fun onContactUsItemClicked() {
        if (isVisible) {
            findNavController().navigateSafe(MoreMenuFragmentDirections.actionMoreMenuToContactUsFragment())
        }
    }

    private fun showUserIsInActiveChatPrompt() {
        val message = getString(R.string.chat_ongoing_prompt_message)
        val buttonText = getString(R.string.contact_us_ok)

        // The dialog carries only the ongoing-chat message and an OK button, and that button just
        // dismisses it.
        val dialog = FinAlertDialog(requireContext(), null, buttonText, null, message)
        dialog.positiveButton.setDebounceClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
