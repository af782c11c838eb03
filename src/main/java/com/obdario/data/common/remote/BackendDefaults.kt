/*
 * Declares an empty singleton object with no members or state.
 */
package com.obdario.data.common.remote

object BackendDefaults {
}
