/*
 * Helpers for WebVTT text: a pattern for NOTE comment lines, a timestamp parser that returns
 * microseconds, and a check that reads one line for the header.
 */
package app.subtitles;

import java.util.regex.Pattern;

import mediautil.LineBuffer;
import mediautil.MediaUtil;

public final class WebVttUtil {
    // Matches the first line of a WebVTT NOTE comment block.
    public static final Pattern notePattern = Pattern.compile("^NOTE(( |\t).*)?$");

    // Parses a "[hh:]mm:ss.fff" timestamp into microseconds.
    public static long parseTimestamp(String s) {
        int apiLevel = MediaUtil.apiLevel;
        String[] parts = s.split("\\.", 2);
        String[] fields = MediaUtil.split(parts[0], ":");
        int length = fields.length;
        long j = 0;
        // Folds the fields in base 60, so "01:02:03" gives ((1*60)+2)*60+3 = 3723 seconds.
        for (int i = 0; i < length; i++) {
            j = (j * 60) + Long.parseLong(fields[i]);
        }
        long j2 = j * 1000;
        if (parts.length == 2) {
            // The fraction's digits count as whole milliseconds, so "00:01.500" gives 1500 ms,
            // which is 1,500,000 µs.
            j2 += Long.parseLong(parts[1]);
        }
        return j2 * 1000;
    }

    public static boolean hasWebVttHeader(LineBuffer data) {
        // Consumes one line from the buffer, and only that line is checked.
        String line = data.readLine();
        if (line != null && line.startsWith("WEBVTT")) {
            return true;
        }
        return false;
    }
}
