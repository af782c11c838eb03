package com.salesforce.android.smi.core

/**
 * Log categories, each tagged with a lowercase name for the area of the codebase it covers.
 */
enum class LogCategory(val packageName: String) {
    /**
     * SMI core codebase
     */
    SMI("smi"),

    /**
     * SMI common codebase
     */
    COMMON("common"),

    /**
     * SMI Network codebase
     */
    NETWORK("network"),

    /**
     * Core, common implementations of base classes
     */
    CORE("core"),

    /**
     * UI widget layer
     */
    UI("ui")
}
