/*
 * Joins the airline code and flight number with no separator; from("AB", "123") gives "AB123",
 * which toString returns unchanged.
 */
package com.obdario.domain.order.model

@JvmInline
value class AirlineCodeAndNumber(private val airlineCodeAndNumber: String)  {
    override fun toString(): String {
        return airlineCodeAndNumber
    }

    companion object {
        fun from(airlineCode: String, flightNumber: String): AirlineCodeAndNumber {
            return AirlineCodeAndNumber("$airlineCode$flightNumber")
        }
    }
}
