/*
 * Custom Koin qualifier annotation that separates bindings sharing the same type.
 */
package com.obdario.di

import org.koin.core.annotation.Named

@Named
annotation class DefaultDispatcher
