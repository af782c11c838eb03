package com.obdario.ui.booking.webview
