package com.obdario.backend

/** Tags a Fuel request with the key of the RUM resource that was started for it. */
class DataDogHolder(val requestId: String)
