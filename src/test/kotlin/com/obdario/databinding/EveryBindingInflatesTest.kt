/*
 * Loads every view-binding class found in the com/obdario/databinding class-path folders. Each one
 * inflates or binds its layout through a Robolectric FragmentActivity's inflater. The root cause
 * of every failure is collected. The test passes only when nothing failed and every name in
 * screens was among those inflated. The private inflate tries a three-argument inflate first, then
 * a two-argument one, then bind on a layout looked up from the class name.
 */
package com.obdario.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class EveryBindingInflatesTest {

    // The flight page (older and newer flight view), check-in, seat map, extras, meals, upgrade and boarding pass.
    private val screens = setOf(
        "FragmentJourneyBinding", "FragmentBoundBinding", "FragmentMobileCheckInBinding",
        "FragmentSeatReservationBinding", "FragmentAncillaryBinding", "FragmentMealsBinding",
        "FragmentTravelClassUpgradeBinding", "FragmentBoardingPassBinding", "ViewBoardingPassBinding"
    )

    @Test
    fun everyBindingInTheBuildBindsItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // An activity's inflater: the main screen's FragmentContainerView is made by its fragments' factory.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(app.applicationInfo.theme) }
        val inflater = activity.create().get().layoutInflater
        // The tests' own classes of this package come first on the class path: the bindings are in the app's folder.
        val names = javaClass.classLoader!!.getResources("com/obdario/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.distinct()
        val inflated = mutableListOf<String>()
        val failures = mutableListOf<String>()

        // Only files ending in Binding.class are taken, and sorting keeps the failure list in a
        // stable order from run to run.
        names.filter { it.endsWith("Binding.class") }.sorted().forEach { file ->
            val name = file.removeSuffix(".class")
            try {
                // Class.forName is asked to initialize the class, so errors in static initializers
                // are raised here and caught below.
                if (inflate(Class.forName("com.obdario.databinding.$name", true, javaClass.classLoader), inflater)) {
                    inflated += name
                }
            } catch (e: InvocationTargetException) {
                // Reflection wraps what inflate or bind throws; following cause to the end of the
                // chain records the underlying error, e.g. a wrapper around a RuntimeException
                // around a resource error records the resource error.
                failures += "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            } catch (e: Exception) {
                // inflater.inflate in the bind branch is called directly, not by reflection, so
                // its errors arrive here unwrapped, as do class-loading errors.
                failures += "$name: $e"
            }
        }

        // Comparing against an empty list makes the assertion message print every failure at once.
        assertEquals(emptyList<String>(), failures)
        assertTrue(inflated.containsAll(screens))
    }

    /** Inflates through the binding's own inflate, else binds the layout of its name; false when it has neither. */
    private fun inflate(type: Class<*>, inflater: LayoutInflater): Boolean {
        val parent = FrameLayout(inflater.context)
        // Only static methods are kept, which is where the generated inflate and bind methods are
        // looked for.
        val methods = type.methods.filter { Modifier.isStatic(it.modifiers) }
        methods.find { it.name == "inflate" && it.parameterCount == 3 }?.let {
            // Passing false for the third argument leaves the new view detached from parent.
            it.invoke(null, inflater, parent, false)
            return true
        }
        // A layout with a merge root has inflate(inflater, parent) alone.
        methods.find { it.name == "inflate" && it.parameterCount == 2 }?.let {
            it.invoke(null, inflater, parent)
            return true
        }
        // A class with neither inflate nor bind returns false: it is not counted as inflated, and
        // it is not a failure.
        val bind = methods.find { it.name == "bind" } ?: return false
        // Example: ViewTitleTextBinding becomes ViewTitleText, then View_Title_Text (an underscore
        // before every capital except the first), then view_title_text.
        val layout = type.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
        // getIdentifier returns 0 when no layout has that name; inflating 0 then throws, and the
        // failure is recorded under this class.
        bind.invoke(null, inflater.inflate(parent.resources.getIdentifier(layout, "layout", "com.obdario"), parent, false))
        return true
    }
}
