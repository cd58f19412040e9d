/*
 * Builds an in-app video widget: it resolves the campaign's video source to a URI, reads the
 * video's size and whether it has audio, sizes a player view to the video's aspect ratio, and lays
 * an overlay of play, pause and, when there is audio, mute controls over it inside a FrameLayout.
 * createView drives the flow and calls getVideoMeta before createVideoController, because both the
 * size arithmetic and the choice of mute buttons depend on that metadata. Listeners on the player
 * handle what comes later: on prepare the size is recomputed from the decoder's real dimensions
 * and playback starts, on completion playback resets and the controls hide, and on error the
 * failure handler runs on the SDK's task handler. Mute state is kept in isMediaMuted so that a
 * mute requested before the player is prepared is applied once it is.
 */
package inapp.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.inapp.R
import enums.ContainerType
import enums.ParentOrientation
import exceptions.ErrorException
import exceptions.SdkException
import layout.getCampaignDimension
import listeners.VideoPlaybackListener
import media.MediaManager
import meta.CustomInAppMeta
import meta.InAppMeta
import meta.NonIntrusiveInAppMeta
import app.analytics4.SdkInstance
import app.analytics4.ViewDimension
import module.InAppModule
import module.getCampaignFormat
import payload.Campaign
import payload.InAppConfigPayload
import payload.InAppWidget
import payload.VideoMeta
import payload.ViewCreationMeta
import player.VideoPlayerView
import java.io.IOException

/**
 * Each builder owns one videoView, and createView attaches it to a new container; since an Android
 * View can have only one parent, one builder yields one video widget.
 */
