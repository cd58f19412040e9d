package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import app.cards.adapter.CardListAdapter
import app.cards.adapter.CardViewHolder
import cardmodel.Card
import cardmodel.CardWidget
import app.cards.ActionHandler
import app.cards.CardsUtils
import app.cards.ImageLoader
import com.bumptech.glide.Glide
import com.moengage.cards.ui.R
import com.moengage.cards.ui.widgets.MoEUnClickedIndicator
import app.analytics4.SdkInstance
import app.analytics4.ViewDimension
import app.core.CommonUtils
import navigation.ComponentType

/**
 * Default view holder for a card.
 *
 *
 */
@Keep
internal class BasicViewHolder(val view: View, private val sdkInstance: SdkInstance) :
    CardViewHolder(view) {
    private val image: ImageView = view.findViewById(R.id.imageView)
    private val header: TextView = view.findViewById(R.id.header)
    private val unClickedIndicator: MoEUnClickedIndicator =
        view.findViewById(R.id.unClickedIndicator)
    private val message: TextView = view.findViewById(R.id.message)
    private val time: TextView = view.findViewById(R.id.time)
    private val ctaButton: Button = view.findViewById(R.id.ctaButton)
    private val pinIndicator: ImageView = view.findViewById(R.id.pin)
    private val tag = "CardsUI_2.3.0_BasicViewHolder"

    /**
     * Used to perform view logic at the time of binding. Views are recycled hence, reset
     * the view state to ensure correct display.
     *
     * @param activity         Current Activity instance.
     * @param card             The [Card] for which this view is to be prepared
     * @param imageLoader      Image loader instance.
     * @param position         The position of the card for which this view is to be prepared.
     * @param cardListAdapter  Instance of [CardListAdapter] used to remove the card when it is
     * deleted.
     */
    internal fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: ImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {
        val context: Context = activity.applicationContext
        // Views are recycled, so hide optional parts and restore the background before applying
        // this card.
        resetDefaultState(context)
        // Only the first container is rendered; a card with no containers throws here.
        val cardContainer = card.template.containers[0]
        for (widget in cardContainer.widgets) {
            sdkInstance.sdkRepository.log { tag + " onBind() : Widget: " + widget.toString() }
            when {
                // A widget is used only when both its id and type match a slot; other widgets are
                // ignored.
                widget.id == 0 && widget.widgetType == ComponentType.IMAGE -> setUpImage(
                    activity,
                    widget
                )
                widget.id == 1 && widget.widgetType == ComponentType.TEXT -> header.text =
                    HtmlCompat.fromHtml(widget.content, 63)
                // An empty message skips to the next widget without touching the message view.
                widget.id == 2 && widget.widgetType == ComponentType.TEXT -> if (widget.content.isEmpty()) {
                    sdkInstance.sdkRepository.log(1) { tag + " onBind() : Widget text missing will not show widget." }
                    continue
                } else {
                    message.text = HtmlCompat.fromHtml(widget.content, 63)
                    message.visibility = View.VISIBLE
                }
                widget.id == 3 && widget.widgetType == ComponentType.BUTTON -> setupCta(
                    widget,
                    activity,
                    card
                )
            }
        }
        // The pin shows only for a pinned card at position 0.
        if (card.metaData.isPinned && position == 0) {
            pinIndicator.visibility = View.VISIBLE
        }
        if (!card.metaData.campaignState.isClicked) {
            unClickedIndicator.visibility = View.VISIBLE
        }
        // The container actions run on a tap anywhere in the card; the unclicked dot is hidden at
        // once.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance).performActions(activity, cardContainer.actions, card)
        }
        // Color.parseColor throws on a malformed value; an empty value keeps the default
        // background.
        cardContainer.style?.backgroundColor?.takeIf { it.isNotEmpty() }?.let {
            view.setBackgroundColor(Color.parseColor(it))
        }

        // Returning true consumes the long press so the tap listener does not also fire. The
        // position is captured at bind time.
        view.setOnLongClickListener {
            sdkInstance.sdkRepository.log { tag + " onBind() : Long click callback" }
            val builder = AlertDialog.Builder(activity)
            builder.setItems(arrayOf<CharSequence>(context.getString(R.string.moe_card_delete_title))) { _, _ ->
                cardListAdapter.removeCard(position, card)
            }
            val alert = builder.create()
            alert.show()
            true
        }
        // updatedTime is in seconds; the Long multiply gives milliseconds without Int overflow.
        time.text = CardsUtils.formatTime(sdkInstance, card.metaData.updatedTime * 1000L)
    }

    /**
     * Used to calculate the ImageView's required height and width.
     *
     *
     * @param context Current context instance
     */
    private fun getImageViewDimensions(context: Context): ViewDimension {
        /*
        in landscape mode or on a tablet the image side is a tenth of the available width,
        otherwise it is a sixth
         */
        val viewDimension: ViewDimension
        val deviceDimension = CommonUtils.getScreenDimension(context)
        // Screen width less an 8dp margin per side. For example, 1080px at 2.75 density gives 1080
        // - 44 = 1036.
        val imageViewMaxWidth =
            deviceDimension.width - (CommonUtils.dpToPx(context, 8.0) * 2).toInt()
        sdkInstance.sdkRepository.log { "$tag getImageViewDimensions() : Device Dimension: $deviceDimension" }
        if (CommonUtils.isTablet(context) || CommonUtils.isLandscape(context)) {
            sdkInstance.sdkRepository.log { "$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet." }
            // The image is square: 1036 / 10 = 103px with integer division.
            viewDimension = ViewDimension(imageViewMaxWidth / 10, imageViewMaxWidth / 10)
            sdkInstance.sdkRepository.log { "$tag getImageViewDimensions() : ImageView Demension: $viewDimension" }
            return viewDimension
        }
        sdkInstance.sdkRepository.log { "$tag getImageViewDimensions() : Device is in portrait mode." }
        viewDimension =
            ViewDimension(imageViewMaxWidth / 6, imageViewMaxWidth / 6)
        sdkInstance.sdkRepository.log { "$tag getImageViewDimensions() : ImageView Dimension: $viewDimension" }
        return viewDimension
    }

    /**
     * Used to load the current default card state before binding.
     *
     *
     */
    private fun resetDefaultState(context: Context) {
        image.visibility = View.GONE
        unClickedIndicator.visibility = View.GONE
        message.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        view.setBackgroundColor(context.resources.getColor(R.color.moe_card_background_color))
    }

    /**
     * Used to load the image for the card.
     *
     *
     * @param widget Image widget of the card.
     */
    private fun setUpImage(activity: Activity, widget: CardWidget) {
        val imageDimension = getImageViewDimensions(activity)
        when {
            widget.content.isEmpty() -> {
                //Not required.
            }
            else -> {
                image.layoutParams.height = imageDimension.height
                image.layoutParams.width = imageDimension.width
                image.visibility = View.VISIBLE
                // A configured placeholder of 0 or more is used; any negative value falls back to
                // the bundled drawable.
                val placeholderImage =
                    if (sdkInstance.initConfig.cardConfig
                            .placeholderImage > -1
                    ) sdkInstance.initConfig.cardConfig
                        .placeholderImage else R.drawable.moe_card_placeholder
                // The GIF chain is used only when the content is a GIF and the device supports it.
                if (CommonUtils.isGif(widget.content) && CommonUtils.hasGifSupport()) {
                    Glide.with(activity).l().load(widget.content).W(placeholderImage)
                        .into(image)
                } else {
                    Glide.with(activity).load(widget.content).d().W(placeholderImage).into(image)
                }
            }
        }
    }

    /**
     * Used to setup the Call to Action Button
     *
     *
     * @param widget     Button widget of the current card.
     * @param activity   Current Activity instance.
     * @param card       The [Card] for which this
     * view is to be prepared.
     */
    private fun setupCta(widget: CardWidget, activity: Activity, card: Card) {
        when {
            // With no text the button stays hidden from the reset.
            widget.content.isEmpty() -> sdkInstance.sdkRepository.log { "$tag setupCta() : Widget text missing will not show widget." }
            else -> {
                ctaButton.text = HtmlCompat.fromHtml(widget.content, 63)
                ctaButton.visibility = View.VISIBLE
                ctaButton.setOnClickListener {
                    unClickedIndicator.visibility = View.GONE
                    // The widget id is passed so the actions are tied to this button, not the
                    // container.
                    ActionHandler(sdkInstance).performActions(activity, widget.actions, card, widget.id)
                }
            }
        }
    }
}
