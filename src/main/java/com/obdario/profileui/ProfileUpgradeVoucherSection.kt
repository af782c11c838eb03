/*
 * A horizontal view with a chair icon on the left and a vertical stack of upgrade-voucher labels
 * on the right, filled from ProfileService.profile. update rebuilds the whole layout each time: it
 * detaches all children, clears the label container, re-adds the icon and the container, then adds
 * one label per voucher type with a positive count, or a single no-vouchers label. Labels that
 * have an expiry date colour their text up to the first comma.
 */
package com.obdario.profileui

import android.content.Context
import android.text.Spannable
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdario.R
import com.obdario.Util
import com.obdario.model.profile.Profile
import com.obdario.service.ProfileService
import com.obdario.widget.Font
import com.obdario.widget.Label
import org.joda.time.DateTime

class ProfileUpgradeVoucherSection @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs) {

    /**
     * Created once and reused by every update; removeAllViews must detach it before initUI adds it
     * again, because Android refuses to add a view that still has a parent.
     */
    private val voucherContainer: LinearLayout = LinearLayout(getContext())

    init {
        init()
    }

    private fun init() {
        orientation = LinearLayout.HORIZONTAL
        // Runs during construction, so the section already shows whatever profile is available at
        // that moment.
        update()
    }

    fun update() {
        removeAllViews()
        voucherContainer.removeAllViews()

        initUI()

        val profile = ProfileService.profile
        // If hasVouchers is true but both counts are 0, neither type adds a label and the right
        // side stays empty.
        if (profile != null && profile.hasVouchers()) {
            addVoucherType(Profile.Constants.PLUS_VOUCHER_EUROPE, R.string.profile_vouchers_europe)
            addVoucherType(Profile.Constants.PLUS_VOUCHER_LONG_HAUL, R.string.profile_vouchers_longHaul)
        } else {
            addVoucherLabelSubview(createLabel(R.color.dimGray)
                    .text(R.string.profile_vouchers_noVouchers))
        }
    }

    private fun initUI() {
        // chair icon on the left side
        val iconView = ImageView(getContext()).also {
            it.setImageResource(R.drawable.icon_benefits_chair)
            it.layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
            )
        }
        addView(iconView)

        // vouchers labels on the right side
        voucherContainer.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        ).also {
            // A 16 dp left margin, converted to pixels, separates the labels from the icon.
            val dpToPx = Util.dpToPx(16f)
            it.setMargins(dpToPx, 0, 0, 0)
        }
        voucherContainer.orientation = VERTICAL
        addView(voucherContainer)
    }

    /**
     * Adds a label for the given voucher type if the profile has any vouchers of it.
     */
    private fun addVoucherType(voucherType: String, voucherResourceId: Int) {
        // Reads the profile again instead of taking it as a parameter; a null profile adds
        // nothing.
        val profile = ProfileService.profile
        if (profile != null) {
            val voucherCount = profile.getVoucherCount(voucherType)
            if (voucherCount > 0) {
                val expirationDate = profile.getFirstExpirationDate(voucherType)
                val voucherTypeString = resources.getString(voucherResourceId)
                addVoucherLabelSubview(createVoucherLabel(voucherCount, voucherTypeString, expirationDate))
            }
        }
    }

    private fun addVoucherLabelSubview(view: View) {
        val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        // Each label spans the container width, with a 2 dp bottom margin between stacked labels.
        layoutParams.setMargins(0, 0, 0, Util.dpToPx(2f))
        voucherContainer.addView(view, layoutParams)
    }

    private fun createVoucherLabel(voucherCount: Int, voucherTypeString: String, expirationDate: DateTime?): TextView {
        val textView: TextView

        if (expirationDate != null) {
            val dateFormat = DateFormat.getDateFormat(getContext())
            val formattedDate = dateFormat.format(expirationDate.toDate())
            val voucherInfo = resources.getString(
                    R.string.profile_vouchers_voucherInfo, voucherCount, voucherTypeString, formattedDate)
            // The SPANNABLE buffer type makes textView.text a Spannable, which the cast below
            // relies on.
            textView = createLabel(R.color.dimGray).text(voucherInfo, TextView.BufferType.SPANNABLE)

            // highlight the text up to and including the first comma
            val spannable = textView.text as Spannable
            val index = voucherInfo.indexOf(",")

            val color = resources.getColor(R.color.nordicBlue)
            // The span end is exclusive, so index + 1 includes the comma: a comma at index 9
            // colours characters 0 to 9. With no comma, index is -1 and the end becomes 0.
            spannable.setSpan(ForegroundColorSpan(color), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val voucherInfo = resources.getString(
                    R.string.profile_vouchers_voucherInfo_noExpirationDate, voucherCount, voucherTypeString)
            // Without a date, the whole label uses the highlight colour instead of gray.
            textView = createLabel(R.color.nordicBlue).text(voucherInfo)
        }

        return textView
    }

    /**
     * Labels are capped at two lines and sized 16 sp; color is a colour resource id resolved here.
     */
    private fun createLabel(color: Int): Label {
        return Label(context)
                .color(resources.getColor(color))
                .maxLines(2)
                .sp(16f)
                .font(Font.Regular)
    }
}
