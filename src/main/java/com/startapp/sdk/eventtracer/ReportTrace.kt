/*
 * Formats a list of timed trace events, plus per-key metric lists, into one text report and passes
 * it to `reporter` under the first event's name. Later events are written as gaps from the
 * previous event, then a total span, then each metric as an offset from the first event's time.
 */
package com.startapp.sdk.eventtracer

import com.startapp.sdk.internal.TraceKey
import java.util.regex.Pattern

internal fun EventTracerImpl.reportTrace(
    events: List<Pair<TraceKey, Number>>,
    data: Map<TraceKey, List<Pair<CharSequence, Number>>>
) {
    // An empty event list produces no report at all.
    if (events.isEmpty()) {
        return
    }

    val sb = StringBuilder()

    // Separator characters: name/value, between entries, start of a metric list, end of a section
    val separatorChars = separators.value
    val valueSeparator = separatorChars[0]
    val entrySeparator = separatorChars[1]
    val listStart = separatorChars[2]
    val sectionEnd = separatorChars[3]
    var eventName: String? = null
    var eventTime1 = 0L
    var prevEventTime: Long? = null
    events.forEach { (eventType, e) ->
        val name = eventType.name
        var eventTime = e.toLong()
        if (eventName == null) {
            eventName = name
            eventTime1 = eventTime
            prevEventTime = eventTime
        } else {
            // The first event only sets the baseline and is not written itself. For events at 100,
            // 130 and 175, this writes gaps of 30 and 45.
            val elapsed = eventTime - prevEventTime!!
            sb.append(name).append(valueSeparator).append(elapsed).append(entrySeparator)
            prevEventTime = eventTime
        }
    }

    if (eventName != null) {
        // The total is last minus first, so 75 in that example.
        sb.append("total").append(valueSeparator).append(prevEventTime!! - eventTime1).append(sectionEnd)
        data.forEach { (eventType, metrics) ->
            sb.append(eventType.name)
            // The first metric follows the list-start separator, and later metrics follow the
            // entry separator.
            var separator = listStart
            metrics.forEach { (key, value) ->
                val p = Pattern.compile(pattern.value)
                val m = p.matcher(key)
                val processedKey = m.replaceAll(replacement.value)
                val l = value.toLong()
                // Metric times are offsets from the first event, so 160 becomes 60.
                val time = l - eventTime1
                sb.append(separator).append(processedKey).append(valueSeparator).append(time)
                separator = entrySeparator
            }
            sb.append(sectionEnd)
        }

        reporter.invoke(eventName.toString(), sb.toString())
    }
}
