package com.obdario.data.order.local.entity
