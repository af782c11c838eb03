/*
 * Stores and reads local booking records by forwarding each suspend call to BookingLocalDao and
 * returning its result unchanged. All three methods are marked for worker threads. The constructor
 * attaches start and completion hooks to the DAO's loadAll flow.
 */
package com.obdario.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.obdario.db.BookingLocalDao
import com.obdario.model.booking.BookingLocal

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BookingLocalRepository(private val bookingLocalDao: BookingLocalDao) {

    /**
     * The flag begins as false. The init hooks set it to true when the loadAll flow starts and to
     * false when it completes.
     */
    private var _isBookingLocalDataLoading : MutableLiveData<Boolean> = liveData {
        emit(false)
    } as MutableLiveData<Boolean>

    init {
        bookingLocalDao.loadAll()
            .onStart {
                _isBookingLocalDataLoading.value = true
            }
            .onCompletion {
                _isBookingLocalDataLoading.value = false
            }
            .asLiveData()
    }

    @WorkerThread
    suspend fun insert(bookingLocal: BookingLocal) : Long {
        // The Long returned is whatever the DAO's insert gives back.
        return bookingLocalDao.insert(bookingLocal)
    }

    @WorkerThread
    suspend fun find(id: String) : BookingLocal? {
        // The result is null when the DAO has no record for the id.
        return bookingLocalDao.findById(id)
    }

    @WorkerThread
    suspend fun clear() {
        bookingLocalDao.deleteAll()
    }

}
