/*
 * Base type for operations that deliver results to a RestHandler.
 */
package com.obdario

abstract class RestOperation<T> {
	abstract fun runOperation(handler: RestHandler<T>)
}
