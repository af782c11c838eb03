package com.obdario.ui.checkin.model
