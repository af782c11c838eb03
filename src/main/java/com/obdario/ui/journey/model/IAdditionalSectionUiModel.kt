package com.obdario.ui.journey.model

/**
 *  Marker interface for default additional information sections
 */
interface IAdditionalSectionUiModel
