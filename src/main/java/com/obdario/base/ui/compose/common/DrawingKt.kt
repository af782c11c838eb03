package com.obdario.base.ui.compose.common
