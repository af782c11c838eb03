package com.obdario.model
