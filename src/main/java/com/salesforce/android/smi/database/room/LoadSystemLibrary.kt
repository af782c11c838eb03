/*
 * Loads SQLCipher's native code, which DatabaseSingleton needs before creating any database.
 */
package com.salesforce.android.smi.database.room

import android.annotation.SuppressLint

internal object LoadSystemLibrary {

    /**
     * Loads the SQLCipher native library.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    fun sqlCipher() {
        // A missing library raises UnsatisfiedLinkError, an Error rather than an Exception.
        System.loadLibrary("sqlcipher")
    }
}
