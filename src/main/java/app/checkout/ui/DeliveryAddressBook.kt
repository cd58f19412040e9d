/*
 * Supplies checkout pieces for picking a delivery address: a map that centers on given coordinates
 * and reports where the camera rests, a labelled single-line field with an optional error line,
 * and a routine that asks for location permission and reads the last known position. In the map,
 * one ready flag, set when the map finishes loading, gates both the camera animation and the
 * marker and hint overlays, so nothing is drawn or moved before then.
 */
package app.checkout.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.ViewUtils
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import kotlinx.coroutines.delay
import login.ui.FloatingHintTextField
import ui.components.text.CustomTextView

/**
 * The camera position state is hoisted to the caller, which can therefore also read or move the
 * camera; the map's height follows screen width.
 */
@Composable
fun CommonMapView(cameraPositionState: CameraPositionState, latitude: Double, longitude: Double,
                  onCameraIdle: (LatLng) -> Unit = NoOpLatLngHandler
                  ) {
    val isMapReady = remember { mutableStateOf<Boolean>(false) }


    val imageWidth = 360f
    val imageHeight = 240f
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.dp
    val targetScreenWidthDp = 360f // Reference width for scaling

    // Only the second value is kept and becomes the Box height in dp, computed from the 360 by 240
    // image size with the current screen width passed as refHeight.
    val (_, scaledHeight) = ViewUtils.computeScaledSize(
        originalWidth = imageWidth,
        originalHeight = imageHeight,
        newHeight = targetScreenWidthDp,
        refHeight = screenWidthDp.value,)

    // Declared with var but never reassigned; only the held state's value flips, which recomposes
    // the hint branch.
    var isHintVisible = remember { mutableStateOf(true) }

    // Keyed on Unit, so the five-second timer starts once when the map enters composition, and
    // leaving composition earlier cancels it.
    LaunchedEffect(Unit) {
        delay(5000)
        isHintVisible.value = false
    }

    // Before the map loads, this run does nothing; when isMapReady turns true, the key change
    // reruns it, so the first coordinates still get applied. New coordinates cancel an animation
    // in progress and start one at a fixed zoom of 14.
    LaunchedEffect(latitude, longitude, isMapReady.value) {
        if (isMapReady.value) {
            val latLng = LatLng(latitude, longitude)
            val cameraPosition = CameraPosition.fromLatLngZoom(latLng, 14f)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            cameraPositionState.animate(cameraUpdate)
        }
    }
    // Only position is a key, so this runs on each position change, including the first
    // composition. isMoving is read once per run and is not a key, so the target is reported only
    // if the camera is not moving at that moment.
    LaunchedEffect(cameraPositionState.position) {
        if (!cameraPositionState.isMoving) {
            val center = cameraPositionState.position.target
            onCameraIdle(center)
        }
    }


    Box(modifier = Modifier.fillMaxWidth().height(scaledHeight.dp)
    ) {
        GoogleMap(modifier =  Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(zoomControlsEnabled = false),
            onMapLoaded = {
                isMapReady.value = true
            })
        if (isMapReady.value) {
            // A fixed overlay at the Box center rather than a map marker, so it stays put while
            // the map pans and sits over the camera target that onCameraIdle receives.
            Icon(
                painter = painterResource(id = R.drawable.ic_map_location),
                contentDescription = "Custom Marker",
                modifier = Modifier.align(Alignment.Center),
                tint = Color(0xFFDD0031)
        )

            if (isHintVisible.value) {
                CustomTextView(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = Color.Black,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    text = "Use Two Fingers to Navigate",
                    fontSize = 12.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}


/**
 * messageText shows only when isError is true; a caller that sets isError without a message sees
 * the default string.
 */
@Composable
fun MyTextField(
    labelText: String,
    value: String,
    setVaule: (String) -> Unit = NoOpStringHandler,
    isError: Boolean = false,
    readOnly: Boolean = false,
    messageText: String = "errorMessage",
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    addCompulsoryStar: Boolean = false,

    ) {

    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top ,  horizontalAlignment = Alignment.Start){
        // Disabled when the caller passes enabled = false or readOnly = true; enabled defaults to
        // true. Input is limited to a single line.
        FloatingHintTextField(
            value = value,
            onValueChange = { setVaule(it) },
            label = labelText,
            isError = isError,
            keyboardOptions = keyboardOptions,
            maxLines = 1,
            disabled = !enabled || readOnly,
            isRequired = addCompulsoryStar
        )
        if (isError) {
            CustomTextView(
                text = messageText,
                fontSize = 12.sp,
                color = Color(0xFFE81728),
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .padding(top = 2.dp)
            )
        }
    }
    }


/**
 * If neither fine nor coarse location is granted, both are requested with code 1001. The result
 * arrives later through the Activity, and the last location is read straight away either way.
 */
@SuppressLint("MissingPermission")
fun requestCurrentLocation(context: Context, currentLocation: (LatLng) -> Unit) {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    // Check for location permissions
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // The cast needs an Activity; any other Context throws ClassCastException here.
        ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            1001
        )
    }
    fusedLocationProviderClient.lastLocation
        .addOnSuccessListener { location ->
            location?.let {
                currentLocation(LatLng(it.latitude, it.longitude))
            }
        }

}
