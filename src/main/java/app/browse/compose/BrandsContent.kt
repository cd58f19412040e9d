/*
 * Shows a brand list that can be searched and is grouped by first letter, and opens a product
 * listing screen when a brand is tapped. BrandsContent asks BrowseVM to fetch brands once and then
 * follows brandStateFlow: a shimmer shows while loading, nothing shows on error, and
 * BrandsComposable shows the list on success. BrandsComposable keeps the search text and the
 * filtered list in local state, sorts them, splits them into sticky letter sections, and marks the
 * match with highlightMatch. The tap callback sets plpSlug, plpType and plpHeader on MainViewModel
 * before it navigates.
 */
package app.browse.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.browse.BrowseVM
import com.galsavik.valnodor.browse.state.BrandUIState
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.catalog.BrandItem
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import plp.filter.brandsShimmerSkeleton
import app.dashboard.header.appFontFamily
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BrandsComposable(
    data: List<BrandItem>,
    onItemClick: (slug: String, type: String, name: String) -> Unit
) {
    var searchText by remember { mutableStateOf("") }
    // Starts as the first data passed in. The effect below re-filters whenever data or
    // searchText changes.
    var brands by remember { mutableStateOf(data) }
    // A one-shot guard: once a row has been tapped, later taps are ignored for as long as this
    // composition holds the remembered value, so double taps cannot start two navigations.
    var isItemClickClicked = remember { mutableStateOf(false) }

    // Runs again when either key changes. An empty search matches every named brand, because
    // contains("") is true. Brands with a null name are dropped, so they show only before this
    // effect first runs. Example: searching "ad" keeps "Adidas" and "Nomad".
    LaunchedEffect(searchText, data) {
        brands = data.filter {
            it.name?.contains(searchText, ignoreCase = true) == true
        }
    }

    Column(
        modifier = Modifier
            .background(Color.White)

    ) {

        Box(
            modifier = Modifier
                .padding(16.dp)

        ) {

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                CustomImageView(
                    modifier = Modifier.size(24.dp),
                    model = R.drawable.ic_searchicon.toString(),
                    tint = Color(0xFFB3B3B3)
                )


                // Each keystroke updates searchText, which restarts the filter effect above and
                // refreshes the highlight in every row.
                BasicTextField(
                    value = searchText,
                    onValueChange = { searchText = it
                        RtssLog.log("searchText", searchText)},
                    modifier = Modifier
                        .weight(1f),
                    enabled = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The placeholder is drawn under the real field and only while the
                            // field is empty.
                            if (searchText.isEmpty()) {

                                CustomTextView(
                                    text = "Search Brands",
                                    color = Color(0xFF808080),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )

                            }
                            innerTextField()
                        }
                    }
                )
            }
        }

        // Group brands by first letter
        val grouped = brands
            .sortedBy { it.name?.lowercase() } // Sort brands first by name
            .groupBy {
                // Letters are upper-cased so "apple" and "Avon" share section 'A'. A name starting
                // with a digit gets that digit as its key, and a null name falls under '#'.
                it.name?.firstOrNull()?.uppercaseChar() ?: '#'
            }

        LazyColumn (
            modifier = Modifier.weight(1f)
        ){
            // groupBy keeps the order in which keys first appear, so the sections follow the
            // sorted names. Example: "apple", "Zeta" gives section 'A' and then section 'Z'.
            grouped.forEach { (letter, items) ->
                stickyHeader {
                    HeaderItem(letter = letter.toString())
                }
                // Rows are built by index within each section. A row whose name is null still
                // draws its divider but no text.
                items(items.size) {
                    val item = items[it]
                    item.name?.let { name ->

                        Text(
                            text = name.highlightMatch(searchText).toUpperCase(),
                            fontSize = 14.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .composed {
                                    // Click without ripple, handled only once
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = true
                                    ) {
                                        if (!isItemClickClicked.value) {
                                            isItemClickClicked.value = true
                                            // Missing slug, page type or name are sent as empty
                                            // strings, not null.
                                            val slug = item.slug?:""
                                            val type = item.action?.page?.type?:""
                                            val title = item.name?:""
                                            onItemClick(slug, type, title)
                                        }
                                    }
                                }
                                .padding(16.dp),
                            fontFamily = appFontFamily,
                        )

                    }
                    HorizontalDivider(color = Color.LightGray)

                }
            }
        }
    }
}


@Composable
fun BrandsContent(browseVM: BrowseVM, navigator: Navigator, mainViewModel: MainViewModel){
    // Reading .value here makes this composable recompose each time the brand state changes.
    val uiState = browseVM.brandStateFlow.collectAsStateLifecycleAware().value
    // Read at composition time. The click lambda below uses this value, not any later
    // configuration change.
    val plpConfiguration =
        mainViewModel.plpConfiguration.value

    // A Unit key means the fetch starts once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        browseVM.fetchBrands()
    }

    // An error shows no content. The else branch covers any other BrandUIState.
    when (uiState) {
        is BrandUIState.Error -> {

        }
        BrandUIState.Loading -> {
            brandsShimmerSkeleton()
        }
        is BrandUIState.Success -> {
            RtssLog.log("BrandsComposable", "----")
            // The list is cast to List<BrandItem> without a check. If the elements are of another
            // type, the failure appears only when they are read.
            BrandsComposable(uiState.data as List<BrandItem>) {
                    slug, type, title ->
                mainViewModel.plpDataList?.clear()
                mainViewModel.plpSlug.value = slug
                mainViewModel.plpType.value = type
                // Falls back to an empty ValnodorHeader when the configuration has none.
                mainViewModel.plpHeader.value = plpConfiguration.headerViewContentDetails?: ValnodorHeader()

                // The page type "plp_screen" and the tapped brand's name are all that
                // NavigationMapper.toRoute gets to resolve the route.
                val navigationBean = NavigationBean().apply {
                    pageType = "plp_screen"
                    navigationTitle = title
                }
                // If no destination is found, nothing happens, and the click flag above stays set.
                val destination = NavigationMapper.toRoute(navigationBean)
                destination?.let {
                    navigator.navigateToDirection(it)
                }

            }
        }
        else -> {}
    }


}
/**
 * Draws the sticky letter bar at the top of each section, full width on a grey background.
 */
@Composable
fun HeaderItem(letter: String) {
    CustomTextView(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFE5E5E5))
            .padding(horizontal = 16.dp, vertical = 9.dp),
        text = letter,
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Only the first match, ignoring case, is coloured. Example: "Banana" with "an" finds index 1 and
 * styles characters 1 to 2. An empty search returns index 0 and adds a zero-length span, so
 * nothing looks different.
 */
fun String.highlightMatch(searchText: String): AnnotatedString {
    return buildAnnotatedString {
        val startIndex = this@highlightMatch.indexOf(searchText, ignoreCase = true)
        if (startIndex != -1) {
            append(this@highlightMatch)
            addStyle(
                SpanStyle(color = Color(0xFFDD0031)),
                startIndex,
                startIndex + searchText.length
            )
        } else {
            append(this@highlightMatch)
        }
    }
}
