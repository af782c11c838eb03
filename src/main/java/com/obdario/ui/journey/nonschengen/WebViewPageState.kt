/*
 * Three page states: loading, check-in loaded, or error.
 */
package com.obdario.ui.journey.nonschengen

enum class WebViewPageState { LOADING, CHECK_IN_LOADED, ERROR }