internal class VideoNudgeBuilder(
  context: Context,
  sdkInstance: SdkInstance,
  viewCreationMeta: ViewCreationMeta,
  payload: Campaign,
  private val mediaManager: MediaManager,
  scale: Float,
  private val inAppWidget: InAppWidget,
) : BaseNudgeBuilder(sdkInstance, context, viewCreationMeta, payload, scale) {

  /**
   * Assigned only in the prepared listener. setVolume records the requested state before then,
   * and the prepared listener applies it.
   */
  private lateinit var mediaPlayer: MediaPlayer

  /**
   * Last mute state requested; every setVolume call writes it and the prepared listener reads it,
   * so a choice made before preparation is kept.
   */
  private var isMediaMuted = false

  private val logTag = "InApp_8.5.0_VideoNudgeBuilder"

  /**
   * Created with the builder so that the error, prepared, completion and playback listeners, and
   * the play and pause handlers, all act on the same view.
   */
  private val videoView = VideoPlayerView(sdkInstance, context)

  @Throws(IOException::class, ErrorException::class, SdkException::class)
  override fun createView(
    parentOrientation: ParentOrientation,
    primaryContainerLayout: RelativeLayout,
    toExclude: ViewDimension
  ): View {
    sdkInstance.logger.log { "$logTag createView() : Will create video widget: $inAppWidget" }
    // The container style is read once and used twice: here for the initial campaign size, and
    // later inside the prepared listener for the full-screen width.
    val containerStyle = getContainerStyle()
    applyStyle(getStyle())

    // A null src is passed as an empty string; if the media manager returns no URI, creation stops
    // with SdkException before any listener or view is set up.
    val container = FrameLayout(context)
    // fetch mediaUri
    val videoUri = mediaManager.getMediaUri(inAppWidget.component.src ?: "", payload.campaignId)
      ?: throw SdkException("Error while fetching video from url: ${inAppWidget.component.src}")
    // Registered before setVideoURI so that failures raised while opening the source reach it;
    // returning true marks the error as handled, so MediaPlayer does not also call the completion
    // listener.
    videoView.setOnErrorListener { _, errorType: Int, extra: Int ->
      sdkInstance.logger.log(1) { "$logTag createView(): onErrorListener(): error type:$errorType, extra: $extra" }
      onVideoLoadingFailed(primaryContainerLayout)
      true
    }
    sdkInstance.logger.log { "$logTag createView(): videoUri: $videoUri" }
    videoView.setVideoURI(videoUri)

    // fetch video metadata
    val videoMeta = getVideoMeta(videoUri)

    //compute nudge dimension
    val campaignDimension = getCampaignDimension(viewCreationMeta.viewDimension, containerStyle)
    sdkInstance.logger.log { "$logTag createView(): Campaign Dimension: $campaignDimension" }

    // campaign dimension is already set according to device and campaign configuration
    // we have to adjust dimension according to video metadata. Step one : adjust width according to screen
    // dimension
    sdkInstance.logger.log { "$logTag createView(): Video Dimension: ${videoMeta.videoDimension}" }
    // MINIMISED keeps the campaign width and derives the height from the video's aspect ratio; for
    // example, a 1920x1080 video at 900px wide gets 1080*900/1920 = 506 (integer division
    // truncates). FULLSCREEN first swaps in the full-screen width. Any other container type keeps
    // the campaign dimension unchanged.
    when (getContainerType()) {
      ContainerType.MINIMISED -> {
        sdkInstance.logger.log { "$logTag createView(): setting displaySize: minimised" }
        campaignDimension.height =
          (videoMeta.videoDimension.height * campaignDimension.width) / videoMeta.videoDimension.width
      }
      ContainerType.FULLSCREEN -> {
        val fullScreenDimension = getFullScreenDimension(containerStyle)
        sdkInstance.logger.log { "$logTag createView(): fullScreen dimension: $fullScreenDimension" }
        campaignDimension.width = fullScreenDimension.width
        campaignDimension.height =
          (videoMeta.videoDimension.height * campaignDimension.width) / videoMeta.videoDimension.width
      }
      else -> {}
    }
    sdkInstance.logger.log { "$logTag createView(): final computed dimension: $campaignDimension" }
    // The width is cut after the height is derived, so the height still matches the uncut width;
    // with 40 excluded, the example becomes 860x506. The MINIMISED branch of the prepared listener
    // adds the 40 back.
    campaignDimension.width -= toExclude.width
    // set computed video dimension to video view.
    videoView.layoutParams =
      FrameLayout.LayoutParams(campaignDimension.width, campaignDimension.height).apply {
        gravity = Gravity.CENTER
      }

    container.addView(videoView)

    // create media controller view
    val controllerView = createVideoController(
      parent = primaryContainerLayout,
      viewContainer = container,
      videoMeta = videoMeta,
      containerType = getContainerType()
    )

    // Runs once the player has parsed the stream. Only here is the MediaPlayer available, so it is
    // stored, the volume is applied, and the size is recomputed from it.videoWidth and
    // it.videoHeight, which may differ from the retriever's values.
    videoView.setOnPreparedListener {
      sdkInstance.logger.log {
        "$logTag createView(): onPrepareListener(): currentPosition= ${it.currentPosition} " +
          "videoHeight= ${it.videoHeight} " +
          "videoWidth= ${it.videoWidth} " +
          "aspectRatio= ${it.videoWidth.toFloat() / it.videoHeight}"
      }

      // Fills the view while keeping the aspect ratio and crops whatever overflows, instead of
      // letterboxing.
      it.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
      // This must come before setVolume, which returns early while mediaPlayer is uninitialised
      // and would otherwise drop the mute state. A video without audio is always treated as muted,
      // whatever isMediaMuted holds.
      mediaPlayer = it
      // mute the media when the video has no audio
      setVolume(muteMedia = videoMeta.hasAudio.not() || isMediaMuted)

      // make controller visible
      toggleControlVisibility(controllerView, true)
      // adjust video view dimension according to final display video dimension
      when (getContainerType()) {
        ContainerType.FULLSCREEN -> {
          val fullScreenDimension = getFullScreenDimension(containerStyle)
          videoView.layoutParams.width = fullScreenDimension.width
          // For example, a full-screen width of 1080 with a 720x1280 portrait video gives a height
          // of 1280*1080/720 = 1920.
          videoView.layoutParams.height =
            ((it.videoHeight * fullScreenDimension.width) / it.videoWidth)
          sdkInstance.logger.log { "$logTag createView(): onPrepareListener(): fullscreen dimensions: $fullScreenDimension" }
        }
        ContainerType.MINIMISED -> {
          // Restores the width from before toExclude was subtracted and keeps the height computed
          // in createView; campaignDimension is captured by the closure.
          videoView.layoutParams.width = campaignDimension.width + toExclude.width
          videoView.layoutParams.height = campaignDimension.height
          sdkInstance.logger.log { "$logTag createView(): onPrepareListener(): minimised dimensions: $campaignDimension" }
        }
        else -> {}
      }
      // Playback starts only after the player is prepared and the view has been resized.
      videoView.startPlayback()
    }

    container.apply {
      // Tapping anywhere in the container asks for the controls to be shown, including after
      // completion has hidden them.
      setOnClickListener {
        toggleControlVisibility(controllerView, true)
      }
    }

    // Pauses the view and calls resetPlayback before hiding the controls, so the overlay is not
    // left up at the end of the video.
    videoView.setOnCompletionListener {
      sdkInstance.logger.log { "$logTag createView(): setOnCompletion(): " }
      videoView.pause()
      videoView.resetPlayback()
      // hide controllers
      toggleControlVisibility(controllerView, false)
    }

    container.addView(controllerView)

    return container.apply {
      layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        // The weight shares the parent LinearLayout's spare space along its orientation, with the
        // width matching the parent and the height wrapping the video.
        weight = .9f
        gravity = Gravity.CENTER
      }
    }.also {
      sdkInstance.logger.log { "$logTag createView() : created widget: $inAppWidget" }
    }
  }

  /**
   * The work goes to the SDK task handler, off the player's error callback. A NON_INTRUSIVE
   * template gets a NonIntrusiveInAppMeta, which also carries the position; other templates get an
   * InAppMeta. The meta is then handed to the module's helper together with the parent layout. Any
   * Throwable is caught and logged, so a failure here never leaves the task.
   */
  private fun onVideoLoadingFailed(
    parent: RelativeLayout
  ) {
    sdkInstance.taskHandler.submitRunnable {
      try {
        sdkInstance.logger.log(1) {
          "$logTag createView(): onErrorListener(): handling error"
        }
        val inAppHelper = InAppModule.getModuleForInstance(sdkInstance).getInAppHelper()
        val inAppMeta = when (val campaignPayload: Any = payload) {
          is Campaign -> if (campaignPayload.templateType == "NON_INTRUSIVE") {
            NonIntrusiveInAppMeta(
              sdkInstance.instanceMeta.instanceId,
              campaignPayload.campaignId,
              getCampaignFormat(campaignPayload),
              campaignPayload.campaignName,
              campaignPayload.position,
              campaignPayload.supportedOrientations,
              campaignPayload.templateType,
              campaignPayload.campaignContext,
              campaignPayload.inAppType,
              campaignPayload.testCampaignMeta
            )
          } else {
            InAppMeta(
              sdkInstance.instanceMeta.instanceId,
              campaignPayload.campaignId,
              getCampaignFormat(campaignPayload),
              campaignPayload.campaignName,
              campaignPayload.supportedOrientations,
              campaignPayload.templateType,
              campaignPayload.campaignContext,
              campaignPayload.inAppType,
              campaignPayload.testCampaignMeta
            )
          }
          is InAppConfigPayload -> CustomInAppMeta(sdkInstance.instanceMeta.instanceId, campaignPayload)
          else -> throw ClassCastException("Can't convert provided CampaignPayload to InAppConfigMeta")
        }
        sdkInstance.logger.log { "$logTag createView(): onErrorListener(): dismiss ${payload.campaignId}" }
        inAppHelper.o(context, inAppMeta, parent)
      } catch (e: Throwable) {
        sdkInstance.logger.log(1, e) { "$logTag createView(): onErrorListener(): " }
      }
    }
  }

  /**
   * Width and height are required, and a missing value throws ErrorException. The catch, however,
   * wraps every Throwable, including that one and a NumberFormatException from toInt, into a new
   * ErrorException with a generic message, so the specific cause shows up only in the log. The
   * finally block releases the retriever on both the success and the failure path.
   */
  @Throws(IOException::class, ErrorException::class)
  private fun getVideoMeta(videoUri: Uri): VideoMeta {
    sdkInstance.logger.log { "$logTag getVideoMeta() : uri: $videoUri" }
    val mediaMetadataRetriever = MediaMetadataRetriever()
    try {
      mediaMetadataRetriever.setDataSource(context, videoUri)

      val videoWidth = mediaMetadataRetriever
        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        ?: throw ErrorException("unable to parse video width")

      val videoHeight = mediaMetadataRetriever
        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        ?: throw ErrorException("unable to parse video height")

      // A missing key counts as no audio; only the value "yes", in any letter case, counts as
      // audio.
      val hasAudio = mediaMetadataRetriever
        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        ?.equals("yes", ignoreCase = true) ?: false

      val videoMeta = VideoMeta(
        videoDimension = ViewDimension(videoWidth.toInt(), videoHeight.toInt()),
        hasAudio = hasAudio
      )
      sdkInstance.logger.log { "$logTag getVideoMeta() : metadata: $videoMeta" }
      return videoMeta
    } catch (e: Throwable) {
      sdkInstance.logger.log(1, e) { "$logTag unable to fetch video dimensions" }
      throw ErrorException("unable to fetch video dimensions")
    } finally {
      mediaMetadataRetriever.release()
    }
  }

  /**
   * Play and pause start out GONE, and the playback listener switches between them. Mute and
   * unmute exist only when the video has audio, and updateMuteButtons(false) starts them in the
   * unmuted display, matching the default of isMediaMuted. The whole controller fills the
   * container and stays GONE until the prepared listener shows it.
   */
  private fun createVideoController(
    parent: RelativeLayout,
    viewContainer: FrameLayout,
    videoMeta: VideoMeta,
    containerType: ContainerType
  ): FrameLayout {
    sdkInstance.logger.log { "$logTag getVideoController() : Will create video controller" }
    val controller = FrameLayout(context)

    val playButton: ImageView = createImageView(Gravity.CENTER, R.drawable.moengage_inapp_play)
    playButton.setOnClickListener { playVideo() }
    playButton.visibility = View.GONE
    controller.addView(playButton)

    val pauseButton: ImageView = createImageView(Gravity.CENTER, R.drawable.moengage_inapp_pause)
    pauseButton.setOnClickListener { pauseVideo() }
    pauseButton.visibility = View.GONE
    controller.addView(pauseButton)

    videoView.setVideoPlaybackListener(object : VideoPlaybackListener {
      override fun onStart() {
        // Ignored unless the view is really playing, so a start callback that did not begin
        // playback leaves the play button visible.
        if (videoView.isPlaying.not()) return
        playButton.visibility = View.GONE
        pauseButton.visibility = View.VISIBLE
      }

      override fun onPause() {
        // Mirrors onStart: ignored while the view is still playing, so the pause button stays
        // visible.
        if (videoView.isPlaying) return
        pauseButton.visibility = View.GONE
        playButton.visibility = View.VISIBLE
      }
    })

    // Videos without audio get no mute controls at all; the prepared listener keeps them muted
    // through setVolume instead.
    if (videoMeta.hasAudio) {
      // add mute unmute button if media has audio
      val muteButton: ImageView = createImageView(
        Gravity.START or Gravity.BOTTOM,
        R.drawable.moengage_inapp_mute
      )
      val unmuteButton: ImageView = createImageView(
        Gravity.START or Gravity.BOTTOM,
        R.drawable.moengage_inapp_unmute
      )

      muteButton.setOnClickListener { muteVideo(muteButton, unmuteButton) }
      unmuteButton.setOnClickListener { unmuteVideo(muteButton, unmuteButton) }
      controller.addView(muteButton)
      controller.addView(unmuteButton)
      // update display status
      updateMuteButtons(false, muteButton, unmuteButton)
    }

    addVideoLayout(parent, viewContainer, videoMeta.videoDimension, containerType, controller, videoView)
    controller.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    ).apply {
      gravity = Gravity.CENTER
    }
    // controller view starts hidden
    controller.visibility = View.GONE
    sdkInstance.logger.log { "$logTag getVideoController() : completed" }
    return controller
  }

  /**
   * Works before preparation too, because setVolume then only records the state, and the buttons
   * switch immediately.
   */
  private fun muteVideo(muteView: ImageView, unmuteView: ImageView) {
    setVolume(true)
    updateMuteButtons(true, muteView, unmuteView)
  }

  private fun playVideo() {
    videoView.start()
  }

  private fun pauseVideo() {
    videoView.pause()
  }

  private fun unmuteVideo(muteView: ImageView, unmuteView: ImageView) {
    setVolume(false)
    updateMuteButtons(false, muteView, unmuteView)
  }

  /**
   * Changes the volume of the current Media being played in the mediaPlayer instance.
   * @param muteMedia Mutes the media if true.
   */
  private fun setVolume(muteMedia: Boolean) {
    sdkInstance.logger.log { "$logTag setVolume(): will try to update the media state to isMute=$muteMedia" }
    // Recorded before the initialisation check so that the prepared listener can pick up a mute
    // requested before the player existed.
    isMediaMuted = muteMedia
    if (!::mediaPlayer.isInitialized) return
    if (muteMedia) {
      // A volume of 0 on both the left and right channels silences playback; the unmute branch
      // restores both channels to 1f, the player's full volume.
      mediaPlayer.setVolume(0f, 0f)
    } else {
      mediaPlayer.setVolume(1f, 1f)
    }
    sdkInstance.logger.log { "$logTag setVolume(): updated media state to isMute=$muteMedia" }
  }
}
