/*
 * Picks the link for a language: the Finnish url when lang is "fi" and that url is non-empty,
 * otherwise the default url. When withParams is set, it appends origin and destination query
 * parameters.
 */
@file:JvmName("GuideLineKt")

package com.obdario.model.safetravel

fun GuideLine.getUrl(
    lang: String,
    originLocationCode: String?,
    destinationLocationCode: String?,
    withParams: Boolean = false
): String?  =
    if (withParams)
        "${when {
            lang == "fi" && !url?.fi.isNullOrEmpty() -> url?.fi
            else -> url?.default
        }}?originLocationCode=${originLocationCode}&destinationLocationCode=${destinationLocationCode}"
    else
        when {
            // An empty Finnish url counts as missing, so lang "fi" with fi = "" returns
            // url.default.
            lang == "fi" && !url?.fi.isNullOrEmpty() -> url?.fi
            else -> url?.default
        }
