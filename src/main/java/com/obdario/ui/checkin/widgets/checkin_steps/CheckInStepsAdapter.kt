/*
 * Renders the list of check-in steps in a RecyclerView, one row per step, with its number, title,
 * subtitle, icon and action button. ListAdapter diffs each submitted list with
 * CheckInStepDiffCallback, so only changed rows are rebound. Inside `bind`, the
 * completed-or-pending state and the enabled-or-disabled state are set independently. Clicks on an
 * enabled row, or on its button, pass the bound step to the callback supplied by the caller.
 */
package com.obdario.ui.checkin.widgets.checkin_steps

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.databinding.CheckInStepItemBinding
import com.obdario.ui.checkin.model.CheckInStep
import com.obdario.ui.common.widgets.setDebounceClickListener

class CheckInStepsAdapter(
    private val onActionButtonClick: (CheckInStep) -> Unit
) : ListAdapter<CheckInStep, CheckInStepsAdapter.ViewHolder>(CheckInStepDiffCallback()) {

    inner class ViewHolder(private val binding: CheckInStepItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(step: CheckInStep) {
            binding.root.context?.let { context ->
                binding.run {
                    stepTitle.text = step.title.getMessage(context)
                    // The shown number is one-based: position 0 shows "1". It is read at bind
                    // time, so a row is only renumbered when it is rebound.
                    stepIndex.text = "${bindingAdapterPosition + 1}"
                    stepSubtitle.text = step.subtitle.getMessage(context)

                    // Each branch sets the visibility of both the index and the icon, because
                    // recycled rows keep the state of whichever step they showed before.
                    if (step.isCompleted) {
                        // For a completed step, this replaces the plain subtitle set just above.
                        stepSubtitle.text = step.completedSubtitle.getMessage(context)
                        stepIndex.visibility = View.INVISIBLE
                        stepIcon.visibility = View.VISIBLE
                        // When completeButtonText is null, the button text is set to null and so
                        // shows empty.
                        actionButton.text = step.completeButtonText?.getMessage(context)
                        // Zeros remove every compound drawable, leaving a completed step's button
                        // with text only.
                        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        stepIndex.visibility = View.VISIBLE
                        stepIcon.visibility = View.INVISIBLE
                        actionButton.setText(R.string.btn_check_in_step_start)
                    }

                    if (step.isEnabled) {
                        fadeOverlay.visibility = View.GONE
                        itemView.isEnabled = true
                        itemView.isClickable = true
                        actionButton.isEnabled = true
                        // The button and the whole row trigger the same callback, each through a
                        // debounced listener.
                        actionButton.setDebounceClickListener {
                            onActionButtonClick(step)
                        }
                        itemView.setDebounceClickListener {
                            onActionButtonClick(step)
                        }
                    } else {
                        // A disabled step shows the fade overlay, and the row and button are
                        // marked disabled and non-clickable.
                        fadeOverlay.visibility = View.VISIBLE
                        itemView.isEnabled = false
                        itemView.isClickable = false
                        actionButton.isEnabled = false
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // `attachToParent` is false because RecyclerView attaches item views itself.
        val binding = CheckInStepItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}
