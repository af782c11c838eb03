/*
 * A base activity that passes its context through the language repository before it is attached.
 * Every subclass then resolves resources through the returned context.
 */
package com.obdario.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obdario.data.language.repo.LanguageRepository

open class LocalizedBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageRepository.onAttachBaseContext(base))
    }
}
