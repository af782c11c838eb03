package com.obdario.base.bdui.domain.model

/**
 * One item inside a section of a backend-driven screen; each kind of item is a subclass.
 */
abstract class ItemModel
