/*
 * A compound view that lists recent transactions in four column containers: date, description,
 * award points and tier points, with one label per row in each. update clears every column, reads
 * the stored Transaction records from Realm newest first and adds rows up to the requested count.
 * Each row adds exactly one label to every column, so rows at the same index line up across the
 * columns.
 */
package com.obdario.profileui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.ProfileTransactionListBinding
import com.obdario.model.profile.Transaction
import com.obdario.widget.Font
import com.obdario.widget.Label
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort

class ProfileTransactionList(context: Context, set: AttributeSet) :
        RelativeLayout(context, set) {

    /**
     * Holds the last count passed to update; it stays 0 until update runs.
     */
    var numberOfTransactionsDisplayed: Int = 0
    val binding = ProfileTransactionListBinding.inflate(LayoutInflater.from(context), this)

    @Synchronized
    fun update(numberOfTransactionsDisplayed: Int) {
        // All four columns are cleared together so that their rows stay aligned by index.
        binding.transactionListDate.removeAllViews()
        binding.transactionListDescription.removeAllViews()
        binding.transactionListAwardPoints.removeAllViews()
        binding.transactionListTierPoints.removeAllViews()

        // This count is stored and the loop below adds a row for at most that many stored
        // transactions, newest date first.
        this.numberOfTransactionsDisplayed = numberOfTransactionsDisplayed

        val transactions = Transaction()
                .querySorted("date", Sort.DESCENDING)

        // With 5 requested and 3 stored, minOf gives 3 rows; a count of 0 or less adds no rows.
        for (i in 0 until minOf(numberOfTransactionsDisplayed, transactions.size)) {

            val transaction = transactions[i]
            val dateFmt = android.text.format.DateFormat.getDateFormat(context)
            // A null date gives an empty label, so the row still takes its place in the date
            // column.
            val date = transaction.date?.let { dateFmt.format(it) } ?: ""
            binding.transactionListDate.addView(createLabel(R.color.dimGray, date))
            binding.transactionListDescription.addView(createDescriptionLabel(transaction.descriptionText()))
            // Null point values show as 0 so the points columns keep one label per row.
            binding.transactionListAwardPoints.addView(createPointsLabel(transaction.awardPoints?.toInt() ?: 0))
            binding.transactionListTierPoints.addView(createPointsLabel(transaction.tierPoints?.toInt() ?: 0))

        }
    }

    private fun createDescriptionLabel(text: String): Label {
        val label = createLabel(R.color.dimGray, text)
        label.ellipsize(TextUtils.TruncateAt.END)
        return label
    }

    /**
     * Points are formatted by Util.formatIntegerWithSeparator and aligned to the end of their
     * column.
     */
    private fun createPointsLabel(points: Int): Label {
        val label = createLabel(R.color.nordicBlue,
                Util.formatIntegerWithSeparator(points))
        label.gravity(Gravity.END)
        return label
    }

    private fun createLabel(color: Int, text: String): Label {
        val label = Label(context)
                .color(ContextCompat.getColor(context, color))
                .font(Font.Regular)
                .sp(13f)
                .maxLines(1)
                .singleLine()
                .text(text)
        // The top padding from the row dimension spaces every row, the first included.
        label.setPadding(0, resources.getDimensionPixelOffset(R.dimen.profile_transaction_row_padding), 0, 0)
        return label
    }
}
