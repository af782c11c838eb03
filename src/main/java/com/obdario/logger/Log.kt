/*
 * Sets up the orhanobut Logger library with a pretty-format Android adapter under a tag the caller
 * picks. The v, d, w, e and i overloads mirror Android log levels, but their bodies write nothing.
 */
package com.obdario.logger

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import java.util.Arrays

/** Customized logging.
 * Only [init] installs an adapter; the log calls themselves output nothing.
 */
object Log {

    fun init(tag: String) {
        // The tag set here labels the lines this adapter prints.
        val formatStrategy =
            PrettyFormatStrategy.newBuilder()
                .tag(tag)
                .build()
        // Adapters pile up: each init call adds one more, and Logger passes each message to every
        // adapter added.
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    fun v(text: String) {
    }

    fun d(msg: String, vararg args: Any) {
        Arrays.copyOf(args, args.size)
    }


    fun d(msg: String) {
    }

    fun w(msg: String, vararg args: Any) {
        Arrays.copyOf(args, args.size)
    }

    fun w(msg: String) {
    }


    fun e(msg: String) {
    }

    fun e(msg: String, tr: Throwable) {
    }

    fun i(msg: String) {
    }
}
