/*
 * Custom Koin qualifier annotation that tells apart same-typed bindings, like its siblings.
 */
package com.obdario.di

import org.koin.core.annotation.Named

@Named
annotation class IoDispatcher
