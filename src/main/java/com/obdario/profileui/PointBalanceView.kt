/*
 * Shows a profile's award points, tier points, the points still needed for a tier, pending points
 * for recent flights and a paged transaction list. The constructor logs a screen view, fills every
 * view from the ProfileViewModel and then wires the load-more button. A tap switches the button to
 * a spinner and asks the view model for another page. The callback either grows the list by the
 * returned count or restores the button and shows a toast.
 * TransactionHandler.allTransactionsFetched is checked at start and after each successful fetch to
 * put the button in its end state.
 */
package com.obdario.profileui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.Toast
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.backend.profile.TransactionHandler
import com.obdario.databinding.PointBalancePointsInfoLayoutBinding
import com.obdario.databinding.PointBalanceViewBinding
import com.obdario.model.profile.Profile

@SuppressLint("ViewConstructor")
class PointBalanceView(context: Context, val viewModel: ProfileViewModel) : ScrollView(context) {
    val binding: PointBalanceViewBinding = PointBalanceViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Binds the points info views inside the root that was already inflated, instead of inflating
     * a second layout.
     */
    private val pointBalanceInfoLayout = PointBalancePointsInfoLayoutBinding.bind(binding.root)
    /**
     * Incremented after every fetch callback, whether or not the fetch succeeded.
     */
    private var pageNumber = 1


    init {
        GA.screen("Profile point balance screen")
        updateViewContent()
        updateListeners()
    }

    private fun updateViewContent() {
        // The list starts out sized to the default page size.
        binding.transactionListContent.update(Configuration.PROFILE_TRANSACTIONS_DEFAULT_PAGE_SIZE)
        pointBalanceInfoLayout.tvCurrentAwardPointsValue.text = Util.formatIntegerWithSeparator(viewModel.awardPoints)
        pointBalanceInfoLayout.tvCurrentTierPointsValue.text = Util.formatIntegerWithSeparator(viewModel.tierModel.collectedPoints)
        // Maintaining shows the limit for the current tier, gaining shows the limit for the next
        // tier, and LUMO_GAINED shows 0. The when has no else branch, so a new TierStatus constant
        // will not compile until it is handled here.
        val pointRequired = when (viewModel.tierStatus()) {
            ProfileViewModel.TierStatus.MAINTAINING -> viewModel.tierModel.tier.pointsLimitToCurrentTier
            ProfileViewModel.TierStatus.GAINING -> viewModel.tierModel.tier.pointsLimitToNextTier
            ProfileViewModel.TierStatus.LUMO_GAINED -> 0
        }
        pointBalanceInfoLayout.tvRequiredPointsNextTier.text = Util.formatIntegerWithSeparator(pointRequired)
        updateNextTierText()
        populatePendingPointsList()
        checkJuniorTier()
        // If every transaction was fetched earlier, the footer opens in its end state and the
        // load-more button is never offered.
        if (TransactionHandler.allTransactionsFetched) {
            binding.transactionListContent.binding.profileLoadMoreButton.showNoMoreData()
        }
    }

    private fun checkJuniorTier() {
        // This is an exact string match on the tier name, and it hides the whole required-points
        // row.
        if (viewModel.currentTierName == "JUNIOR") pointBalanceInfoLayout.pointsRequiredForNextTierLayout.visibility = GONE
    }

    private fun updateNextTierText() {
        // For LUMO the message is filled with the current tier name; every other tier gets the
        // next tier level.
        if (viewModel.formattedTier == Profile.Tier.LUMO) {
            pointBalanceInfoLayout.tvNextTierText.text = String.format(context.getString(R.string.profile_point_balance_points_required), viewModel.currentTierName)
        } else {
            pointBalanceInfoLayout.tvNextTierText.text = String.format(context.getString(R.string.profile_point_balance_points_required), viewModel.nextTierLevel)
        }
    }

    private fun populatePendingPointsList() {
        val pendingPoints = viewModel.recentFlights
        // Rows are appended without clearing the list first, so this runs only once, from
        // updateViewContent.
        binding.recentFlightsContainer.visibility = if (pendingPoints.isEmpty()) GONE else VISIBLE
        for (flight in pendingPoints) {
            // A flight with no arrival or estimated time is shown with an empty date.
            val date: String = flight.arrival?.estimatedDateTime?.toDate()?.let { android.text.format.DateFormat.getDateFormat(context).format(it) } ?: ""
            binding.recentFlightsList.addView(PendingPointsItem(context, flight, date))
        }
    }


    private fun updateListeners() {
        binding.transactionListContent.binding.profileLoadMoreButton.binding.loadMoreButton.setOnClickListener { loadMoreButtonHandler() }
    }

    private fun loadMoreButtonHandler() {
        binding.transactionListContent.binding.profileLoadMoreButton.showInProgress()
        // The callback receives a success flag and the number of transactions the page returned.
        viewModel.fetchTransactions { status, size ->
            handleFetchResponse(status, size, binding.transactionListContent.binding.profileLoadMoreButton)
            pageNumber += 1
        }
    }

    /**
     * With 10 rows displayed and a successful response of 10, the list is updated to show 20 and
     * the button returns. A successful response of 0 means the end of the data.
     */
    private fun handleFetchResponse(status: Boolean, responseSize: Int, createReferencesButton: ProfileLoadMoreButton) {
        if (status) {
            if (responseSize == 0) {
                setNoMoreTransaction(createReferencesButton)
            } else {
                val displayedTransactions = binding.transactionListContent.getNumberOfTransactionsDisplayed()
                binding.transactionListContent.update(displayedTransactions + responseSize)
                createReferencesButton.showLoadMoreButton()
            }
            // A non-empty page can still be the last one, in which case the button shown just
            // above is replaced by the end state.
            if (TransactionHandler.allTransactionsFetched) setNoMoreTransaction(createReferencesButton)
            scrollToEnd()
        } else {
            // On failure the button is restored so the user can try again, and the displayed count
            // is left unchanged.
            createReferencesButton.showLoadMoreButton()
            Toast.makeText(context, R.string.profile_transactions_loading_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setNoMoreTransaction(createReferencesButton: ProfileLoadMoreButton) {
        GA.analyticsEvent("ProfileView-Transactions", "LoadMore", "TheEnd")
        createReferencesButton.showNoMoreData()
    }

    private fun scrollToEnd() {
        // The button's bottom is read when the delayed block runs, 100 ms after posting rather
        // than at posting time. scrollY is then animated to it over 800 ms.
        Util.runInMainThreadDelayed({ ObjectAnimator.ofInt(this, "scrollY", binding.transactionListContent.binding.profileLoadMoreButton.bottom).setDuration(800).start() }, 100)
    }

}
