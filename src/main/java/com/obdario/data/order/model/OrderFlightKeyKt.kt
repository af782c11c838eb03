package com.obdario.data.order.model
