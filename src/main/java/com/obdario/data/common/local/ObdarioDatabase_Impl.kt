package com.obdario.data.common.local

import com.obdario.data.account.guest.GuestDao
import com.obdario.data.account.guest.GuestDao_Impl
import com.obdario.data.account.repo.AccountDao
import com.obdario.data.account.repo.AccountDao_Impl
import com.obdario.data.account.transaction.repo.TransactionsDao
import com.obdario.data.account.transaction.repo.TransactionsDao_Impl
import com.obdario.data.booking.legacy.LegacyBookingDao
import com.obdario.data.booking.legacy.LegacyBookingDao_Impl
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuDao
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuDao_Impl
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuLocalMediaDao
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuLocalMediaDao_Impl
import com.obdario.data.offers.repo.MobileOffersDao
import com.obdario.data.offers.repo.MobileOffersDao_Impl
import com.obdario.data.order.local.dao.BoardingPassDao
import com.obdario.data.order.local.dao.BoardingPassDao_Impl
import com.obdario.data.order.local.dao.BoundDao
import com.obdario.data.order.local.dao.BoundDao_Impl
import com.obdario.data.order.local.dao.CheckoutDao
import com.obdario.data.order.local.dao.CheckoutDao_Impl
import com.obdario.data.order.local.dao.DisplayItemDao
import com.obdario.data.order.local.dao.DisplayItemDao_Impl
import com.obdario.data.order.local.dao.EligibilitiesDao
import com.obdario.data.order.local.dao.EligibilitiesDao_Impl
import com.obdario.data.order.local.dao.FlightDataDao
import com.obdario.data.order.local.dao.FlightDataDao_Impl
import com.obdario.data.order.local.dao.LocationDao
import com.obdario.data.order.local.dao.LocationDao_Impl
import com.obdario.data.order.local.dao.MyBookingDao
import com.obdario.data.order.local.dao.MyBookingDao_Impl
import com.obdario.data.order.local.dao.OrderDao
import com.obdario.data.order.local.dao.OrderDao_Impl
import com.obdario.data.order.local.dao.PassengerDao
import com.obdario.data.order.local.dao.PassengerDao_Impl
import com.obdario.data.order.local.dao.PassengerSegmentInfoDao
import com.obdario.data.order.local.dao.PassengerSegmentInfoDao_Impl
import com.obdario.data.order.local.dao.PaymentTransactionDao
import com.obdario.data.order.local.dao.PaymentTransactionDao_Impl
import com.obdario.data.order.local.dao.ServicesDao
import com.obdario.data.order.local.dao.ServicesDao_Impl
import com.obdario.data.order.local.dao.TotalPriceDao
import com.obdario.data.order.local.dao.TotalPriceDao_Impl
import com.obdario.data.order.local.dao.TravelExtrasDao
import com.obdario.data.order.local.dao.TravelExtrasDao_Impl
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserDao
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserDao_Impl
import com.obdario.data.orderpreview.local.OrderPreviewDao
import com.obdario.data.orderpreview.local.OrderPreviewDao_Impl
import com.obdario.data.preorder_meal.repo.PreOrderMealDao
import com.obdario.data.preorder_meal.repo.PreOrderMealDao_Impl
import com.obdario.ui.more.livechat.data.local.SmiConversationDao
import com.obdario.ui.more.livechat.data.local.SmiConversationDao_Impl

// Lazily created DAO implementations, each one built on first use.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "OPT_IN_USAGE", "UNUSED_ANONYMOUS_PARAMETER"])
public class ObdarioDatabase_Impl : ObdarioDatabase() {
  /**
   * The Kotlin lazy delegate defaults to synchronized mode, so even when several threads reach
   * this field at once, only one CurrentAppUserDao_Impl is built and every caller gets that same
   * instance.
   */
  private val _currentAppUserDao: Lazy<CurrentAppUserDao> = lazy {
    CurrentAppUserDao_Impl(this)
  }

  /**
   * Deferring creation means a DAO nobody touches is never allocated, so opening the database
   * stays cheap even with this many DAOs.
   */
  private val _onboardMenuDao: Lazy<OnboardMenuDao> = lazy {
    OnboardMenuDao_Impl(this)
  }

  private val _onboardMenuLocalMediaDao: Lazy<OnboardMenuLocalMediaDao> = lazy {
    OnboardMenuLocalMediaDao_Impl(this)
  }

  /**
   * Each DAO receives the same database instance, so all of them work against one shared database
   * object.
   */
  private val _accountDao: Lazy<AccountDao> = lazy {
    AccountDao_Impl(this)
  }

  private val _guestDao: Lazy<GuestDao> = lazy {
    GuestDao_Impl(this)
  }

  private val _transactionsDao: Lazy<TransactionsDao> = lazy {
    TransactionsDao_Impl(this)
  }

  private val _mobileOffersDao: Lazy<MobileOffersDao> = lazy {
    MobileOffersDao_Impl(this)
  }

  private val _preOrderMealDao: Lazy<PreOrderMealDao> = lazy {
    PreOrderMealDao_Impl(this)
  }

  private val _orderPreviewDao: Lazy<OrderPreviewDao> = lazy {
    OrderPreviewDao_Impl(this)
  }

  /**
   * The order DAOs from here down share one package but are created independently, so touching one
   * never builds the others.
   */
  private val _orderDao: Lazy<OrderDao> = lazy {
    OrderDao_Impl(this)
  }

  private val _boardingPassDao: Lazy<BoardingPassDao> = lazy {
    BoardingPassDao_Impl(this)
  }

  private val _eligibilitiesDao: Lazy<EligibilitiesDao> = lazy {
    EligibilitiesDao_Impl(this)
  }

  private val _boundDao: Lazy<BoundDao> = lazy {
    BoundDao_Impl(this)
  }

  private val _myBookingDao: Lazy<MyBookingDao> = lazy {
    MyBookingDao_Impl(this)
  }

  private val _flightDataDao: Lazy<FlightDataDao> = lazy {
    FlightDataDao_Impl(this)
  }

  private val _passengerDao: Lazy<PassengerDao> = lazy {
    PassengerDao_Impl(this)
  }

  private val _servicesDao: Lazy<ServicesDao> = lazy {
    ServicesDao_Impl(this)
  }

  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  private val _paymentTransactionDao: Lazy<PaymentTransactionDao> = lazy {
    PaymentTransactionDao_Impl(this)
  }

  private val _totalPriceDao: Lazy<TotalPriceDao> = lazy {
    TotalPriceDao_Impl(this)
  }

  private val _checkoutDao: Lazy<CheckoutDao> = lazy {
    CheckoutDao_Impl(this)
  }

  private val _displayItemDao: Lazy<DisplayItemDao> = lazy {
    DisplayItemDao_Impl(this)
  }

  private val _passengerSegmentInfoDao: Lazy<PassengerSegmentInfoDao> = lazy {
    PassengerSegmentInfoDao_Impl(this)
  }

  /**
   * This DAO comes from the live chat UI package, not the data packages, yet it is held by the
   * same database instance as the rest.
   */
  private val _smiConversationDao: Lazy<SmiConversationDao> = lazy {
    SmiConversationDao_Impl(this)
  }

  private val _travelExtrasDao: Lazy<TravelExtrasDao> = lazy {
    TravelExtrasDao_Impl(this)
  }

  /**
   * A new DAO field should follow this same pattern: a private Lazy built with "this", so it keeps
   * single creation and deferred construction.
   */
  private val _legacyBookingDao: Lazy<LegacyBookingDao> = lazy {
    LegacyBookingDao_Impl(this)
  }
}
