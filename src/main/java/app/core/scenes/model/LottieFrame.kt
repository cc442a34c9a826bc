package app.core.scenes.model

/** A frame range of a Lottie animation. */
data class LottieFrame(val start: Int, val end: Int)
