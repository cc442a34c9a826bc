/*
 * A predicate that is true when more than a given number of whole seconds separates now from a
 * millisecond timestamp; it logs the threshold and the measured gap on each call.
 */
package app.lock.control;

import app.base.log.VLog;

import io.reactivex.functions.Function;

import kotlin.text.Charsets;

public final class ElapsedSecondsFilter implements Function<Long, Boolean> {

    public final long thresholdSeconds;

    public ElapsedSecondsFilter(long thresholdSeconds) {
        this.thresholdSeconds = thresholdSeconds;
    }

    @Override
    public Boolean apply(Long bootAt) {
        final long nowAt = System.currentTimeMillis();
        // Math.abs counts a timestamp in the future the same as one in the past, and integer
        // division drops the remainder: a gap of 1999 ms gives 1 second.
        final long gapSeconds = Math.abs(nowAt - bootAt) / 1000L;
        VLog.ScopedLogger logger = VLog.scoped("ul");
        // The label is rebuilt on each call: a running XOR is undone from the last byte down, then
        // the first byte is XORed with a fixed key and the result is read as UTF-8.
        byte[] label = {-51, -93, -49, -96, -61, -88, -120, -20, -119, -27, -124, -3};
        for (int i = label.length - 1; i >= 1; i--) {
            label[i] ^= label[i - 1];
        }
        label[0] = (byte) ((byte) 184 ^ label[0]);
        logger.log(new String(label, Charsets.UTF_8) + " [" + thresholdSeconds + " -> " + gapSeconds + ']');
        // Strictly greater: with a threshold of 5, a 5-second gap gives false and a 6-second gap
        // gives true.
        return gapSeconds > thresholdSeconds;
    }
}
