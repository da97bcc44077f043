/*
 * Builds one-line structured log text. Each line holds a prefix with a method name taken from the
 * call stack, an optional flow tag with elapsed time, an optional body, and key(value) fields. The
 * static create methods start a plain builder. TimedEntry stamps each builder with a shared flow
 * id and the milliseconds since that entry's previous build, so all logs of one flow can be
 * grouped and timed. toString renders the text, then clears the body and fields.
 */
package com.yy.cim._internals.logging;

import com.yy.cim._internals.CimContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * [NOTES]
 *  LogBuilder is focusing on performing structural logging for CIM.
 */
public final class LogBuilder {

    //
    // Shares one id across the logs of a flow, and tracks the time elapsed since the previous log.
    //
    public static class TimedEntry {
        /**
         * Public because RPCSendMessage puts it in the request as the log id.
         */
        public final long id;
        private final String idText;
        private final ArrayList<Long> previousTimes = new ArrayList<>();

        public TimedEntry() {
            id = CimContext.get().nextId();
            // Left-aligned and padded to 19 columns, the digit count of Long.MAX_VALUE, so tags of
            // positive ids line up in the output.
            idText = String.format(Locale.getDefault(), "%-19d", id);
        }

        public LogBuilder build() {
            // CallerResolver reads a fixed stack depth, so it must be called directly from each
            // public entry point; an extra helper in between would change which method name
            // becomes the prefix.
            return new LogBuilder(CallerResolver.callerName())
                    .setTiming(idText, elapsedSinceLast());
        }

        public LogBuilder buildWithMessage(Object message) {
            return new LogBuilder(CallerResolver.callerName())
                    .setTiming(idText, elapsedSinceLast())
                    .message(message == null ? "null" : message.toString());
        }

        /**
         * The first call returns null because there is no earlier time; later calls return the gap
         * to the last one. For example, builds at 1000 and 1012 ms give null, then 12. All times
         * are kept, but only the last is read.
         */
        private Long elapsedSinceLast() {
            Long now = System.currentTimeMillis();
            Long elapsed = null;
            if (previousTimes.size() >= 1) {
                elapsed = now - previousTimes.get(previousTimes.size() - 1);
            }
            previousTimes.add(now);
            return elapsed;
        }
    }

    //
    // Log Builder
    //

    public static LogBuilder create() {
        return new LogBuilder(CallerResolver.callerName());
    }

    public static LogBuilder createFormatted(String format, Object...args) {
        return new LogBuilder(CallerResolver.callerName())
                .format(format, args);
    }

    public static LogBuilder createWithMessage(Object message) {
        return new LogBuilder(CallerResolver.callerName())
                .message(message == null ? "null" : message.toString());
    }

    //
    // Singular
    //

    private final String prefix;

    /**
     * Stays null unless setTiming is called, and only TimedEntry calls it.
     */
    private String tag = null;

    private Long elapsedMs = null;

    private String body;

    private final List<String> fields = new LinkedList<>();

    //
    // Builder pattern for components
    //

    public LogBuilder format(String format, Object...args) {
        this.body = String.format(Locale.getDefault(), format, args);
        return this;
    }

    public LogBuilder message(Object message) {
        this.body = message == null ? "null" : message.toString();
        return this;
    }

    public LogBuilder field(String key, Object value) {
        // The value is formatted by string concatenation, so field("size", 3) adds "size(3)" and a
        // null value prints "null".
        fields.add(key + "(" + value + ")");
        return this;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();

        //
        // Format: [tag]prefix(Nms) | body: f1, f2, f3...
        //
        if (tag != null) {
            b.append(String.format(Locale.getDefault(), "[%s]", tag));
        }

        b.append(prefix);

        // Gaps under 5 ms and the first log of a flow, whose gap is null, show no timing.
        if (elapsedMs != null && elapsedMs >= 5) {
            b.append("(");
            b.append(elapsedMs);
            b.append("ms");
            b.append(")");
        }

        // For example, tag 42, prefix send, 12 ms, body Failed and one field give "[42 padded to
        // 19]send(12ms) | Failed: uuid(x)"; with no body and no fields, nothing follows the
        // prefix.
        if (body != null || fields.size() > 0) {
            b.append(" | ");
        }

        if (body != null) {
            b.append(body);
        }

        if (fields.size() > 0) {
            if (body != null) {
                b.append(": ");
            }
            b.append(join(fields, ", "));
        }

        //
        // Clear all the components, which allows re-use.
        //
        fields.clear();
        // Only body and fields are cleared; prefix, tag and elapsed time carry over to the next
        // toString of a reused builder.
        body = null;

        return b.toString();
    }

    //
    // Internal
    //

    private LogBuilder(String prefix) {
        this.prefix = prefix;
    }

    private LogBuilder setTiming(String entryId, Long elapsedMs) {
        this.tag = entryId;
        this.elapsedMs = elapsedMs;
        return this;
    }

    /**
     * An empty collection gives an empty string, and no delimiter is added after the last element.
     */
    private static String join(Collection<?> s, String delimiter) {
        StringBuilder builder = new StringBuilder();
        Iterator iter = s.iterator();
        if (iter.hasNext()) {
            builder.append(iter.next().toString());
        }
        while (iter.hasNext()) {
            builder.append(delimiter);
            builder.append(iter.next().toString());
        }
        return builder.toString();
    }
}
