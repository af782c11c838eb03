package com.obdario.ui.account.profile.model
