/*
 * Stateless singleton that hands out a new, empty CompositeDisposable per call.
 */
package com.obdario.journey

import io.reactivex.disposables.CompositeDisposable

internal object DisposeBagFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
