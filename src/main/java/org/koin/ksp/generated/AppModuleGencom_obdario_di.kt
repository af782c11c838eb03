/*
 * Declares how the app's services, repositories, remotes, mappers, ViewModels and platform objects
 * are built, and which of them share one instance, for the Koin container. The single definitions
 * (DataStores, Encryptor, database, dispatchers, HTTP clients and services such as AccountService
 * and LoginStateHandler) are created once per container on first lookup. The factory definitions
 * build a new object on every lookup, and the viewModel definitions build ViewModels for Android
 * owners. Lookups go by type plus an optional string qualifier, so declaration order does not
 * matter, but each qualifier string must match exactly at the declaration and at every get.
 * Context and Application must already be registered in the container before any definition that
 * reads them is resolved.
 */
package org.koin.ksp.generated

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.obdario.base.bdui.data.mapper.BaseBDUIMapper
import com.obdario.base.bdui.ui.mapper.BasePresentationBDUIMapper
import com.obdario.base.bdui.util.ITierAppearanceManager
import com.obdario.data.account.guest.GuestDao
import com.obdario.data.account.guest.GuestRemote
import com.obdario.data.account.guest.GuestRepository
import com.obdario.data.account.mapper.AccountBDUIMapper
import com.obdario.data.account.repo.AccountDao
import com.obdario.data.account.repo.AccountRemote
import com.obdario.data.account.repo.AccountRepository
import com.obdario.data.account.repo.JoinFPlusRemote
import com.obdario.data.account.transaction.repo.TransactionsRemote
import com.obdario.data.account.transaction.repo.TransactionsRepository
import com.obdario.data.airports.AirportsLocal
import com.obdario.data.airports.AirportsRepository
import com.obdario.data.airports.AirportsService
import com.obdario.data.auth.PKCEGenerator
import com.obdario.data.auth.repo.AuthLocal
import com.obdario.data.auth.repo.AuthRemote
import com.obdario.data.auth.repo.AuthRepository
import com.obdario.data.checkout.repo.CheckoutRemote
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.data.common.local.prefs.Encryptor
import com.obdario.data.consents.ConsentsLocal
import com.obdario.data.consents.ConsentsRemote
import com.obdario.data.consents.ConsentsRepository
import com.obdario.data.landing_screen.model.LandingScreenStorageData
import com.obdario.data.landing_screen.repo.LandingScreenLoader
import com.obdario.data.landing_screen.repo.LandingScreenRemote
import com.obdario.data.network.provideConsentsHttpClient
import com.obdario.data.network.provideMobileAppBackendNoRedirectHttpClient
import com.obdario.data.network.provideMobileAppCasHttpClient
import com.obdario.data.network.provideMobileAppHttpClient
import com.obdario.data.network.provideMobileAppPublicHttpClient
import com.obdario.data.network.TokenRefreshHandler
import com.obdario.data.orderpreview.remote.OrderPreviewRemote
import com.obdario.di.AppModule
import com.obdario.di.provideDefaultDispatcher
import com.obdario.di.provideIoDispatcher
import com.obdario.di.provideMainDispatcher
import com.obdario.di.provideLandingScreenDataStore
import com.obdario.di.provideEncryptor
import com.obdario.di.provideDataStore
import com.obdario.di.providesObdarioDatabase
import com.obdario.di.provideAccountDao
import com.obdario.di.provideGuestDao
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.deeplinks.DeepLinkHandler
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.login.LoginEventHandler
import com.obdario.domain.login.LoginStateHandler
import com.obdario.pushnotification.FlightService
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.ui.account.AccountViewModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.ui.account.benefits.BenefitsViewModel
import com.obdario.ui.account.contactus.ContactUsViewModel
import com.obdario.ui.account.fpluscard.FPlusCardViewModel
import com.obdario.ui.account.guest.GuestViewModel
import com.obdario.ui.account.profile.model.EditInformationViewModel
import com.obdario.ui.account.profile.model.ProfileViewModel
import com.obdario.ui.account.settings.SettingsViewModel
import com.obdario.ui.account.transaction.TransactionViewModel
import com.obdario.ui.journey.newflightview.extras.mappers.TravelExtrasUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.ManageBookingUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.MyBookingUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.OfferOrAllowanceUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.OffersAndAllowancesUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.OtherBoundsUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.BaggageMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.CabinBaggageMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.LoungeMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.MealMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.PriorityMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.SeatMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.SportMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.TravelClassMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.WifiMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.ChangeAirportsUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.CheckInUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.DisruptionUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightDestinationUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightInfoUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightOriginUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightScheduleUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightTransferUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightUiModelMapper
import com.obdario.ui.journey.newflightview.topbar.BoundTopBarUiModelMapper
import com.obdario.ui.login.LoginActivityViewModel
import com.obdario.ui.login.fplus.JoinFPlusViewModel
import com.obdario.ui.more.livechat.SmiRepository
import com.obdario.ui.more.livechat.SmiService
import com.obdario.ui.more.livechat.data.local.SmiLocal
import com.obdario.ui.more.livechat.data.remote.SmiRemote
import com.obdario.ui.mytrips.MyTripsViewModel
import com.obdario.util.TierAppearanceManager

