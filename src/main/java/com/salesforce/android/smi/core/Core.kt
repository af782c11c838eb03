/*
 * Empty interface whose bare companion object gives a receiver for companion extensions.
 */
package com.salesforce.android.smi.core

interface Core {

    companion object
}
