/*
 * Draws a Material 3 range slider whose two thumbs are 25dp circles with a red border, filled
 * white at rest and red while in use. The wrapper passes its value, range and callbacks straight
 * to RangeSlider and hands each thumb the same interaction source the slider reports that thumb's
 * events to, so each thumb recolors itself from its own press and drag events. The start thumb's
 * color follows only those events, while the end thumb's color is also reset from its value: white
 * exactly at the range end, red anywhere else. The track is 4dp high with no gap around the
 * thumbs.
 */
package plp.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun StartThumb(
    interactionSource: MutableInteractionSource
) {

    // Release, Stop and Cancel events carry the Press or Start that opened them, so each removal
    // matches the entry added earlier.
    val interactions = remember { mutableStateListOf<Interaction>() }

    // Remembered state, so a color change recomposes the Spacer background and survives
    // recomposition.
    val color1 = remember { mutableStateOf(Color.White) }
    // Keyed on the source, so collection restarts if a different source is passed; collect
    // suspends for as long as the thumb stays composed.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                color1.value = Color(color = 0xFFDD0031)
                interactions.add(interaction)
            } else if (interaction is PressInteraction.Release) {
                interactions.remove(interaction.press)
            } else if (interaction is PressInteraction.Cancel) {
                interactions.remove(interaction.press)
                color1.value = Color.White
            } else if (interaction is DragInteraction.Start) {
                interactions.add(interaction)
                color1.value = Color(color = 0xFFDD0031)
            } else if (interaction is DragInteraction.Stop) {
                interactions.remove(interaction.start)
                color1.value = Color.White
            } else if (interaction is DragInteraction.Cancel) {
                interactions.remove(interaction.start)
                color1.value = Color.White
            }
        }
    }
    // The clip comes before the background so the fill stays inside the circle instead of filling
    // the square corners.
    Spacer(
        Modifier
            .size(25.dp)
            .border(1.dp, Color(color = 0xFFDD0031), CircleShape)
            .clip(CircleShape)
            .background(color1.value)
    )
}

/**
 * value is the slider's current upper end and valueRangeEnd its upper bound; with a range of
 * 0..100, 100 shows white and 99.5 shows red.
 */
@Composable
fun EndThumb(
    interactionSource: MutableInteractionSource, value: Float, valueRangeEnd: Float
) {

    val interactions = remember { mutableStateListOf<Interaction>() }
    val color1 = remember { mutableStateOf(Color.White) }
    // Press and drag start turn the thumb red, but release, stop and cancel leave the color alone,
    // so going back to white comes only from the value effect below.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                color1.value = Color(color = 0xFFDD0031)
                interactions.add(interaction)
            } else if (interaction is PressInteraction.Release) {
                interactions.remove(interaction.press)
            } else if (interaction is PressInteraction.Cancel) {
                interactions.remove(interaction.press)
            } else if (interaction is DragInteraction.Start) {
                interactions.add(interaction)
                color1.value = Color(color = 0xFFDD0031)
            } else if (interaction is DragInteraction.Stop) {
                interactions.remove(interaction.start)
            } else if (interaction is DragInteraction.Cancel) {
                interactions.remove(interaction.start)
            }
        }
    }

    // The thumb stays unhighlighted while the value sits at the end of the range
    LaunchedEffect(value) {
        // Exact float equality, so any offset from valueRangeEnd, however small, counts as moved
        // and keeps the thumb red.
        if (value == valueRangeEnd) {
            color1.value = Color.White
        } else {
            color1.value = Color(color = 0xFFDD0031)
        }
    }

    Spacer(
        Modifier
            .size(25.dp)
            .border(1.dp, Color(color = 0xFFDD0031), CircleShape)
            .clip(CircleShape)
            .background(color1.value)
    )
}

/**
 * The RangeSlider overload with startThumb, endThumb and track slots needs the experimental
 * Material 3 opt-in; the default interaction sources are remembered so the same instances reach
 * both the slider and the thumbs across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeSliderWithCustomComponents(
    modifier: Modifier = Modifier,
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    enabled: Boolean = true,
    startInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    endInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChangeFinished: () -> Unit = {},
    valueRange: ClosedFloatingPointRange<Float>,
    colors: SliderColors = SliderDefaults.colors(
        thumbColor = Color(color = 0xFFDD0031),
        activeTrackColor = Color(color = 0xFFDD0031),
        disabledThumbColor = Color.White
    )
) {
    // The 16dp horizontal padding is applied on top of any caller modifier, so the slider is inset
    // from the edges whatever layout the caller gives it.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The slider is controlled, so its thumbs move only when the caller writes the new range
        // from onValueChange back into value; the colors argument reaches only the track, so its
        // thumb colors don't affect the custom thumbs.
        RangeSlider(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,

            startThumb = {
                StartThumb(startInteractionSource)
            },

            endThumb = {
                EndThumb(endInteractionSource, value.endInclusive, valueRange.endInclusive)
            },

            track = { sliderState ->
                SliderDefaults.Track(
                    rangeSliderState = sliderState,
                    Modifier.height(4.dp),
                    colors = colors,
                    thumbTrackGapSize = 0.dp,
                )
            }
        )

    }
}
