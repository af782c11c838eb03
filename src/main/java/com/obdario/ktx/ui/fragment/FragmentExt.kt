package com.obdario.ktx.ui.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty

/**
 * Setting [LiveData] listener that receives a callback when a result is entered in an add [DialogFragment]
 * Result listener is returned as a callback when removed from the stack
 * @param key
 * The [key] of result.
 *
 * @return The [LiveData] livedata
 * @sample getNavigationResultLiveData
 */
fun <T> Fragment.getNavigationResultLiveData(key: String): MutableLiveData<T>? {
    val handle = NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
    return handle?.getLiveData(key)
}

/**
 * Set a result in navigation
 * @param key
 * The [key] of result.
 * @sample setNavigationResult
 */
fun Fragment.setNavigationResult(key: String, result: Any?) {
    lifecycleScope.launch {
        withResumed {
            // The result goes to the previous entry, the screen that opened this one, and is only
            // written once this fragment reaches RESUMED.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                key,
                result,
            )
        }
    }
}

/**
 * Setting [LiveData] listener that receives onChanged callback when a result is entered in an add [DialogFragment]
 * @param key
 * The [key] of result.
 * @param removeResultOnListening Boolean
 *
 * @sample observeNavigationResult
 */
fun <T> Fragment.observeNavigationResult(
    key: String,
    removeResultOnListening: Boolean,
    consumer: (T) -> Boolean,
) {
    val handle = findNavController().currentBackStackEntry?.savedStateHandle

    val liveData = handle?.getLiveData<T>(key)
    handle?.let {
        liveData?.observe(
            viewLifecycleOwner,
        ) { result ->
            val isUsed = consumer(result)
            // The key stays in the handle unless removal is requested and the consumer reports it
            // used, so an unused result is delivered again.
            if (removeResultOnListening && isUsed) {
                it.remove<Any?>(key)
            }
        }
    }
}

/**
 * Shortcut to [OnBackPressedDispatcher] creation and adding callback
 * The callback is added disabled and is bound to the view lifecycle
 * @param backPressedCallback [OnBackPressedCallback] required object of [OnBackPressedCallback] with [OnBackPressedCallback.handleOnBackPressed]
 * @sample initBackPressedListener
 */
fun Fragment.initBackPressedListener(backPressedCallback: OnBackPressedCallback) {
    // Starts disabled, so back presses pass through until the caller enables it; removal follows
    // the view lifecycle.
    backPressedCallback.isEnabled = false
    (requireActivity().onBackPressedDispatcher).addCallback(viewLifecycleOwner, backPressedCallback)
}

/**
 * Simplified collect of [Flow] called in lifecycleScope while at least started
 * @param flow [Flow] required
 * @param flowCollector [FlowCollector] required
 * @sample collectOnStartedState
 */
inline fun Fragment.collectOnStartedState(flow: Flow<Any?>, flowCollector: FlowCollector<Any?>) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts from the beginning of the flow on
        // each return to STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(flowCollector)
        }
    }
}

/**
 * Delegate reading an argument of type [T], falling back to [default] when missing
 * The argument is removed from the arguments after reading if [removeFromArguments] is set
 */
inline fun <reified T : V, V> Fragment.extra(
    default: V,
    key: String,
    removeFromArguments: Boolean,
): ReadOnlyProperty<Fragment, V> = ReadOnlyProperty { thisRef, _ ->
    val bundle = thisRef.arguments
    // A value stored under the key with another type reads as missing: it is neither returned nor
    // removed, and the default is used.
    val extra = bundle?.get(key) as? T
    if (extra != null && removeFromArguments) {
        bundle?.remove(key)
    }

    extra ?: default
}

/**
 * Delegate reading a required argument of type [T]
 * The argument is removed from the arguments after reading if [removeFromArguments] is set
 */
inline fun <reified T : V, V : Any> Fragment.extraNonNull(
    key: String,
    removeFromArguments: Boolean,
): ReadOnlyProperty<Fragment, V> = ReadOnlyProperty { thisRef, _ ->
    val bundle = thisRef.arguments
    // Unlike extra, the cast is unsafe: a value of the wrong type throws ClassCastException here,
    // even when removal is requested.
    val extra = bundle?.get(key) as T?
    if (removeFromArguments && bundle != null) {
        bundle.remove(key)
    }

    // Throws NullPointerException when the key is absent, and on every read after a removing read,
    // since the delegate rereads the arguments each time.
    extra!!
}
