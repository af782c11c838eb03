/*
 * Builds the meal section of a bound's offer view from the booking and the current meal offers.
 * For each flight in the bound that has a meal category for its segment, it maps the passengers
 * and works out which menu buttons to show, then passes the resulting itinerary sections to
 * createOfferSection from CategoryMapper. The buttons come from a chain of lookups:
 * getMealOfferStatus reads the order for the flight from OrderService, getMenuState combines that
 * status with the CMS onboard-menu flag, and getMenuButtons turns the resulting state into zero,
 * one or two navigation buttons.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.navigation.NavDirections
import com.obdario.R
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ActionType
import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.newflightview.BoundFragmentDirections
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Factory
import org.koin.core.context.GlobalContext

/**
 * The default cmsService fetches the Application from Koin's global context, so Koin must already
 * be started when this mapper is built without that argument.
 */
@Factory
class MealMapper(
    private val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle,
    private val orderService: OrderService = OrderService.getInstance(),
    private val passengerService: PassengerService = PassengerService.getInstance(),
    private val mealService: MealService = MealService.getInstance(
        preOrderMealService = PreOrderMealService.getInstance(),
        mobileOffersService = MobileOffersService.getInstance()
    ),
    private val cmsService: CmsService = CmsService.getInstance(GlobalContext.get().get<Application>()),
) : CategoryMapper() {
    override val ancillaryCategory = AncillaryCategory.MEAL
    /**
     * Passed to the passenger mapper and also used to decide whether each section shows its
     * segment title.
     */
    val legSpecific = true

    suspend operator fun invoke(bound: Bound, order: Order): OfferSectionUiModel? {
        // Flights whose segment has no meal category in the booking are dropped before the
        // passenger mapper runs. associate keys the map by Flight, so if two flights were equal
        // the later one would replace the earlier.
        val userPassengersPerFlight = bound.flightList
            .mapNotNull { flight ->
                val category = order.myBooking?.getCategoryBySegmentAndType(flight.segmentId, ancillaryCategory)
                category?.let { flight to it }
            }
            .associate { (flight, category) ->
                flight to passengerUiModelMapper.invoke(
                    order,
                    flight,
                    legSpecific,
                    bound,
                    category,
                    ancillaryCategory
                )
            }

        // Each flight is handled in turn, and each lookup suspends before the next flight is
        // processed.
        val sections = userPassengersPerFlight
            .map { (flight, passengers) ->
                val actionButtons = getMenuButtons(flight)
                // A flight keeps a section if it has passengers or at least one button. For
                // example, a flight with no passengers and a NoMenu state gets null buttons, so it
                // yields null and filterNotNull removes it.
                if (passengers.isNotEmpty() || !actionButtons.isNullOrEmpty()) {
                    // Titles appear only for bounds with more than one flight. A two-flight bound
                    // shows a title on each section, while a single-flight bound shows none.
                    ItinerarySectionUiModel.from(
                        segmentTitle = order.segmentEndpoints(flight),
                        showTitle = legSpecific && bound.flightList.size > 1,
                        passengers = passengers,
                        buttons = actionButtons
                    )
                } else {
                    null
                }
            }
            .filterNotNull()

        // The header comes from the first meal category item the booking has for this bound, and
        // the section list may be empty.
        return createOfferSection(
            order.firstMyBookingCategoryItem(bound, ancillaryCategory),
            sections,
            order
        )
    }

    private suspend fun getMenuButtons(flight: Flight): List<ButtonModel>? {
        // Without an offer status there is no menu, so the flight gets no buttons.
        val mealOfferStatus = getMealOfferStatus(flight) ?: return null
        val menuState = getMenuState(flight, mealOfferStatus)

        // PURCHASED opens the purchased-meal screen, while AVAILABLE and NOT_AVAILABLE open the
        // meals screen. Both destinations receive the flight key and menu state.
        val action = when (mealOfferStatus) {
            MealOfferStatus.PURCHASED -> {
                BoundFragmentDirections.actionBoundFragmentToPurchasedMealFragment(
                    flight.flightKey,
                    menuState
                )
            }

            else -> {
                BoundFragmentDirections.actionBoundFragmentToMealsFragment(
                    flight.flightKey,
                    menuState
                )
            }
        }

        // In BothMenus, the add and onboard buttons share the same navigation action, so the
        // destination reads menuState to tell them apart. Only the onboard-only button carries an
        // icon, and NoMenu yields null.
        return when (menuState) {
            MenuState.BothMenus -> mutableListOf(
                createButtonModel(
                    AndroidStringResource(R.string.my_booking_meal_add),
                    action
                ),
                createButtonModel(
                    AndroidStringResource(R.string.my_booking_meal_onboard),
                    action
                )
            )

            MenuState.OnlyPreOrderMenu ->
                mutableListOf(
                    createButtonModel(
                        AndroidStringResource(R.string.my_booking_meal_add),
                        action
                    )
                )

            MenuState.OnlyOnBoardMenu ->
                mutableListOf(
                    createButtonModel(
                        AndroidStringResource(R.string.my_booking_meal_onboard),
                        action,
                        R.drawable.ic_cta_onboard_menu
                    )
                )

            else -> null
        }
    }

    /**
     * Every meal button is built as a large secondary button that navigates in-app, so href and
     * iconUrl stay null.
     */
    private fun createButtonModel(
        label: StringResource,
        navigationAction: NavDirections,
        @DrawableRes
        iconRes: Int? = null
    ): ButtonModel {
        // The action's value is the meal category's API name, the same for every meal button.
        val actionModel = ActionModel(
            type = ActionType.NAVIGATE_TO_SCREEN,
            href = null,
            iconUrl = null,
            value = ancillaryCategory.apiName,
            navDirection = navigationAction
        )

        return ButtonModel(
            action = actionModel,
            kind = ButtonKind.SECONDARY,
            size = ButtonSize.LARGE,
            textResource = label,
            iconRes = iconRes
        )
    }

    private suspend fun getMealOfferStatus(flight: Flight): MealOfferStatus? {
        // Only the first value the flow emits is read, and the order is its second element. A null
        // emission ends the lookup with a null status.
        val order = orderService.getOrderBoundOrderFlow(flight.flightKey).first()
            ?.second
            ?: return null
        // The current app user may not be found among the order's passengers, in which case a null
        // passenger id is passed on.
        val passenger = passengerService.findCurrentAppUserPassengerForOrder(order.id, order.passengers)
        return mealService.getMealOfferStatus(
            offers = order.mobileOffers?.categories ?: emptyList(),
            currentAppUserPassengerId = passenger?.id?.passengerId,
            flight = flight,
            eligibilities = order.eligibilities,
            services = order.services,
        )
    }

    /**
     * AVAILABLE maps to BothMenus or OnlyPreOrderMenu, while NOT_AVAILABLE and PURCHASED map to
     * OnlyOnBoardMenu or NoMenu. In each case the choice depends on whether the CMS enables the
     * onboard menu for this flight.
     */
    private suspend fun getMenuState(flight: Flight, mealOfferStatus: MealOfferStatus): MenuState {
        return when (mealOfferStatus) {
            MealOfferStatus.AVAILABLE -> {
                if (cmsService.isOnboardMenuEnabled(flight)) {
                    MenuState.BothMenus
                } else {
                    MenuState.OnlyPreOrderMenu
                }
            }

            MealOfferStatus.NOT_AVAILABLE,
            MealOfferStatus.PURCHASED -> {
                if (cmsService.isOnboardMenuEnabled(flight)) {
                    MenuState.OnlyOnBoardMenu
                } else {
                    MenuState.NoMenu
                }
            }
        }
    }
}
