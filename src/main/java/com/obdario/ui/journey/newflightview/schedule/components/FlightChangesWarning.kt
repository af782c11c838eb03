package com.obdario.ui.journey.newflightview.schedule.components
