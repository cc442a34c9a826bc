/*
 * Bundles a directory, a file path and three optional LottieFrame values into one immutable record
 * whose equals, hashCode and toString each read all five fields, so instances compare by content.
 * Comparing and hashing the frames is left to LottieFrame's own equals and hashCode, so this
 * class's equality is only as strict as theirs.
 */
package app.core.scenes.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScenesLottieData {

    public final String dir;
    public final String filePath;
    public final LottieFrame startFrame;
    public final LottieFrame runFrame;
    public final LottieFrame endFrame;

    /**
     * Only dir and filePath pass through Intrinsics.checkNotNullParameter. Any of the three frames may be null.
     */
    public ScenesLottieData(final String dir, final String filePath, final LottieFrame startFrame, final LottieFrame runFrame, final LottieFrame endFrame) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        // The fields are final and set once here, so the references never change after
        // construction, unlike the writable fields of FileMenuItem.
        this.dir = dir;
        this.filePath = filePath;
        this.startFrame = startFrame;
        this.runFrame = runFrame;
        this.endFrame = endFrame;
    }

    /**
     * Equal only when all five fields match through Intrinsics.areEqual. A new field must go into
     * both this method and hashCode to keep equal objects hashing alike.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ScenesLottieData) {
                final ScenesLottieData scenesLottieData = (ScenesLottieData) other;
                if (Intrinsics.areEqual(dir, scenesLottieData.dir) && Intrinsics
                        .areEqual(filePath, scenesLottieData.filePath) && Intrinsics
                        .areEqual(startFrame, scenesLottieData.startFrame) && Intrinsics
                        .areEqual(runFrame, scenesLottieData.runFrame) && Intrinsics
                        .areEqual(endFrame, scenesLottieData.endFrame)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the five fields in order, multiplying by 31 before adding each next one and
        // counting null as 0; with dir "a" (97), filePath "b" (98) and no frames it gives 97*31 =
        // 3007, then (3007+98)*31 = 96255, then two more *31 steps to 92501055.
        final String str = dir;
        final int hash = (str != null ? str.hashCode() : 0) * 31;
        final String str1 = filePath;
        final int hash31 = (hash + (str1 != null ? str1.hashCode() : 0)) * 31;
        final LottieFrame lottieFrame = startFrame;
        final int hash32 = (hash31 + (lottieFrame != null ? lottieFrame.hashCode() : 0)) * 31;
        final LottieFrame lottieFrame1 = runFrame;
        final int hash33 = (hash32 + (lottieFrame1 != null ? lottieFrame1.hashCode() : 0)) * 31;
        final LottieFrame lottieFrame2 = endFrame;
        return hash33 + (lottieFrame2 != null ? lottieFrame2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation prints an absent frame as "null" and a present one through
        // LottieFrame.toString.
        return "ScenesLottieData(dir=" + dir + ", filePath=" + filePath + ", startFrame=" +
                startFrame + ", runFrame=" + runFrame + ", endFrame=" + endFrame + ")";
    }
}
