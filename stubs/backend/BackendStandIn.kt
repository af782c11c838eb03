// Stand-in for the airline's backends (the mobile-app backend on both of its hosts, the CMS, push registration and the
// CAS sign-in), which can't be had here: one HTTP server on this machine's loopback address, on a free port. The app
// reaches it through the setting `obdario.backend` (Configuration.backendUrl), which keeps each URL's host as the first
// segment of its path, so one server tells the hosts apart. Its state is in memory, seeded from a data file
// (stubs/backend/data.json unless the start command names another); the routes answer each call from that state and the
// request, and the start command's `backend ...` steps change it as the airline's systems would.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One call as the server received it: [host] is the app's host, [path] the rest of the URL's path. */
class Call(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val state: BackendState,
) {
    /** The path under the mobile-app backend's service (either host), or null for another service. */
    val mobileAppPath: String?
        get() = if (host == "api.carrier.example" || host == "api.airline.example") {
            path.removePrefix("/d/mobileapp/service-prod/").takeIf { it != path }
        } else null

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
}

class Reply(val status: Int, val body: String = "", val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(body: Any, status: Int = 200) = Reply(status, body.toString(), mapOf("Content-Type" to "application/json"))
        fun html(body: String, status: Int = 200) = Reply(status, body, mapOf("Content-Type" to "text/html; charset=utf-8"))
        fun redirect(location: String, status: Int = 302) = Reply(status, "", mapOf("Location" to location))
    }
}

/** An area of the backend: answers the calls it knows, null for the others. */
fun interface Route {
    fun answer(call: Call): Reply?
}

/** The stand-in's data, seeded from the data file; routes and steps read and change it under its lock. */
class BackendState(val data: JsonObject) {
    /** The calls received, oldest first (method, host and path), for steps and tests that check what was sent. */
    val calls = mutableListOf<String>()
}

class BackendStandIn(dataFile: File) {

    val state = BackendState(DataFile.read(dataFile))
    private var server: HttpServer? = null
    /** Where each call's line goes (the phone puts it in the run's output, among the screens). */
    var log: (String) -> Unit = ::println

    /** Starts the server on a free loopback port and points the app at it; returns its base URL. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.start()
        server = http
        val base = "http://${http.address.address.hostAddress}:${http.address.port}"
        System.setProperty("obdario.backend", base)
        return base
    }

    /** Stops answering (as when the backend is down); the setting stays, so calls fail to connect. */
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Runs a `backend ...` step (its words after `backend`); returns what to print. */
    fun command(args: List<String>): String = when (args.firstOrNull()) {
        "stop" -> { stop(); "backend stopped" }
        "start" -> "backend at ${start()}"
        else -> synchronized(state) {
            Commands.all[args.firstOrNull()]?.invoke(state, args.drop(1))
                ?: "unknown backend step: ${args.joinToString(" ")} (known: stop, start, ${Commands.all.keys.joinToString()})"
        }
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val host = uri.rawPath.removePrefix("/").substringBefore('/')
        val path = "/" + uri.rawPath.removePrefix("/").substringAfter('/', "")
        val call = Call(
            method = exchange.requestMethod,
            host = host,
            path = path,
            query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            },
            headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") },
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            state = state,
        )
        val reply = synchronized(state) {
            state.calls += "${call.method} $host$path"
            Routes.all.firstNotNullOfOrNull { it.answer(call) }
        } ?: Reply(404, "{\"message\":\"not_found\"}")
        // A call that the app signed for the bot protection shows the sensor data it carried.
        val sensor = call.header("X-acf-sensor-data")?.let { " [sensor data: $it]" }.orEmpty()
        log("  [backend] ${call.method} $host${uri.rawPath.removePrefix("/$host")}${uri.rawQuery?.let { "?$it" } ?: ""} -> ${reply.status}$sensor")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val bytes = reply.body.toByteArray()
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)
}
