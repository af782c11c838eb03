/*
 * Custom AlertDialog that shows the alert_view_base layout on a transparent window. It fills the
 * title, both button labels and an optional message from the constructor arguments.
 */
package com.obdario.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obdario.R

class FinAlertDialog(context: Context, title: String?, positiveText: String?, negativeText: String?, message: String?) : AlertDialog(context) {

    /**
     * The lazy views are first resolved in init, so the layout is inflated once, before setView.
     */
    private val inflater: LayoutInflater by lazy { layoutInflater }
    private val dialogLayout: View by lazy { inflater.inflate(R.layout.alert_view_base, null) }
    /**
     * Public so callers can attach click handlers, since the dialog adds none itself.
     */
    val positiveButton: TextView by lazy { dialogLayout.findViewById<TextView>(R.id.buttonPositive)!! }
    val negativeButton: TextView by lazy { dialogLayout.findViewById<TextView>(R.id.buttonNegative)!! }
    private val alertMessage: TextView by lazy { dialogLayout.findViewById<TextView>(R.id.alertMessage)!! }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setView(dialogLayout)

        dialogLayout.findViewById<TextView>(R.id.alertTitle)!!.text = title
        positiveButton.setText(positiveText)
        negativeButton.setText(negativeText)
        // A null message leaves the message view as the layout defines it.
        message?.let {
            alertMessage.visibility = View.VISIBLE
            alertMessage.text = it
        }
    }

}
