/*
 * Shows one security queue's location name, wait-time text and colour-coded status indicator in an
 * inflated layout. It is filled from the status passed to the constructor and can be refreshed
 * later through updateSecurityQueueStatusData.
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
import com.obdario.databinding.SecurityQueueStatusBinding

@SuppressLint("ViewConstructor")
class SecurityQueueStatusView(context: Context,
                              queueStatus: SecurityQueueStatus) : ConstraintLayout(context), ISecurityQueueStatusView {

    /**
     * Inflated with attachToParent true, so the binding root is added to this layout here.
     */
    val binding = SecurityQueueStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after the binding initializer above, so the views exist when the first status is
     * applied.
     */
    init {
        updateSecurityQueueStatusData(queueStatus)
    }

    override fun updateSecurityQueueStatusData(queueStatus: SecurityQueueStatus) {
        binding.run {
            queueNameLabel.text = queueStatus.locationName
            // A wait of exactly 0 shows the no-wait text; any other value is formatted into the
            // minutes pattern.
            queueWaitTimeLabel.text = if(queueStatus.waitTimeInMinutes == 0L) {
                context.getString(R.string.finavia_security_queue_no_wait)
            } else {
                context.getString(R.string.finavia_security_queue_wait_time_minute_msg_pattern, queueStatus.waitTimeInMinutes)
            }
            // Only a GradientDrawable background is tinted; any other background is left
            // unchanged.
            queueStatusImg.background.run {
                if (this is GradientDrawable) {
                    setColor(ContextCompat.getColor(context, securityQueueStatusColor(queueStatus)))
                }
            }
        }
    }
}
