/*
 * Bottom sheet body that shows the given content string as its warning text, set during
 * construction.
 */
package com.obdario.ui.bookingflow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.obdario.databinding.BottomSheetBodyWarningBinding
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody

@SuppressLint("ViewConstructor")
class BottomSheetBodyWarning(context: Context, content: String) : BottomSheetBody(context) {

    val binding = BottomSheetBodyWarningBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.bottomSheetBodyText.text = content
    }
}
