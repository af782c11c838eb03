/*
 * Koin annotation module whose component scan covers this package and its subpackages.
 */
package com.obdario.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
class AppModule
