package com.obdario.ktx.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference

/**
 * A lifecycle listener for a drawable.
 */
interface Target {

    /**
     * Callback for drawable request started.
     * @param placeholder start drawable
     */
    fun onStart(placeholder: Drawable?)

    /**
     * Callback for loaded drawable.
     * @param result drawable resource
     */
    fun onSuccess(result: Drawable?)

    /**
     * Callback for an error during loading.
     * @param error drawable resource
     */
    fun onError(error: Drawable?)

    /**
     * Weak reference to hold context resource.
     */
    val context: WeakReference<Context>
}
