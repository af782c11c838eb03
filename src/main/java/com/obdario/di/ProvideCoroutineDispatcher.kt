/*
 * Top-level providers that return the shared Dispatchers.IO, Dispatchers.Default and
 * Dispatchers.Main coroutine dispatchers for injection.
 */
package com.obdario.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
