/*
 * Ties the account formatter into the shared screen entity converters.
 */
package com.obdario.data.account.converter

import com.obdario.base.bdui.data.converter.BaseScreenEntityConverters

class AccountScreenEntityConverters
    : BaseScreenEntityConverters(accountScreenConverterJsonFormatter)
