/*
 * Describes the mobile app backend's URL layout as a tree of Ktor type-safe resources, which a
 * Ktor client with the Resources plugin turns into request paths. Each class appends its own path
 * segment to its parent's, so the nesting mirrors the URL. Constructor properties named in a path
 * template fill that placeholder, and the remaining non-parent properties become query parameters.
 * Every parent defaults to a fresh instance, so callers usually pass only the leaf's own values.
 */
package com.obdario.data.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource(path = "mobileapp")
@Serializable
class MobileAppResource {

    /**
     * servicePath fills the placeholder, so all nested routes resolve under
     * /mobileapp/service-prod unless a Service with another servicePath is passed as the parent.
     */
    @Resource(path = "{servicePath}")
    @Serializable
    class Service(val parent: MobileAppResource = MobileAppResource(), val servicePath: String = "service-prod") {

        @Resource(path = "account")
        @Serializable
        class AccountParent(val parent: Service = Service()) {

            /**
             * Example: Transactions(continuationToken = "t1", locale = "en") resolves to
             * /mobileapp/service-prod/account/transactions, with continuationToken and locale as
             * query parameters.
             */
            @Resource(path = "transactions")
            @Serializable
            class Transactions(val parent: AccountParent = AccountParent(), val continuationToken: String?, val locale: String)

            @Resource(path = "pass/android")
            @Serializable
            class GoogleWallet(val parent: AccountParent = AccountParent())

            @Resource(path = "form/metadata")
            @Serializable
            class FormMetadata(val parent: AccountParent = AccountParent(), val locale: String)
        }

        /**
         * Shares the "account" segment with AccountParent. This class is the endpoint itself and
         * adds a locale query parameter, while AccountParent only groups child routes.
         */
        @Resource(path = "account")
        @Serializable
        class Account(val parent: Service = Service(), val locale: String)

        @Resource(path = "offer")
        @Serializable
        class Offer(val parent: Service = Service()) {
            @Resource(path = "seatmap")
            @Serializable
            class SeatMap(val parent: Offer = Offer())

            @Resource(path = "manage-services")
            @Serializable
            class ManageServices(val parent: Offer = Offer())
        }

        @Resource(path = "oauth")
        @Serializable
        class Oauth(val parent: Service = Service()) {

            @Resource(path = "access-token")
            @Serializable
            class AccessToken(val parent: Oauth = Oauth())
        }

        @Resource(path = "order")
        @Serializable
        class Order(val parent: Service = Service()) {
            @Resource(path = "add-frequent-flyer/{orderId}")
            @Serializable
            class AddFrequentFlyer(val parent: Order = Order(), val orderId: String)

            @Resource(path = "cancel/{orderId}")
            @Serializable
            class Cancel(val parent: Order = Order(), val orderId: String)

            /**
             * orderId sits before the action segment here, unlike Cancel, and hash and locale are
             * sent as query parameters.
             */
            @Resource(path = "{orderId}/cancel/info")
            @Serializable
            class CancelInfo(val parent: Order = Order(), val orderId: String, val hash: String, val locale: String)

            @Resource(path = "clear-services/{orderId}")
            @Serializable
            class ClearServices(val parent: Order = Order(), val orderId: String)

            /**
             * Example: Fetch(orderId = "A1") resolves to /mobileapp/service-prod/order/A1.
             */
            @Resource(path = "{orderId}")
            @Serializable
            class Fetch(val parent: Order = Order(), val orderId: String)

            @Resource(path = "order-previews")
            @Serializable
            class OrderPreviews(val parent: Order = Order(), val locale: String)
        }

        @Resource(path = "survey")
        @Serializable
        class Survey(val parent: Service = Service()) {

            /**
             * surveyId and versionAlias fill the path, while lang is not in the template and so
             * goes to the query string.
             */
            @Resource(path = "{surveyId}/version/{versionAlias}")
            @Serializable
            class SurveyDefinition(val parent: Survey = Survey(),
                                   val surveyId: String,
                                   val lang: String,
                                   val versionAlias: String
            )

            @Resource(path = "{surveyId}/version/{versionAlias}/response")
            @Serializable
            class SurveyResponse(val parent: Survey = Survey(), val surveyId: String, val versionAlias: String)
        }

        /**
         * ConsentsPost and ConsentsGet produce the same path. They differ only in that ConsentsGet
         * carries a locale query parameter and an optional consentGroup, which defaults to null.
         */
        @Resource(path = "consents")
        @Serializable
        class ConsentsPost(val parent: Service = Service())

        @Resource(path = "consents")
        @Serializable
        class ConsentsGet(val parent: Service = Service(), val locale: String, val consentGroup: String? = null)

        @Resource(path = "landing-screen")
        @Serializable
        class LandingScreen(val parent: Service = Service(), val locale: String)

        @Resource(path = "v2")
        @Serializable
        class V2(val parent: Service = Service()) {

            @Resource(path = "one-upgrade/upgrade/{orderId}")
            @Serializable
            class OneUpgrade(val parent: V2 = V2(), val orderId: String, val lastName: String)

            @Resource(path = "checkout")
            @Serializable
            class Checkout(val parent: V2 = V2())

            /**
             * This Offer is nested in V2, so it resolves to /mobileapp/service-prod/v2/offer,
             * separate from Service.Offer at /mobileapp/service-prod/offer.
             */
            @Resource(path = "offer")
            @Serializable
            class Offer(val parent: V2 = V2()) {

                @Resource(path = "get-offers")
                @Serializable
                class GetOffers(val parent: Offer = Offer())
            }
        }
    }
}
