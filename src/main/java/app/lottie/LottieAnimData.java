/*
 * Immutable pair of an animation asset name and an image directory that compares, hashes and
 * prints by both fields.
 */
package app.lottie;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.log.LogHelper;

public final class LottieAnimData {
    public final String name;
    public final String imageDir;

    public LottieAnimData(String name, String imageDir) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageDir, "imageDir");
        this.name = name;
        this.imageDir = imageDir;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another LottieAnimData with an equal name
        // and an equal imageDir matches.
        if (this != other) {
            if (other instanceof LottieAnimData) {
                LottieAnimData that = (LottieAnimData)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.imageDir, that.imageDir)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Combines the two string hashes as 31 * hash(name) + hash(imageDir); for name "a" and
        // imageDir "b" that is 31 * 97 + 98 = 3105.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String imageDir = this.imageDir;
        return result + (imageDir != null ? imageDir.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output begins with LottieAnim(name=, not the full class name, followed by the name and
        // the imageDir label; LogHelper receives the imageDir value and closing parenthesis to
        // finish it.
        return LogHelper.appendAndBuild(LogHelper.newBuilder("LottieAnim(name=")
                .append(this.name).append(", imageDir="), this.imageDir, ")");
    }
}
