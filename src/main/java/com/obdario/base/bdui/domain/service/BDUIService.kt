/*
 * Declares no members; BaseBDUIService in this package implements it.
 */
package com.obdario.base.bdui.domain.service

interface BDUIService
