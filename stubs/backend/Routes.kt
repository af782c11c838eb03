// Part of the backend stand-in (see BackendStandIn.kt): the areas of the backend, each a Route of its own file, asked in
// this order; and the start command's `backend ...` steps that change the stand-in's state.
package backend

object Routes {
    val all: List<Route> = listOf(
        SignInRoutes,
        LandingRoutes,
        OrderRoutes,
        AccountRoutes,
        ConsentRoutes,
        PushRoutes,
        CmsRoutes,
        TripRoutes,
        ExtrasRoutes,
        CheckInRoutes,
        PortalRoutes,
    )
}

object Commands {
    /** `backend NAME ARGS…`: each changes [BackendState] and returns what the runner prints. */
    val all: Map<String, (BackendState, List<String>) -> String> = mapOf(
        "move-flight" to OrderRoutes.moveFlight,
        "push" to PushRoutes.show,
        "pay" to ExtrasRoutes.pay,
        "check-in" to CheckInRoutes.checkInCommand,
    )
}
