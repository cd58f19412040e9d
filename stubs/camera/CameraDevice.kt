// Stand-in for the device camera (there is none here): the frames its viewfinder sees, as
// grey-scale pixels, one byte a pixel, row by row. Whoever plays the camera (the host, a test)
// shows it a frame; the scanner screen reads each new one.
package camera

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object CameraDevice {

    class Frame(val width: Int, val height: Int, val luminance: ByteArray)

    private val _frames = MutableStateFlow<Frame?>(null)
    val frames: StateFlow<Frame?> = _frames

    fun show(frame: Frame) {
        _frames.value = frame
    }
}
