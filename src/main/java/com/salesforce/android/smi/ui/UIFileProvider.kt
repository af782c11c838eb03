/*
 * Registers the androidx FileProvider under this module's own class, adding no behavior.
 */
package com.salesforce.android.smi.ui

import androidx.core.content.FileProvider

class UIFileProvider : FileProvider()
