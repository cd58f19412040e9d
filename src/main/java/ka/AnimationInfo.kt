package ka

/**
 * The frames of an animation: how many, how long each is shown (ms), and how often the animation
 * plays (0 = forever).
 */
interface AnimationInfo {

    val frameCount: Int

    val loopCount: Int

    fun frameDuration(frameNumber: Int): Int
}
