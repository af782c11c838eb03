package com.obdario.ktx.ui.views
