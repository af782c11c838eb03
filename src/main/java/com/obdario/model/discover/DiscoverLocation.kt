/*
 * Models one discover-page location: a display name, image, url, page id, id and a type whose
 * source marks Obdario locations. Equality, hashing and the text form are written by hand over all
 * eight fields, private ones included, so two locations that differ only in videoName or subIds
 * are not equal.
 */
package com.obdario.model.discover

import com.obdario.model.Source
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DiscoverLocation {
    val name: String? = null
    val image: String? = null
    val url: String = ""
    val type: Type? = null
    val pageId: String = ""
    /**
     * Not readable outside the class, but still compared in equals and included in hashCode and
     * toString.
     */
    private val videoName: String? = null

    val id: String = ""
    private val subIds: ArrayList<String>? = null

    /**
     * The serialized value "location" maps to LOCATION, whose source decides whether Obdario
     * offers get attached.
     */
    enum class Type(val source: Source) {
        @SerializedName("location") LOCATION(Source.OBDARIO)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverLocation) return false

        if (name != other.name) return false
        if (image != other.image) return false
        if (url != other.url) return false
        if (type != other.type) return false
        if (pageId != other.pageId) return false
        if (videoName != other.videoName) return false
        if (id != other.id) return false
        if (subIds != other.subIds) return false

        return true
    }

    /**
     * Folds the same eight fields as equals with the factor 31, counting a null field as 0, so
     * equal locations always hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + pageId.hashCode()
        result = 31 * result + (videoName?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (subIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscoverLocation(name=$name, image=$image, url=$url, type=$type, pageId=$pageId, videoName=$videoName, id=$id, subIds=$subIds)"
    }
}
