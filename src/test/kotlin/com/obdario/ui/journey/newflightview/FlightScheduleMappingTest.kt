/*
 * Builds a bound and its order by hand, runs them through the full FlightScheduleUiModelMapper
 * chain and checks the schedule rows it yields: an origin, each flight, what lies between flights,
 * and the destination. City and airport names come from the order's locations map. Airport
 * coordinates come from the app's own airport data through AirportsService on the Robolectric
 * context. The last test exercises the booking tab's passenger filter on its own.
 */
package com.obdario.ui.journey.newflightview

import com.obdario.data.airports.AirportsLocal
import com.obdario.data.airports.AirportsRepository
import com.obdario.data.airports.AirportsService
import com.obdario.data.order.model.ObdarioServiceCatalogEligibility
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibilities
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibility
import com.obdario.data.order.model.ObdarioOtherInformation
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.Location
import com.obdario.data.order.model.shared.LocationType
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.OrderId
import com.obdario.ui.journey.newflightview.mybound.components.included.FilterItemId
import com.obdario.ui.journey.newflightview.mybound.components.included.FilterState
import com.obdario.ui.journey.newflightview.schedule.mappers.ChangeAirportsUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.CheckInUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.DisruptionUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightDestinationUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightInfoUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightOriginUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightScheduleUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightTransferUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import java.time.Instant
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bound view's flight schedule tab, as its view model maps an order's bound, and its booking tab's filter. */
@RunWith(RobolectricTestRunner::class)
class FlightScheduleMappingTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is a real airport repository over the app's local data; ChangeAirportsUiModelMapper
     * uses it for directions between airports.
     */
    private val airportsService = AirportsService(AirportsRepository(context, AirportsLocal(context)))
    private val mapper = FlightScheduleUiModelMapper(
        DisruptionUiModelMapper(),
        FlightUiModelMapper(
            FlightOriginUiModelMapper(),
            FlightInfoUiModelMapper(),
            FlightTransferUiModelMapper(),
            ChangeAirportsUiModelMapper(airportsService),
            FlightDestinationUiModelMapper(),
        ),
        CheckInUiModelMapper(),
    )
    /**
     * Set three days ahead of the current clock, so every flight lies in the future whenever the
     * test runs. Only the gaps between flights are asserted.
     */
    private val start = OffsetDateTime.now().plusDays(3)

    /**
     * Departs hoursFromStart after start and lands one hour later. Segment "2" gets key ABC123#2
     * and flight number AY102.
     */
    private fun flight(segment: String, from: String, to: String, hoursFromStart: Long) = Flight(
        segmentId = SegmentId(segment),
        flightKey = OrderFlightKey("ABC123#$segment"),
        orderBoundId = "B1",
        departure = ObdarioTravelEndpoint(start.plusHours(hoursFromStart), from),
        arrival = ObdarioTravelEndpoint(start.plusHours(hoursFromStart + 1), to),
        duration = ObdarioDuration(0, 1, 0, 3_600_000, 60),
        flightNumber = AirlineCodeAndNumber("AY10$segment"),
    )

    /**
     * Returns a pair of code and Location for the order's map. The airport name is the city plus "
     * airport", e.g. Stockholm airport.
     */
    private fun airport(code: String, city: String) =
        code to Location(cityCode = code, cityName = city, countryCode = "FI", name = "$city airport", type = LocationType.AIRPORT)

    private fun schedule(vararg flights: Flight): List<FlightUiModel> {
        // The bound runs from the first flight's departure to the last flight's arrival, and two
        // flights give one stop.
        val bound = Bound(
            arrival = flights.last().arrival,
            departure = flights.first().departure,
            duration = ObdarioDuration(0, 4, 0, 0, 0),
            flights = flights.size,
            id = "B1",
            itinerary = flights.toList(),
            operatingAirlineCodes = emptyList(),
            stops = flights.size - 1,
            uniqueAirlineNames = emptyList(),
        )
        // Every travel requirement is marked as not required.
        val notRequired = ObdarioTravelRequirementsEligibility(required = false)
        val order = Order(
            id = OrderId("ABC123"),
            bounds = listOf(bound),
            eligibilities = ObdarioEligibilities(
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                ObdarioServiceCatalogEligibility(id = "catalog", isAllowedToUse = true),
                emptyList(),
                ObdarioTravelRequirementsEligibilities(notRequired, notRequired, notRequired, notRequired, notRequired),
                emptyList(),
            ),
            locations = mapOf(airport("HEL", "Helsinki"), airport("ARN", "Stockholm"), airport("CPH", "Copenhagen"), airport("LHR", "London")),
            otherInformation = ObdarioOtherInformation(),
            passengers = emptyList(),
            updatedAt = Instant.now(),
        )
        // Mapper inputs other than the bound and the order are left null or empty; the last one is
        // a plain URL string.
        val model = mapper(bound, order, null, emptyMap(), null, null, null, "https://example.org/manage")
        // Every schedule test also requires that the bound is not mapped as canceled.
        assertFalse(model.isCanceled)
        return model.flightUiModel
    }

    @Test
    fun aConnectingBoundListsOriginFlightsTransferAndDestinationInOrder() {
        // The first flight lands at ARN at +1 h and the second leaves ARN at +3 h, so the
        // connection stays at one airport.
        val items = schedule(flight("1", "HEL", "ARN", 0), flight("2", "ARN", "LHR", 3))

        assertEquals(
            listOf(FlightUiModel.Origin::class, FlightUiModel.FlightInfo::class, FlightUiModel.Transfer::class,
                FlightUiModel.FlightInfo::class, FlightUiModel.Destination::class),
            items.map { it::class },
        )
        // Cities come from the order's locations: HEL maps to Helsinki and ARN to Stockholm.
        val first = items[1] as FlightUiModel.FlightInfo
        assertEquals("Helsinki" to "Stockholm", first.originCity to first.destinationCity)
        // A same-airport connection is a Transfer that names the arrival airport.
        assertEquals("Stockholm airport", (items[2] as FlightUiModel.Transfer).airportName)
        assertEquals("London", (items[4] as FlightUiModel.Destination).arrivalCity)
    }

    @Test
    fun changingAirportsGetsDirectionsBetweenThemAndASecondOrigin() {
        // Lands at ARN at +1 h, then leaves from CPH at +4 h, so the connection changes airports.
        val items = schedule(flight("1", "HEL", "ARN", 0), flight("2", "CPH", "LHR", 4))

        // Index 2 is a ChangeAirports instead of a Transfer, and a second Origin for CPH follows
        // it.
        val change = items[2] as FlightUiModel.ChangeAirports
        assertTrue(items[3] is FlightUiModel.Origin)
        // From the arrival airport to the next departure airport, as the airport database places them.
        assertEquals(59.6498, change.airportDirections!!.from!!.latitude, 1e-4)
        assertEquals(55.618, change.airportDirections!!.to.latitude, 1e-4)
        // Transfer time runs from the ARN arrival at +1 h to the CPH departure at +4 h, which is 3
        // hours.
        assertEquals(3L, change.transferTime!!.toHours())
    }

    @Test
    fun includedInBookingFilterSelectsOnePassengerOrAll() {
        val all = FilterItemId("All passengers")
        // A state built from the all-passengers id starts with everyone selected.
        val state = FilterState.from(all)
        assertTrue(state.isSelectedAll())

        // Toggling one passenger from the all state gives a state that is no longer select-all.
        val ann = state.toggleSelection(FilterItemId("p1"))
        assertFalse(ann.isSelectedAll())
        // Toggling the same passenger again still leaves just p1 selected, so the selection does
        // not go empty.
        assertEquals(setOf(FilterItemId("p1")), ann.toggleSelection(FilterItemId("p1")).selected)
        // Toggling the all item from a single-passenger state returns to select-all.
        assertTrue(ann.toggleSelection(all).isSelectedAll())
    }
}
