/*
 * An empty class that carries no state and defines no methods.
 */
package com.obdario.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SSOParameters
