package com.obdario.base.ui.compose.stylelib
