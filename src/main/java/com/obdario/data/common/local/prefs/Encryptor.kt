/*
 * Lets callers encrypt and decrypt without depending on an implementation such as CryptoManager.
 */
package com.obdario.data.common.local.prefs

/**
 * Turns stored secrets into text that only this app can read back.
 */
interface Encryptor {
    fun encrypt(plainText: String): String

    /** Null when the text cannot be decrypted. */
    fun decrypt(encryptedText: String): String?
}
