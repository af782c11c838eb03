// Part of the backend stand-in (see BackendStandIn.kt): reads its data file. Dates are written relative to the run's
// date, `{{date+N}}` (the day N days after today, yyyy-MM-dd), so that the orders' flights are always upcoming.
package backend

import java.time.LocalDate

object DataFile {
    private val relativeDate = Regex("""\{\{date([+-]\d+)?}}""")

    fun resolve(text: String): String = relativeDate.replace(text) {
        LocalDate.now().plusDays(it.groupValues[1].ifEmpty { "0" }.toLong()).toString()
    }
}
