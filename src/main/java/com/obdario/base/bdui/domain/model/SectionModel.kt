package com.obdario.base.bdui.domain.model

/**
 * A section of a backend-driven screen; each kind of section is a subclass.
 */
abstract class SectionModel
