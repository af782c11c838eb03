/*
 * Declares two getters that each return a list of checkout URL strings.
 */
package com.obdario.service

interface RemoteConfServiceInterface {

    fun getCheckoutBlackListedUrls(): List<String>

    fun getCheckoutWhiteListUrls(): List<String>
}
