/*
 * Embeds a YouTube video in Compose by hosting a YouTubePlayerView inside AndroidView. There is an
 * inline player that cues the video and a full-screen screen that loads it from a saved position.
 * The inline player's fullscreen icon pauses playback and navigates with a NavigationBean carrying
 * the URL and the last reported second; the full-screen composable reads both back and pops the
 * back stack on close. YoutubeVideoPlayer keeps the player handed over in onReady, mirrors its
 * state from listener callbacks, and pauses or resumes it around lifecycle pause and resume.
 */
package pdp.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.galsavik.valnodor.ui.helper.CustomModifier
import app.valnodor.NavigationMapper
import app.navigation.Navigator
import java.util.regex.Pattern

/**
 * Inline player without controls that starts at the currentSecond state; the fullscreen callback
 * writes the flag and second it receives into the two remembered states.
 */
@Composable
fun ComposeYTPlayer(
    navigator: Navigator,url:String) {

    val showFullScreen = remember { mutableStateOf(false)  }
    val currentSecond= remember { mutableStateOf(0F) }

    YoutubeVideoPlayer(

        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        showControls = false,
        autoPlay = false,
        showFullscreenButton = false,
        loop = false,

        dashUrl = url,
        currentSecond = currentSecond.value,
        showFullScreenIcon = true,
        isFullScreenClicked = { isFullScreen , second ->
            showFullScreen.value = isFullScreen
            currentSecond.value = second
        },
        navigator
    )


}

/**
 * Full-screen player with controls on a black box, starting at the second stored in navigationBean
 * and offering a close icon over the top-end corner.
 */
