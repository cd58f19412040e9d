package ta

/**
 * Maps the time since an animation started to the frame to show.
 */
internal interface AnimationTimeline {

    fun nextFrameStart(time: Long): Long

    fun frameIndexAt(timeMs: Long, previousIndex: Long): Int

    fun getTotalDuration(): Long

    fun isInfinite(): Boolean
}
