/*
 * Renders two home dashboard sections in Compose: a titled grid of brand images and a titled,
 * horizontally scrolling row of category cards. ShopBrands passes its brand URLs to BrandsGridView
 * in three columns and reports taps by list position. ShopCategories hands each Props to
 * ShopCategoryCard, which reports taps with the item and the section's deep-link domain. Each card
 * sizes its image box from the screen width through ViewUtils.computeScaledSize and gets its image
 * URL from IconResolver. A null label falls back to empty text, and a null category list gives an
 * empty row.
 */
package app.homedashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ShopBrands(
    brands: List<String>,
    shopBrandsLabel: String?,
    itemClicked: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CustomTextView(
            text = shopBrandsLabel ?: "",
            fontSize = 20.sp,
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

        // Taps are reported by position in brands, not by URL, so the caller must index into the
        // same list it passed in.
        BrandsGridView(
            modifier = Modifier.fillMaxWidth(),
            items = brands,
            columns = 3,
            itemContent = { brandItem, index ->
                val callback = remember(itemClicked, index) { { itemClicked(index) } }
                BrandCard(
                    url = brandItem,
                    itemClicked = callback
                )
            }
        )
    }

}



@Composable
fun ShopCategories(
    categories: List<Props>?,
    categoriesHeaderLabel: String?,
    onItemClick: (Props?, String?) -> Unit
    , shopCategoriesDeepLinkDomain: String?
) {
    // Padding is applied before background, so the white fill covers only the area inside the 24dp
    // top and 16dp bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomTextView(
            modifier = Modifier.padding(start = 16.dp),
            text = categoriesHeaderLabel ?: "",
            fontSize = 20.sp,
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null list becomes empty: the header is still drawn, but the row has no cards.
            val list = categories.orEmpty()
            items(list) { item ->
                ShopCategoryCard(item, onItemClick, shopCategoriesDeepLinkDomain)
            }
        }
    }
}


@Composable
fun ShopCategoryCard(
    item: Props?,
    onItemClick: (Props?, String?) -> Unit,
    actionUrl: String?
) {
    // Sizes in dp, passed as plain floats to computeScaledSize together with the screen width.
    val CategoryPortraitImageWidthDp = 88.0f
    val CategoryPortraitImageHeightDp = 88.0f

    val CategoryLandscapeImageWidthDp = 360.0f

    val context: Context = LocalContext.current

    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.toFloat()
    // Converting to dp and reading .value back gives the same float, so a 411dp-wide screen passes
    // 411f as the fourth argument.
    val scaledContentWidth = screenWidthDp.dp
    // Resolved again whenever the card's image changes
    val categoryIconUrl = remember(context, item?.image?.value) {
        IconResolver.resolveIconUrl(
            context, item?.image?.value.orEmpty()
        )}
    val scaledPair=ViewUtils.computeScaledSize(CategoryPortraitImageWidthDp,CategoryPortraitImageHeightDp,CategoryLandscapeImageWidthDp,scaledContentWidth.value)
    Column(
        modifier = with(CustomModifier) {
            Modifier
                .fillMaxWidth()
                .noRippleClickable { onItemClick(item, actionUrl) }
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .width(scaledPair.first.dp)
                .height(scaledPair.second.dp),
            contentAlignment = Alignment.Center
        ) {

            CustomImageView(
                model = categoryIconUrl,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
        }

        CustomTextView(
            text = item?.label?.value ?: "",
            fontSize = 12.sp,
            color = Color.Black,
            fontWeight = FontWeight.Normal
        )


    }


}
