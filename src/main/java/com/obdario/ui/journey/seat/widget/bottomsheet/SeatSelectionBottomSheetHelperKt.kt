package com.obdario.ui.journey.seat.widget.bottomsheet
