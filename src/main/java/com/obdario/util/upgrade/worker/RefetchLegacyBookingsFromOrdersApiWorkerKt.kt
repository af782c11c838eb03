package com.obdario.util.upgrade.worker