@Composable
fun FullScreenYoutubePlayer(
    navigationBean : NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM, navigator: Navigator,
    navBackStackEntry: NavBackStackEntry, navController: NavController
){
    // A remembered plain Float, not state, so the reassignment in the callback triggers no
    // recomposition; a null playbackSecond starts at 0, while 42.5 starts at 42.5 seconds.
    var currentSecond = remember { navigationBean.playbackSecond?.toFloat() ?: 0F }

    Box(
        Modifier
            .fillMaxSize()
            .fillMaxHeight(0.8f)
            .wrapContentSize()
            .background(Color.Black)
    ) {
        YoutubeVideoPlayer(

            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            showControls = true,
            autoPlay = false,
            showFullscreenButton = true,
            loop = false,

            dashUrl = navigationBean.videoUrl ?: "",
            currentSecond = currentSecond,
            showFullScreenIcon = false,
            isFullScreenClicked = { isFullScreen , second ->
                currentSecond = second
            },
            navigator
        )

        Icon(
            painter = painterResource(R.drawable.ic_sortfiltercloseicon),
            contentDescription = "close",
            modifier = with(CustomModifier) {
                Modifier
                    .padding(24.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .noRippleClickable {
                        // Returning from this destination leaves the inline player paused where
                        // the user tapped fullscreen.
                        navController.popBackStack()
                    }
            },
            tint = Color.White
        )
    }
}

/**
 * showFullscreenButton also selects loadVideo over cueVideo in onReady, and loop both sets the rel
 * option and replays the video when it ends.
 */
@Composable
fun YoutubeVideoPlayer(
    modifier: Modifier = Modifier,
    showControls: Boolean = false,
    autoPlay: Boolean = false,
    showFullscreenButton: Boolean = false,
    loop: Boolean = false,
    dashUrl: String,
    currentSecond: Float = 0F,
    showFullScreenIcon : Boolean = false,
    isFullScreenClicked: (isFullScreen:Boolean,second:Float) -> Unit,
    navigator: Navigator
) {

    val context = LocalContext.current
    val videoId = extractVideoId(dashUrl) ?: ""



    // initialize youtube player view
    val youTubePlayerView = remember { YouTubePlayerView(context) }

    val lifeCycleOwner = LocalLifecycleOwner.current

    // keep the current youtube player bieng used by the view
    var currentYouTubePlayer: YouTubePlayer? by remember { mutableStateOf<YouTubePlayer?>(null) }

    // Updated by onCurrentSecond and read when the fullscreen icon is tapped, so the next screen
    // resumes from the last reported second.
    var secondsPlayed = remember { mutableStateOf(0F) }
    val isPlaying = remember { mutableStateOf(false) }
    // Captured at ON_PAUSE so that ON_RESUME only restarts a video that was actually playing.
    val playingBeforePause = remember { mutableStateOf(false) }



    // tracks the played seconds and loads or cues the video once the player is ready
    val youtubePlayerListener = object : AbstractYouTubePlayerListener() {
        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            super.onCurrentSecond(youTubePlayer, second)
            secondsPlayed.value = second
            RtssLog.log("YoutubePlayer -> CurrentSecond = $second")
        }

        override fun onError(
            youTubePlayer: YouTubePlayer,
            error: PlayerConstants.PlayerError
        ) {
            super.onError(youTubePlayer, error)
            RtssLog.log("YoutubePlayer -> Error = $error")

        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            currentYouTubePlayer = youTubePlayer
            // loadVideo starts playback at currentSecond, while cueVideo only prepares the video
            // there and waits for the user to press play.
            if (showFullscreenButton) youTubePlayer.loadVideo(videoId, currentSecond)
            else {
                youTubePlayer.cueVideo(videoId, currentSecond)
            }
        }

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerConstants.PlayerState
        ) {
            super.onStateChange(youTubePlayer, state)
            // Any state other than PLAYING, such as PAUSED or BUFFERING, counts as not playing.
            isPlaying.value = state == PlayerConstants.PlayerState.PLAYING
            when (state) {
                // With loop on, an ended video is sought back to 0 and played again; with loop
                // off, ENDED is ignored.
                PlayerConstants.PlayerState.ENDED -> if (loop) {
                    // loop back to this youtube video
                    currentYouTubePlayer?.seekTo(0.0f)
                    currentYouTubePlayer?.play()
                }
                else -> {}
            }
        }
    }

    // player options, each flag passed as 1 or 0
    val playerOptions = IFramePlayerOptions.Builder()
    // The IFrame options take integer flags, so each Boolean parameter is mapped to 1 or 0.
    playerOptions.controls(if (showControls) 1 else 0)
    playerOptions.autoplay(if (autoPlay) 1 else 0)
    playerOptions.fullscreen(if (showFullscreenButton) 1 else 0)
    playerOptions.rel(if (loop) 1 else 0)


    // release youtube player resources and listeners when we leave the composition
    DisposableEffect(key1 = Unit) {
        onDispose {
            youTubePlayerView.removeYouTubePlayerListener(youtubePlayerListener)
            youTubePlayerView.release()
            currentYouTubePlayer = null
        }
    }

    // observer for lifecycle
    DisposableEffect(key1 = lifeCycleOwner) {
        val lifeCycle = lifeCycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    RtssLog.log("YoutubePlayer -> YoutubePlayer ON_RESUME")
                    if (playingBeforePause.value) currentYouTubePlayer?.play()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    RtssLog.log("YoutubePlayer -> YoutubePlayer ON_PAUSE")
                    // Recorded before pausing, because pause moves the player out of PLAYING and
                    // isPlaying would then read false.
                    playingBeforePause.value = isPlaying.value
                    currentYouTubePlayer?.pause()

                }

                else -> {}

            }
        }

        lifeCycle.addObserver(observer)

        onDispose {
            lifeCycle.removeObserver(observer)
        }
    }

    Box(modifier = modifier) {
        AndroidView(
            factory = {
                youTubePlayerView.apply {
                    // Automatic initialization is switched off so that the manual initialize call
                    // below can supply the listener and the custom options.
                    enableAutomaticInitialization = false
                    initialize(youtubePlayerListener, playerOptions.build())
                }
            },
            modifier = Modifier.align(Alignment.Center)
        )

        // Only the inline player shows this icon; the full-screen player passes false.
        if(showFullScreenIcon){
            Icon(
                painter = painterResource(R.drawable.ic_fullscreen),
                contentDescription = "fullscreen",
                modifier = with(CustomModifier) {
                    Modifier
                        .padding(10.dp)
                        .align(Alignment.BottomEnd)
                        .size(16.dp)
                        .noRippleClickable {
                            // Pauses the inline video so it stays silent behind the full-screen
                            // screen, then reports the last second through the callback.
                            currentYouTubePlayer?.pause()
                            isFullScreenClicked(true, secondsPlayed.value)


                            val navigationBean = NavigationBean()
                            navigationBean.videoUrl = dashUrl
                            navigationBean.playbackSecond = secondsPlayed.value
                            // This page type tells NavigationMapper which destination to build; if
                            // toRoute returns null, nothing is navigated.
                            navigationBean.pageType = "youtube_screen"

                            val navRoute = NavigationMapper.toRoute(navigationBean)
                            navRoute?.let { navigator.navigate(it) }


                        }
                },
                tint = Color.White
            )
        }
    }


}

private fun extractVideoId(url: String): String? {
    val pattern =
        "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
    val matcher = Pattern.compile(pattern).matcher(url)
    return if (matcher.find()) matcher.group() else null
}
