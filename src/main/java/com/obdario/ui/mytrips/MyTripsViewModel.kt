package com.obdario.ui.mytrips
