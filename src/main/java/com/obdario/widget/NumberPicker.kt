/*
 * Counter with plus and minus buttons that keeps an integer within minValue..maxValue and shows
 * it. It swaps the button icons between enabled and disabled at the bounds. Clicks go through
 * setValue, which ignores out-of-range values, and then notify onValueChangeListener.
 */
package com.obdario.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.NumberPickerBinding

@SuppressLint("ViewConstructor")
class NumberPicker(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val binding = NumberPickerBinding.inflate(LayoutInflater.from(context), this, true)
    var onValueChangeListener: ValueChangeListener? = null

    private var minValue = 0

    /**
     * The setter refreshes the UI only when the new maximum is 1, which disables the plus button;
     * other maximums show on the next setValue.
     */
    var maxValue = 3
        set(value) =
            run {
                field = value
                if (value == 1) {
                    updateUI()
                }
            }

    private var value = 0

    /**
     * Start state: maxValue 3 (not 1, so no refresh), minValue 1, then setValue(1) succeeds and
     * draws 1 with minus disabled and plus enabled.
     */
    init {
        maxValue = 3
        minValue = 1
        setupMinValue()
        setupListeners()
    }

    private fun setupMinValue() {
        setValue(minValue)
    }

    private fun setupListeners() {
        // The listener runs after every click, even when setValue rejected the step, so at a bound
        // it receives the unchanged value.
        binding.buttonIncrement.setOnClickListener {
            setValue(getValue() + 1)
            onValueChangeListener?.onValueChange(getValue())
        }
        binding.buttonDecrement.setOnClickListener {
            setValue(getValue() - 1)
            onValueChangeListener?.onValueChange(getValue())
        }
    }

    private fun updateUI() {
        binding.amountValue.text = value.toString()

        // With a maximum of 1 only the plus icon is updated, and the minus icon keeps its previous
        // state.
        if (maxValue == 1) {
            binding.buttonIncrement.setImageResource(R.drawable.ic_plus_disabled)
            return
        }

        // For the range 1..3, value 2 enables both icons, and value 3 disables plus and enables
        // minus.
        if (value == minValue) {
            binding.buttonDecrement.setImageResource(R.drawable.ic_minus_disabled)
        }
        if (value > minValue) {
            binding.buttonDecrement.setImageResource(R.drawable.ic_minus_enabled)
        }
        if (value == maxValue) {
            binding.buttonIncrement.setImageResource(R.drawable.ic_plus_disabled)
        }
        if (value < maxValue) {
            binding.buttonIncrement.setImageResource(R.drawable.ic_plus_enabled)
        }
    }

    fun getValue() = value

    fun setValue(value: Int) {
        // Values outside the range are dropped without notice, leaving value and the UI unchanged.
        if (value in minValue..maxValue) {
            this.value = value
            updateUI()
        }
    }
}
