package com.obdario.domain.pushnotifications
