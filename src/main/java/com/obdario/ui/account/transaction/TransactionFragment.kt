/*
 * Shows the account transactions screen as Compose content driven by the transaction view model.
 * The screen builder receives the view model as its model, and any action it reports, whatever its
 * two arguments, triggers loading more transactions, while the close button navigates up. The top
 * bar is hidden once the view exists.
 */
package com.obdario.ui.account.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentTransactionBinding
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.common.extensions.hideTopBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionFragment : BaseFragment<FragmentTransactionBinding>() {

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionBinding =
        FragmentTransactionBinding::inflate
    private val transactionViewModel: TransactionViewModel by viewModel()
    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.AccountTransactions = AnalyticConstants.GA4.Screen.AccountTransactions

    /**
     * Returns a ComposeView instead of inflating the view binding declared above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // remember keyed on the fragment keeps the same lambdas across recompositions, so
                // the builder is not handed new callbacks each time.
                AccountDynamicScreenBuilder(
                    model = transactionViewModel,
                    actionTypeCallback = remember(this@TransactionFragment) {
                        { _, _ -> transactionViewModel.loadMoreTransactions() }
                    },
                    onCloseClick = remember(this@TransactionFragment) {
                        {
                            findNavController().navigateUp()
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
    }
}
