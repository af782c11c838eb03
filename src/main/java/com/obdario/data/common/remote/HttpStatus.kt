/*
 * Declares an empty singleton object with no members in this package.
 */
package com.obdario.data.common.remote

object HttpStatus
