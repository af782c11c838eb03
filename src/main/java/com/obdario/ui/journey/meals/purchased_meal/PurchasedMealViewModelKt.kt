package com.obdario.ui.journey.meals.purchased_meal
