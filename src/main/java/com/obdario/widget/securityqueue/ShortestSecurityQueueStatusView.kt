/*
 * Variant of the status view for the shortest queue: it inflates its own layout and chooses
 * between singular and plural minute messages. The colour indicator follows the same shared
 * thresholds.
 */
package com.obdario.widget.securityqueue

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.backend.securityqueue.SecurityQueueStatus
import com.obdario.databinding.SecurityQueueStatusShortestBinding

@SuppressLint("ViewConstructor")
class ShortestSecurityQueueStatusView(context: Context,
                                      queueStatus: SecurityQueueStatus) : ConstraintLayout(context), ISecurityQueueStatusView {

    /**
     * Inflated with attachToParent true, so the binding root is added to this layout here.
     */
    val binding = SecurityQueueStatusShortestBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Relies on binding already being initialized, since property initializers and init blocks run
     * in declaration order.
     */
    init {
        updateSecurityQueueStatusData(queueStatus)
    }

    override fun updateSecurityQueueStatusData(queueStatus: SecurityQueueStatus) {
        // 0 minutes gives the no-wait text, exactly 1 gives the singular pattern, and every other
        // value, such as 5, gives the plural pattern.
        val waitTimeMsg = when (queueStatus.waitTimeInMinutes) {
            0L -> context.getString(R.string.finavia_security_queue_no_wait)
            1L -> context.getString(R.string.finavia_security_queue_wait_shortest_time_minute_msg_pattern, queueStatus.waitTimeInMinutes)
            else -> context.getString(R.string.finavia_security_queue_wait_shortest_time_minutes_msg_pattern, queueStatus.waitTimeInMinutes)
        }

        binding.run {
            queueNameLabel.text = queueStatus.locationName
            queueWaitTimeLabel.text = waitTimeMsg

            // The indicator is recoloured through setColor only when its background is a
            // GradientDrawable; for 5 minutes that colour is lemon.
            queueStatusImg.background.run {
                if (this is GradientDrawable) {
                    setColor(ContextCompat.getColor(context, securityQueueStatusColor(queueStatus)))
                }
            }
        }
    }
}
