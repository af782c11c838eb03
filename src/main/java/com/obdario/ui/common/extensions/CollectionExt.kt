package com.obdario.ui.common.extensions
