/*
 * Maps playback time in milliseconds onto the frames of an animation whose per-frame durations and
 * loop count come from an AnimationInfo. Time is folded into one loop by taking it modulo the
 * summed frame durations. That sum is computed once and cached. Past the last loop of a finite
 * animation, both queries return -1.
 */
package ta

import ka.AnimationInfo

internal class FrameTimeline(private val animationInformation: AnimationInfo) : AnimationTimeline {

  /**
   * -1 means the sum has not been computed yet; getTotalDuration fills it on the first call and
   * reuses it afterwards.
   */
  private var cachedTotalDuration: Long = -1

  override fun nextFrameStart(time: Long): Long {
    val totalDuration = getTotalDuration()
    if (totalDuration == 0L) return -1
    if (!isInfinite() && time / totalDuration >= animationInformation.loopCount) return -1

    // Folds the time into the current loop, then walks the frame end boundaries until one lies
    // after that point.
    val currentTimeNormalized = time % totalDuration
    var nextFrameStart = 0L
    for (i in 0 until animationInformation.frameCount) {
      if (nextFrameStart > currentTimeNormalized) break

      nextFrameStart += animationInformation.frameDuration(i)
    }
    // With durations 100, 100, 100 and time 350, the normalized time is 50 and the walk stops at
    // boundary 100, so the result is 350 + 50 = 400.
    return time + (nextFrameStart - currentTimeNormalized)
  }

  override fun frameIndexAt(timeMs: Long, previousIndex: Long): Int {
    val totalDurationMs = getTotalDuration()
    if (totalDurationMs == 0L) return findFrameIndex(0)
    if (!isInfinite() && timeMs / totalDurationMs >= animationInformation.loopCount) return -1

    return findFrameIndex(timeMs % totalDurationMs)
  }

  /**
   * Returns the first frame whose cumulative end exceeds the time; with 100 ms frames, 150 falls
   * before 200 and gives index 1.
   */
  fun findFrameIndex(normalizedTime: Long): Int {
    var totalDuration = 0L
    var index = 0
    while (true) {
      totalDuration += animationInformation.frameDuration(index)
      if (normalizedTime < totalDuration) return index
      index++
    }
  }

  override fun getTotalDuration(): Long {
    fun computeTotalDuration(): Long {
      var totalDuration = 0L
      for (i in 0 until animationInformation.frameCount) {
        totalDuration += animationInformation.frameDuration(i)
      }
      return totalDuration
    }

    if (cachedTotalDuration != -1L) return cachedTotalDuration
    cachedTotalDuration = computeTotalDuration()
    return cachedTotalDuration
  }

  // A loop count of 0 means the animation repeats forever
  override fun isInfinite(): Boolean = animationInformation.loopCount == 0
}