import io.ktor.client.HttpClient

import java.io.Closeable

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The getter has no backing field, so every read of AppModule.module calls
 * getCom_obdario_di_AppModule() again. Each call runs module { } anew, so two reads give two
 * distinct Module objects holding the same definitions.
 */
public val AppModule.module: Module get() = getCom_obdario_di_AppModule()

/**
 * Each definition lambda runs only at resolution time, once for a single and on every lookup for a
 * factory. That is why a definition can name a type declared further down, as SmiService does with
 * SmiRepository. A missing type or a mistyped qualifier shows up only at that lookup, as a Koin
 * NoDefinitionFoundException.
 */
public fun getCom_obdario_di_AppModule(): Module = module {
	single<com.obdario.service.GA4EcommerceTrackingService> { GA4EcommerceTrackingService() }
	// Because SmiService is a single, the SmiRepository factory, with its SmiRemote and SmiLocal,
	// runs only once for it, and those objects live as long as this SmiService. LoginEventHandler
	// and ContactUsViewModel both receive this same instance.
	single<com.obdario.ui.more.livechat.SmiService> { SmiService(repository = get<SmiRepository>()) }
	// The first lookup of AuthService pulls in a chain: AuthRepository, then AuthRemote, then the
	// MobileAppBackendHttpClient single, then LoginEventHandler, then SmiService and
	// SmiRepository. It also pulls in LoginStateHandler, the Preferences DataStore, the Encryptor
	// and the database. None of these ask for AuthService back, so the chain ends. PKCEGenerator
	// is a factory, so this single keeps the one built for it.
	single<com.obdario.domain.auth.AuthService> { AuthService(authRepository = get<AuthRepository>(),accountRepository = get<AccountRepository>(),pKCEGenerator = get<PKCEGenerator>(),loginEventHandler = get<LoginEventHandler>(),loginStateHandler = get<LoginStateHandler>()) }
	// AccountRepository, GuestRepository, TransactionsRepository and AccountBDUIMapper are
	// factories, so this single keeps the copies made when it is created. The
	// TransactionsRepository inside it gets a separate AccountBDUIMapper of its own. The extra
	// Closeable binding lets the same instance also be found as a Closeable, for example through
	// getAll<Closeable>().
	single<com.obdario.domain.account.AccountService> { AccountService(accountRepository = get<AccountRepository>(),guestRepository = get<GuestRepository>(),transactionsRepository = get<TransactionsRepository>(),loginStateHandler = get<LoginStateHandler>(),accountBDUIMapper = get<AccountBDUIMapper>(),defaultDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.DefaultDispatcher"))) }.bind<Closeable>()
	// Every consumer receives this one object: AuthService, AccountService, LoginEventHandler,
	// ConsentsRepository, both backend HTTP clients, SettingsViewModel and LoginActivityViewModel.
	// It reads the same DataStore<Preferences> and Encryptor singles that each AuthLocal uses.
	single<com.obdario.domain.login.LoginStateHandler> { LoginStateHandler(dataStore = get<DataStore<Preferences>>(),encryptor = get<Encryptor>()) }
	// The MobileAppBackendHttpClient and NoRedirect client singles need this handler, so building
	// either client first builds LoginEventHandler, SmiService and the database.
	single<com.obdario.domain.login.LoginEventHandler> { LoginEventHandler(loginStateHandler = get<LoginStateHandler>(),database = get<ObdarioDatabase>(),dataStore = get<DataStore<Preferences>>(),smiService = get<SmiService>()) }
	// This remote is a single while TransactionsRepository is a factory, so every
	// TransactionsRepository copy shares this remote and its MobileAppBackendHttpClient.
	single<com.obdario.data.account.transaction.repo.TransactionsRemote> { TransactionsRemote(httpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendHttpClient"))) }
	// The qualifier here must equal the one on the DataStore<LandingScreenStorageData> definition
	// below, or lookup fails. The LandingScreenRemote factory runs once for this single.
	single<com.obdario.data.landing_screen.repo.LandingScreenLoader> { LandingScreenLoader(landingScreenRemote = get<LandingScreenRemote>(),landingScreenDataStore = get<DataStore<LandingScreenStorageData>>(qualifier = named("landing_screen_data_store"))) }
	single<com.obdario.pushnotification.FlightService> { FlightService() }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.FlightTransferUiModelMapper> { FlightTransferUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.FlightDestinationUiModelMapper> { FlightDestinationUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.CheckInUiModelMapper> { CheckInUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.FlightOriginUiModelMapper> { FlightOriginUiModelMapper() }
	// Each ChangeAirportsUiModelMapper builds a fresh AirportsService, which builds an
	// AirportsRepository and an AirportsLocal, both reading the Android Context.
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.ChangeAirportsUiModelMapper> { ChangeAirportsUiModelMapper(airportsService = get<AirportsService>()) }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.DisruptionUiModelMapper> { DisruptionUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.FlightInfoUiModelMapper> { FlightInfoUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.FlightUiModelMapper> { FlightUiModelMapper(flightOriginUiModelMapper = get<FlightOriginUiModelMapper>(),flightInfoUiModelMapper = get<FlightInfoUiModelMapper>(),flightTransferUiModelMapper = get<FlightTransferUiModelMapper>(),changeAirportsUiModelMapper = get<ChangeAirportsUiModelMapper>(),flightDestinationUiModelMapper = get<FlightDestinationUiModelMapper>()) }
	// All the mappers in this tree are factories, so one lookup builds 12 new objects. These are
	// this mapper, its Disruption, FlightUi and CheckIn mappers, FlightUi's five sub-mappers, and
	// AirportsService, AirportsRepository and AirportsLocal under ChangeAirports.
	factory<com.obdario.ui.journey.newflightview.schedule.mappers.FlightScheduleUiModelMapper> { FlightScheduleUiModelMapper(disruptionUiModelMapper = get<DisruptionUiModelMapper>(),flightUiModelMapper = get<FlightUiModelMapper>(),checkInUiModelMapper = get<CheckInUiModelMapper>()) }
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.OtherBoundsUiModelMapper> { OtherBoundsUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle> { ConstructCategorySubtitle() }
	// Each of the nine category mappers below also binds CategoryMapper, so
	// getAll<CategoryMapper>() returns one of each. Each one gets its own PassengerUiModelMapper
	// and ConstructCategorySubtitle.
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.CabinBaggageMapper> { CabinBaggageMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.WifiMapper> { WifiMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.PriorityMapper> { PriorityMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.MealMapper> { MealMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.LoungeMapper> { LoungeMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.BaggageMapper> { BaggageMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.TravelClassMapper> { TravelClassMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.SportMapper> { SportMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.category.SeatMapper> { SeatMapper(passengerUiModelMapper = get<PassengerUiModelMapper>(),constructCategorySubtitle = get<ConstructCategorySubtitle>()) }.bind<com.obdario.ui.journey.newflightview.mybound.mappers.category.CategoryMapper>()
	// This mapper asks for each category mapper by its concrete type, not through CategoryMapper.
	// That gives nine mappers, each with a PassengerUiModelMapper, an
	// OfferOrAllowanceUiModelMapper and a ConstructCategorySubtitle, so 36 objects plus this one
	// on every lookup.
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.OffersAndAllowancesUiModelMapper> { OffersAndAllowancesUiModelMapper(cabinBaggageMapper = get<CabinBaggageMapper>(),baggageMapper = get<BaggageMapper>(),mealMapper = get<MealMapper>(),seatMapper = get<SeatMapper>(),wifiMapper = get<WifiMapper>(),sportMapper = get<SportMapper>(),priorityMapper = get<PriorityMapper>(),loungeMapper = get<LoungeMapper>(),travelClassMapper = get<TravelClassMapper>()) }
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper> { PassengerUiModelMapper(offerOrAllowanceUiModelMapper = get<OfferOrAllowanceUiModelMapper>()) }
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.ManageBookingUiModelMapper> { ManageBookingUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.OfferOrAllowanceUiModelMapper> { OfferOrAllowanceUiModelMapper() }
	// One lookup here builds 40 objects: 37 under OffersAndAllowancesUiModelMapper, plus
	// ManageBooking, OtherBounds and this mapper itself.
	factory<com.obdario.ui.journey.newflightview.mybound.mappers.MyBookingUiModelMapper> { MyBookingUiModelMapper(offersAndAllowancesUiModelMapper = get<OffersAndAllowancesUiModelMapper>(),manageBookingUiModelMapper = get<ManageBookingUiModelMapper>(),otherBoundsUiModelMapper = get<OtherBoundsUiModelMapper>()) }
	factory<com.obdario.ui.journey.newflightview.topbar.BoundTopBarUiModelMapper> { BoundTopBarUiModelMapper() }
	factory<com.obdario.ui.journey.newflightview.extras.mappers.TravelExtrasUiModelMapper> { TravelExtrasUiModelMapper() }
	// This mapper is also bound as BasePresentationBDUIMapper. Its TierAppearanceManager is a
	// factory, so it is a different object from the one the same ViewModel receives directly.
	factory<com.obdario.ui.account.bdui.AccountPresentationBDUIMapper> { AccountPresentationBDUIMapper(tierAppearanceManager = get<TierAppearanceManager>()) }.bind<BasePresentationBDUIMapper>()
	// Reads from the same singleton ObdarioDatabase used by LoginEventHandler.
	factory<com.obdario.ui.more.livechat.data.local.SmiLocal> { SmiLocal(obdarioDatabase = get<ObdarioDatabase>()) }
	factory<com.obdario.ui.more.livechat.data.remote.SmiRemote> { SmiRemote() }
	// Every lookup creates a new SmiRemote and a new SmiLocal, except inside the SmiService
	// single, which keeps its first set.
	factory<com.obdario.ui.more.livechat.SmiRepository> { SmiRepository(remote = get<SmiRemote>(),local = get<SmiLocal>()) }
	factory<com.obdario.domain.deeplinks.WhitelistUriService> { WhitelistUriService() }
	factory<com.obdario.domain.deeplinks.DeepLinkHandler> { DeepLinkHandler(whitelistUriService = get<WhitelistUriService>()) }
	factory<com.obdario.data.common.local.codes.CountryCodesRepository> { CountryCodesRepository(appContext = get<Context>()) }
	// AuthRemote uses three of the five HttpClient qualifiers. The backend client is built from
	// AuthLocal, TokenRefreshHandler and the two login handlers, while the public and Cas clients
	// are built with no arguments. Each AuthRemote also gets its own TokenRefreshHandler.
	factory<com.obdario.data.auth.repo.AuthRemote> { AuthRemote(tokenRefreshHandler = get<TokenRefreshHandler>(),authHttpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendHttpClient")),publicHttpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendPublicHttpClient")),casHttpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendCasHttpClient"))) }
	factory<com.obdario.data.auth.repo.AuthRepository> { AuthRepository(authRemote = get<AuthRemote>(),authLocal = get<AuthLocal>()) }
	// Many AuthLocal objects exist at once, but all of them wrap the single DataStore<Preferences>
	// and Encryptor. Data written through one is therefore visible through the others, while any
	// field held in an AuthLocal object itself is not shared.
	factory<com.obdario.data.auth.repo.AuthLocal> { AuthLocal(dataStore = get<DataStore<Preferences>>(),encryptor = get<Encryptor>()) }
	factory<com.obdario.data.auth.PKCEGenerator> { PKCEGenerator() }
	factory<com.obdario.data.airports.AirportsService> { AirportsService(airportsRepository = get<AirportsRepository>()) }
	factory<com.obdario.data.airports.AirportsLocal> { AirportsLocal(appContext = get<Context>()) }
	factory<com.obdario.data.airports.AirportsRepository> { AirportsRepository(context = get<Context>(),airportsLocal = get<AirportsLocal>()) }
	factory<com.obdario.data.account.repo.JoinFPlusRemote> { JoinFPlusRemote() }
	// This uses the same DataStore<Preferences> as AuthLocal and LoginStateHandler.
	// EditInformationViewModel gets a fresh AccountRepository, separate from the one
	// AccountService holds.
	factory<com.obdario.data.account.repo.AccountRepository> { AccountRepository(accountRemote = get<AccountRemote>(),dataStore = get<DataStore<Preferences>>()) }
	// AccountRemote is the only definition in this module that asks for the NoRedirect client.
	factory<com.obdario.data.account.repo.AccountRemote> { AccountRemote(httpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendHttpClient")),httpClientNoRedirect = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendNoRedirectHttpClient"))) }
	// This mapper is also bound as BaseBDUIMapper. It takes no arguments, so each copy starts from
	// construction alone.
	factory<com.obdario.data.account.mapper.AccountBDUIMapper> { AccountBDUIMapper() }.bind<BaseBDUIMapper>()
	factory<com.obdario.data.account.transaction.repo.TransactionsRepository> { TransactionsRepository(transactionsRemote = get<TransactionsRemote>(),accountBDUIMapper = get<AccountBDUIMapper>()) }
	factory<com.obdario.data.account.guest.GuestRemote> { GuestRemote(ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
	factory<com.obdario.data.account.guest.GuestRepository> { GuestRepository(guestRemote = get<GuestRemote>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
	factory<com.obdario.data.landing_screen.repo.LandingScreenRemote> { LandingScreenRemote(httpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendHttpClient"))) }
	// As a factory, this handler is built once inside each backend HttpClient single and again for
	// every AuthRemote. Any state it keeps is per object, while the AuthLocal it wraps reaches the
	// shared DataStore.
	factory<com.obdario.data.network.TokenRefreshHandler> { TokenRefreshHandler(authLocal = get<AuthLocal>()) }
	// This repository takes both the Io and the Default dispatcher, each by its own qualifier.
	// Swapping the two strings would silently swap which pool runs which work.
	factory<com.obdario.data.consents.ConsentsRepository> { ConsentsRepository(loginStateHandler = get<LoginStateHandler>(),consentsRemote = get<ConsentsRemote>(),consentsLocal = get<ConsentsLocal>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher")),defaultDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.DefaultDispatcher"))) }
	factory<com.obdario.data.consents.ConsentsLocal> { ConsentsLocal() }
	// The Consents client is built from AuthLocal alone, without the token refresh handler or
	// login handlers that the backend clients get.
	factory<com.obdario.data.consents.ConsentsRemote> { ConsentsRemote(ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher")),httpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.ConsentsHttpClient"))) }
	factory<com.obdario.data.checkout.repo.CheckoutRemote> { CheckoutRemote(httpClient = get<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendHttpClient"))) }
	factory<com.obdario.data.orderpreview.remote.OrderPreviewRemote> { OrderPreviewRemote() }
	// Each lookup builds a new object. For example, creating AccountViewModel builds two: one
	// passed directly and one inside its AccountPresentationBDUIMapper. This holds for ContactUs,
	// Benefits, Transaction, Guest and Profile as well.
	factory<com.obdario.util.TierAppearanceManager> { TierAppearanceManager() }.bind<com.obdario.base.bdui.util.ITierAppearanceManager>()
	// Each viewModel definition runs its get calls when a ViewModelStoreOwner first asks for that
	// ViewModel. The owner's store then keeps the instance. Every account screen below shares the
	// single AccountService.
	viewModel { FPlusCardViewModel(accountService = get<AccountService>()) }
	// ContactUsViewModel shares the SmiService single with LoginEventHandler, so both see the same
	// repository objects.
	viewModel { ContactUsViewModel(accountService = get<AccountService>(),presentationBDUIMapper = get<AccountPresentationBDUIMapper>(),tierAppearanceManager = get<TierAppearanceManager>(),smiService = get<SmiService>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
	viewModel { BenefitsViewModel(accountService = get<AccountService>(),presentationBDUIMapper = get<AccountPresentationBDUIMapper>(),tierAppearanceManager = get<TierAppearanceManager>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
	viewModel { AccountViewModel(accountService = get<AccountService>(),presentationBDUIMapper = get<AccountPresentationBDUIMapper>(),tierAppearanceManager = get<TierAppearanceManager>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
    // get<Application>() and get<Context>() resolve only if the Android context was registered
    // with the container at start-up.
    viewModel { TransactionViewModel(application = get<Application>(),accountService = get<AccountService>(),presentationBDUIMapper = get<AccountPresentationBDUIMapper>(),tierAppearanceManager = get<TierAppearanceManager>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
    viewModel { GuestViewModel(accountService = get<AccountService>(),presentationBDUIMapper = get<AccountPresentationBDUIMapper>(),tierAppearanceManager = get<TierAppearanceManager>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
    // SettingsViewModel gets its own TransactionsRepository, with its own AccountBDUIMapper,
    // separate from the one inside AccountService. It also takes no dispatcher.
    viewModel { SettingsViewModel(application = get<Application>(),loginStateHandler = get<LoginStateHandler>(),authService = get<AuthService>(),accountService = get<AccountService>(),transactionsRepository = get<TransactionsRepository>()) }
	viewModel { ProfileViewModel(accountService = get<AccountService>(),presentationBDUIMapper = get<AccountPresentationBDUIMapper>(),tierAppearanceManager = get<TierAppearanceManager>(),ioDispatcher = get<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher"))) }
	viewModel { EditInformationViewModel(accountRepository = get<AccountRepository>()) }
	// The Application object is passed under the parameter name appContext.
	viewModel { MyTripsViewModel(appContext = get<Application>()) }
	viewModel { JoinFPlusViewModel(accountService = get<AccountService>(),countryCodesRepository = get<CountryCodesRepository>()) }
	// LoginActivityViewModel shares the LandingScreenLoader single, so landing screen data loaded
	// through it is held by one loader for every instance of this ViewModel.
	viewModel { LoginActivityViewModel(authService = get<AuthService>(),landingScreenLoader = get<LandingScreenLoader>(),loginStateHandler = get<LoginStateHandler>()) }
	// The landing screen's DataStore is reached only with its qualifier; the unqualified
	// DataStore<Preferences> two lines below is another file. Both definitions need the Android
	// Context.
	single<DataStore<LandingScreenStorageData>>(qualifier = named("landing_screen_data_store")) { provideLandingScreenDataStore(get<Context>()) }.bind<DataStore<LandingScreenStorageData>>()
	// This Encryptor is shared by LoginStateHandler and by every AuthLocal.
	single<Encryptor> { provideEncryptor() }.bind<Encryptor>()
	// LoginStateHandler, LoginEventHandler, every AuthLocal and every AccountRepository all read
	// and write this one Preferences DataStore.
	single<DataStore<Preferences>> { provideDataStore(get<Context>()) }.bind<DataStore<Preferences>>()
	// The database is opened once. LoginEventHandler, every SmiLocal and both DAO factories below
	// receive this same instance.
	single<ObdarioDatabase> { providesObdarioDatabase(get<Context>()) }.bind<ObdarioDatabase>()
	// Each of the three dispatchers is a single under its own qualifier and also carries an extra
	// CoroutineDispatcher binding. Every get in this module names a qualifier, so renaming one
	// string means changing each get that uses it.
	single<CoroutineDispatcher>(qualifier = named("com.obdario.di.IoDispatcher")) { provideIoDispatcher() }.bind<CoroutineDispatcher>()
	single<CoroutineDispatcher>(qualifier = named("com.obdario.di.DefaultDispatcher")) { provideDefaultDispatcher() }.bind<CoroutineDispatcher>()
	single<CoroutineDispatcher>(qualifier = named("com.obdario.di.MainDispatcher")) { provideMainDispatcher() }.bind<CoroutineDispatcher>()
	// One backend client, with the AuthLocal and TokenRefreshHandler captured at its creation,
	// serves TransactionsRemote, LandingScreenRemote, CheckoutRemote, AccountRemote and
	// AuthRemote.
	single<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendHttpClient")) { provideMobileAppHttpClient(authLocal = get<AuthLocal>(),tokenRefreshHandler = get<TokenRefreshHandler>(),loginEventHandler = get<LoginEventHandler>(),loginStateHandler = get<LoginStateHandler>()) }.bind<HttpClient>()
	// This client takes the same four dependencies as the backend client above but is a separate
	// single, so it holds its own AuthLocal and TokenRefreshHandler.
	single<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendNoRedirectHttpClient")) { provideMobileAppBackendNoRedirectHttpClient(authLocal = get<AuthLocal>(),tokenRefreshHandler = get<TokenRefreshHandler>(),loginEventHandler = get<LoginEventHandler>(),loginStateHandler = get<LoginStateHandler>()) }.bind<HttpClient>()
	// The public and Cas clients need no other definitions, so they can be built without pulling
	// in the login graph.
	single<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendPublicHttpClient")) { provideMobileAppPublicHttpClient() }.bind<HttpClient>()
	single<HttpClient>(qualifier = named("com.obdario.data.network.MobileAppBackendCasHttpClient")) { provideMobileAppCasHttpClient() }.bind<HttpClient>()
	// Only ConsentsRemote asks for this client in this module.
	single<HttpClient>(qualifier = named("com.obdario.data.network.ConsentsHttpClient")) { provideConsentsHttpClient(authLocal = get<AuthLocal>()) }.bind<HttpClient>()
	// Each lookup of a DAO calls its provide function again with the one shared database.
	factory<AccountDao> { provideAccountDao(get<ObdarioDatabase>()) }.bind<AccountDao>()
	factory<GuestDao> { provideGuestDao(get<ObdarioDatabase>()) }.bind<GuestDao>()
}
