/*
 * A single shared provider that uses only the interface's default dispatchers.
 */
package com.obdario.util

object DefaultDispatcherProvider : DispatcherProvider
