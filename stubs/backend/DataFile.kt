// Part of the backend stand-in (see BackendStandIn.kt): reads its data file. Dates are written relative to the run's
// date, `{{date+N}}` (the day N days after today, yyyy-MM-dd, or in the pattern after it, `{{date+N E d MMM}}`), so
// that the orders' flights are always upcoming, or to its time, `{{now+Nh}}` (N hours from now, an ISO date-time in
// UTC, for a flight in the air). A data file whose `extends` names another (beside it) is that one with its own keys put
// over it, an object's keys one by one.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object DataFile {
    private val relativeDate = Regex("""\{\{date([+-]\d+)?(?: ([^}]+))?}}""")
    private val relativeTime = Regex("""\{\{now([+-]\d+)h}}""")

    fun resolve(text: String): String = relativeDate.replace(text) {
        val day = LocalDate.now().plusDays(it.groupValues[1].ifEmpty { "0" }.toLong())
        if (it.groupValues[2].isEmpty()) day.toString() else day.format(DateTimeFormatter.ofPattern(it.groupValues[2]))
    }.let { dated ->
        relativeTime.replace(dated) {
            OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES).plusHours(it.groupValues[1].toLong()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }

    fun read(file: File): JsonObject {
        val data = JsonParser.parseString(resolve(file.readText())).asJsonObject
        val base = data.remove("extends")?.asString ?: return data
        return read(File(file.parentFile, base)).apply {
            data.entrySet().forEach { (key, value) ->
                val under = get(key)
                if (under is JsonObject && value is JsonObject) value.entrySet().forEach { under.add(it.key, it.value) } else add(key, value)
            }
        }
    }
}
