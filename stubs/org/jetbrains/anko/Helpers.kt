// Stand-in for part of the Anko library (org.jetbrains.anko), which no registry serves: the view,
// context and background-task helpers the app's older screens call.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

fun TextView.setTextResource(resource: Int) = setText(resource)

fun TextView.setTextColorResource(resource: Int) = setTextColor(ContextCompat.getColor(context, resource))

fun View.setBackgroundColorResource(resource: Int) = setBackgroundColor(ContextCompat.getColor(context, resource))

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Anko throws ConcurrentModificationException if the child count changes during iteration; this
 * one does not check.
 */
fun ViewGroup.childrenSequence(): Sequence<View> = (0 until childCount).asSequence().map { getChildAt(it) }

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Context.runOnUiThread(block: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
}

/** What a background task started by [doAsync] runs in; it holds its receiver weakly. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * Anko runs doAsync tasks on a fixed pool of twice the processor count; this cached pool has no
 * bound.
 */
private val backgroundExecutor = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val asyncContext = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> { asyncContext.task() }
}

/** Runs [block] on the main thread unless the receiver is gone; false when it is. */
fun <T> AnkoAsyncContext<T>.uiThread(block: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) block(receiver) else mainHandler.post { block(receiver) }
    return true
}
