package com.obdario.ktx.collections
