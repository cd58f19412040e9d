/*
 * Picks one address from the response and shows it as two text lines in a white, tappable card; a
 * tap is only forwarded to onAddressClick.
 */
package checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.sdk.application.cart.GetAddressesResponse
import ui.components.text.CustomTextView

/**
 * The delivery address card: the default address, else the first one; a tap opens the address
 * list.
 */
@Composable
fun OrderAddress(
    onAddressClick: () -> Unit,
    addresssResponse: GetAddressesResponse,
    viewModel: CartVM
) {
    // isDefaultAddress is nullable, so == true skips null flags. A null or empty list leaves
    // address null, and the card then shows "Deliver to: " with a blank second line.
    val address = addresssResponse.address?.firstOrNull { it.isDefaultAddress == true }
        ?: addresssResponse.address?.firstOrNull()
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).noRippleClickable { onAddressClick() }.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        CustomTextView(text = "Deliver to: ${address?.name ?: ""}", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // listOfNotNull drops null parts and filter drops empty ones before joining. For example,
        // "12 Main St", a null area, "Pune" and "" give "12 Main St, Pune".
        CustomTextView(
            text = listOfNotNull(address?.address, address?.area, address?.city, address?.areaCode).filter { it.isNotEmpty() }.joinToString(", "),
            color = Color.DarkGray, fontSize = 12.sp
        )
    }
}
