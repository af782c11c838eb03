// The start command's host (README "Start"): stands in for the phone that the app runs on. It creates the real
// ObdarioApplication under Robolectric with the backend stand-in (BackendStandIn.kt) already answering, launches
// SplashActivity as the launcher does, and drives the app from a step file, printing the screen after each step
// (Phone.kt: the activity stack, the clock and the steps; Screen.kt: what is on the screen; Browser.kt: the browser).
//
//   mvn -B -Pstart test -Dsteps=stubs/backend/steps/FILE.steps [-Ddata=OTHER.json]
//
// Job tests (src/test/kotlin/com/obdario/jobs/JobTest.kt) run a step file the same way: StartRunner.startStandIn() from
// @BeforeClass, then StartRunner.runStepFile(name), and read the output it returns. ObdarioApplication is created once per
// process, so each such class runs in a JVM of its own (pom.xml's app-start-test execution).
package backend

import com.obdario.ObdarioApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class, FusedLocation::class, Fcm::class], qualifiers = StartRunner.PHONE)
class StartRunner {

    @Test
    fun run() {
        val name = System.getProperty("steps").orEmpty()
        require(name.isNotBlank()) { "name a step file: -Dsteps=stubs/backend/steps/FILE.steps" }
        run(projectFile(name).readLines())
    }

    companion object {
        /** The phone's screen (tall enough for the account overview; Robolectric's default is a small 320x470 dp one). */
        const val PHONE = "w411dp-h1400dp"

        private var standIn: BackendStandIn? = null

        /**
         * Starts the backend stand-in, which points the app at it (`obdario.backend`). Robolectric creates the
         * Application after the @BeforeClass methods and before the test method, and the app makes its base URLs
         * as it starts: so this runs from @BeforeClass.
         */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            installAndroidKeyStore()
            val stand = BackendStandIn(projectFile(System.getProperty("data") ?: "stubs/backend/data.json"))
            println("backend stand-in at ${stand.start()}")
            standIn = stand
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            standIn?.stop()
            standIn = null
        }

        /**
         * Launches the app as the launcher does and runs [steps] (lines of the step language); returns all that it
         * printed. A crash of the app or a step that can't be done throws, after its output is printed. [walk]: see Phone.
         */
        fun run(steps: List<String>, echo: Boolean = true, walk: File? = null): String {
            val phone = Phone(checkNotNull(standIn) { "StartRunner.startStandIn() runs first (@BeforeClass)" }, echo, walk)
            phone.launchApp()
            steps.map { it.substringBefore(" # ").trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { phone.step(it) }
            return phone.output.toString()
        }

        /** Runs the step file [name] of stubs/backend/steps/ as [run] does. */
        fun runStepFile(name: String): String = run(projectFile("stubs/backend/steps/$name").readLines())

        /** Each step's screen of [output], in order: the step line and what was printed after it. */
        fun screens(output: String): List<Pair<String, String>> =
            output.split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

        private fun projectFile(name: String): File =
            File(name).takeIf { it.isAbsolute } ?: File(System.getProperty("basedir") ?: ".", name)
    }
}
