/*
 * Shows a list of customer support options in a RecyclerView, one row each, with an optional
 * title, description, link or call button, and highlight banner. The adapter inflates a binding
 * for each row and passes the holder a lambda that sends clicks on to onCallBtnClick with the
 * row's link type. bind sets the visibility of every view on each call, because a recycled row
 * still holds the previous item's state.
 */
package com.obdario.ui.more.contact_us.customer_support

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdario.databinding.ItemCustomerSupportInfoBinding
import com.obdario.domain.customer_support.model.CustomerSupportLinkType
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.ui.more.contact_us.customer_support.model.CustomerSupportOptionUiModel
import com.obdario.ui.more.contact_us.customer_support.model.ExternalLinkUiModel

/**
 * items is read by position in onBindViewHolder, so its size must match what getItemCount reports.
 */
class CustomerSupportInfoAdapter(
    private val items: List<CustomerSupportOptionUiModel>,
    private val onCallBtnClick: (CustomerSupportLinkType) -> Unit
) : RecyclerView.Adapter<CustomerSupportInfoAdapter.CustomerSupportInfoViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerSupportInfoViewHolder {
        val binding =
            ItemCustomerSupportInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clicks go through onItemClicked, so the holder never holds the adapter's callback
        // directly.
        return CustomerSupportInfoViewHolder(binding) { onItemClicked(it) }
    }

    override fun onBindViewHolder(holder: CustomerSupportInfoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    private fun onItemClicked(type: CustomerSupportLinkType) {
        onCallBtnClick(type)
    }

    class CustomerSupportInfoViewHolder(
        private val binding: ItemCustomerSupportInfoBinding,
        private val onClick: (CustomerSupportLinkType) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomerSupportOptionUiModel) {
            // An empty title hides the view instead of leaving a blank line.
            if (item.title.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.text = item.title
                binding.title.visibility = View.VISIBLE
            }

            // A null description hides the view. Any other value is shown trimmed, so " Hi \n"
            // becomes "Hi"; an empty string still leaves the view visible.
            item.description?.let {
                binding.description.apply {
                    visibility = View.VISIBLE
                    text = it.trim()
                }
            } ?: run {
                binding.description.visibility = View.GONE
            }

            setupExternalLink(item.externalLink)
            setupInfoBox(item.highlightUiModel)
        }

        /**
         * A null model hides both views. Otherwise exactly one becomes visible: the button for a
         * CallLinkType with hasButtonStyle, an underlined link for any other CallLinkType, and a
         * plain link for every other type.
         */
        private fun setupExternalLink(model: ExternalLinkUiModel?) {
            if (model == null) {
                binding.externalLink.visibility = View.GONE
                binding.btnCta.visibility = View.GONE
            } else {
                // Destructuring is positional, so reordering the model's components would swap
                // title, icon and type here.
                val (title, icon, type) = model
                if (type is CustomerSupportLinkType.CallLinkType && type.hasButtonStyle) {
                    binding.externalLink.visibility = View.GONE
                    binding.btnCta.apply {
                        visibility = View.VISIBLE
                        text = title
                        // The listener is set again on every bind, so it always captures the
                        // current row's type.
                        setDebounceClickListener { onClick(type) }
                    }
                    icon.loadTo(binding.btnCta)
                } else if (type is CustomerSupportLinkType.CallLinkType) {
                    binding.btnCta.visibility = View.GONE
                    binding.externalLink.apply {
                        visibility = View.VISIBLE
                        // The underline spans the whole title, so "Call us" gets a span from 0 to
                        // 7, with no span flags.
                        text = SpannableString(title).apply {
                            setSpan(UnderlineSpan(), 0, title.length, 0)
                        }
                        setDebounceClickListener { onClick(type) }
                    }
                    icon.loadTo(binding.externalLink)
                } else {
                    binding.btnCta.visibility = View.GONE
                    binding.externalLink.apply {
                        visibility = View.VISIBLE
                        text = title
                        setDebounceClickListener { onClick(type) }
                    }
                    icon.loadTo(binding.externalLink)
                }
            }
        }

        /**
         * The banner is shown only when a model is present, and it is hidden again on rebind when
         * the model is null.
         */
        private fun setupInfoBox(model: HighlightUiModel?) {
            if (model == null) {
                binding.infoBanner.visibility = View.GONE
            } else {
                binding.infoBanner.visibility = View.VISIBLE
                binding.infoBanner.setUiModel(model)
            }
        }
    }
}
