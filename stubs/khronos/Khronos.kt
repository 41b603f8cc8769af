// Stand-in for the khronos Kotlin date helpers (package khronos), which are not served here.
package khronos

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** An amount of one calendar unit (a Calendar field such as Calendar.DATE). */
class Duration(internal val unit: Int, internal val value: Int)

val Int.day: Duration
    get() = Duration(Calendar.DATE, this)

operator fun Date.plus(duration: Duration): Date =
    Calendar.getInstance().also {
        it.time = this
        it.add(duration.unit, duration.value)
    }.time

/** The same day at hour:minute, with seconds and milliseconds at zero. */
fun Date.with(hour: Int, minute: Int): Date =
    Calendar.getInstance().also {
        it.time = this
        it.set(Calendar.HOUR_OF_DAY, hour)
        it.set(Calendar.MINUTE, minute)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
    }.time

private fun Date.dayOfWeek(): Int = Calendar.getInstance().also { it.time = this }.get(Calendar.DAY_OF_WEEK)

fun Date.isSaturday(): Boolean = dayOfWeek() == Calendar.SATURDAY

fun Date.isSunday(): Boolean = dayOfWeek() == Calendar.SUNDAY

fun Date.toString(format: String): String = SimpleDateFormat(format).format(this)
