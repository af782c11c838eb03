/*
 * Header for a warning bottom sheet that shows a title and, when one is given, a subtitle.
 */
package com.obdario.ui.booking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.obdario.databinding.BottomSheetHeaderWarningBinding

@SuppressLint("ViewConstructor")
class BottomSheetHeaderWarning(
    context: Context, title: String, subtitle: String?
) : LinearLayout(context) {

    val binding = BottomSheetHeaderWarningBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.bottomSheetHeaderTitle.text = title
        if(subtitle != null) {
            binding.bottomSheetHeaderSubtitle.text = subtitle
        } else {
            // A missing subtitle is hidden with GONE, so it takes up no space. An empty string,
            // unlike null, keeps the subtitle view visible.
            binding.bottomSheetHeaderSubtitle.visibility = View.GONE
        }
    }

}
