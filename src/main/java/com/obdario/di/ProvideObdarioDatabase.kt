/*
 * Supplies the ObdarioDatabase obtained through the Context extension getDB, and takes the account
 * and guest DAOs from whichever database instance it is given.
 */
package com.obdario.di

import android.content.Context
import com.obdario.data.account.guest.GuestDao
import com.obdario.data.account.repo.AccountDao
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.util.extensions.getDB

fun providesObdarioDatabase(context: Context): ObdarioDatabase {
    return context.getDB()
}

fun provideAccountDao(obdarioDatabase: ObdarioDatabase): AccountDao {
    return obdarioDatabase.accountDao()
}

fun provideGuestDao(obdarioDatabase: ObdarioDatabase): GuestDao {
    return obdarioDatabase.guestDao()
}
