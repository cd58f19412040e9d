/*
 * Renders a browse screen of product categories as a three-level expandable menu and turns a tap
 * on a menu row into navigation. CategoriesContent asks MainViewModel to load categories and shows
 * a shimmer while loading. On success it passes the response to CategoriesTabContent, which keeps
 * the default navigation tree and draws each top category through CategoriesItem; the selected
 * category opens its children with ShowExpandedL2, and each opened child lists its own children
 * with ShowExpandedL3. Selection and expansion live in shared MainViewModel fields
 * (selectedCategoryIndex, isCategoryExpanded, expandedSubCategories), so the levels coordinate
 * through that state. A tapped row reports its slug, page type, sibling list, label, an index and
 * an isApi flag back up to CategoriesContent, which either fills the PLP fields and opens the PLP
 * screen or opens an external web page.
 */
package com.galsavik.valnodor.browse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.browse.state.CategoriesUIState
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.content.NavigationGetResponse
import com.sdk.application.content.NavigationReference
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import destinations2.NavRoute
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import plp.filter.categoriesShimmerSkeleton

/**
 * Hosts the menu and owns the one click handler that every level of rows reports to.
 */
@Composable
fun CategoriesContent(browseVM: BrowseVM,navigator: Navigator,mainViewModel: MainViewModel) {
    // Each new state value recomposes the when below through the State delegate.
    val categoriesState by mainViewModel.categoriesState.collectAsStateLifecycleAware()
    // Read at composition time and used later inside the click handler, for the PLP header.
    val prodConfig = mainViewModel.plpConfiguration.value

    // Keyed on Unit, so the load runs once when this composable enters composition, and again only
    // if it leaves and re-enters.
    LaunchedEffect(Unit) {
        mainViewModel.loadCategories()
    }

    // States other than Loading and Success fall to the empty else branch and show nothing.
    when (categoriesState) {
        CategoriesUIState.Loading -> {
            categoriesShimmerSkeleton()
        }
        is CategoriesUIState.Success -> {
            // The explicit cast is needed because Kotlin cannot smart-cast a delegated property
            // after the is check.
            val data =  categoriesState as CategoriesUIState.Success
            // The handler gets the row's slug (or its url for non-API rows), page type, the row's
            // sibling list, its label, an index and whether the row has a slug list.
            CategoriesTabContent(mainViewModel,browseVM,data.data) { slug, type, clickedlist, display, i,
                isApi ->
                RtssLog.logDebugTagged("check_list-->", clickedlist.toString() + "--------" + i)
                // Only entries with active exactly true and a non-empty slug list reach the PLP. A
                // null active drops the entry here, while the expanded lists treat null as shown.
                if(isApi){
                    val newListValidActions  = ArrayList<NavigationReference>()
                    clickedlist.forEach {
                        val showInMenu = it.active ?: false
                        val validActions = (it.action?.page?.params?.get("slug") as? ArrayList<*>)?.isNotEmpty() ?: false
                        if(showInMenu && validActions){
                            newListValidActions.add(it)
                        }
                    }
                    // All PLP fields are written before the navigation call below. The index i is
                    // whatever index the tapped row reported. It is not recomputed as a position
                    // in newListValidActions.
                    mainViewModel.plpSlug.value = slug
                    mainViewModel.plpType.value = type
                    // An empty ValnodorHeader is used when the configuration gives no header.
                    mainViewModel.plpHeader.value = prodConfig.headerViewContentDetails ?: ValnodorHeader()
                    mainViewModel.setPlpCategories(newListValidActions)
                    mainViewModel.plpSelectedIndex.value = i
                    // The bean carries only the page type. If NavigationMapper returns no route
                    // for it, the tap does nothing.
                    val clickBean = NavigationBean()
                    clickBean.pageType = "plp_screen"
                    val pageTarget: NavRoute? = NavigationMapper.toRoute(clickBean)
                    pageTarget?.let {
                        navigator.navigateToRoute(it.route)
                    }
                }
                else{
                    // Non-API rows open as an external page titled with the row label.
                    val clickBean = NavigationBean()
                    clickBean.navigationTitle = display
                    clickBean.title = ""
                    clickBean.pageType = "external"
                    // In the non-API path the slug carries the "url" value from the item. When
                    // that map is absent, the slug is empty.
                    clickBean.actionWebURL = "https://shop.example/" + slug
                    RtssLog.logDebugTagged("clickBean", clickBean.toString())
                    // Unlike the PLP path, this passes the whole NavRoute to navigateToDirection.
                    // A null route again means no navigation.
                    val pageTarget: NavRoute? = NavigationMapper.toRoute(clickBean)
                    pageTarget?.let {
                        navigator.navigateToDirection(it)
                    }
                }
            }
        }
        else ->{}
    }

}

/**
 * Draws one top category as a banner image with its label. Below the banner it shows that
 * category's level-2 list, only while the category is both selected and expanded.
 * isCategoryExpanded is shared by all items, so the selectedIndex == index checks keep every other
 * banner collapsed.
 */
@Composable
fun CategoriesItem(
    mainViewModel: MainViewModel,
    browseVM: BrowseVM,
    categoryItem: NavigationReference,
    onItemClick: (String,String,ArrayList<NavigationReference>,String, Int,Boolean) -> Unit,
    onImageClick: (index: Int) -> Unit,
    index: Int, selectedIndex: Int
) {
    val isLevel1Expanded = remember { mutableStateOf(false) }
    // When selection moves to this item, the shared flag is set, so the category opens without a
    // second tap. Example: tapping item 2 while item 0 is selected sets selectedCategoryIndex to
    // 2. This effect on item 2 then sets the flag, item 2 shows its list, and item 0 hides because
    // selectedIndex is no longer 0.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex == index) {
            mainViewModel.isCategoryExpanded.value = true
        }
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // Computes a size from a 360 by 130 reference and the screen width in dp. Only the height
        // is used below; the width comes from fillMaxWidth.
        val (imageWidth, imageHeight) = ViewUtils.computeScaledSize(360f, 130f, 360f, screenWidth.value)
        val context = LocalContext.current
        val url = (categoryItem.image ?: "") as String
        // Computed once while this item stays in composition. A non-empty image value is resolved
        // through IconResolver, and an empty or null one falls back to the bundled valnodor_image
        // drawable.
        val image = remember {
            if (url.isNotEmpty()) {
                IconResolver.resolveIconUrl(context, url)
            } else {
                R.drawable.valnodor_image
            }
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = Color(0xFFE5E5E5)
        )
        Column(modifier = Modifier.clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) {
            // Tapping a different banner only reports its index, and the effect above then opens
            // it. Tapping the selected banner collapses or reopens it.
            if (!isLevel1Expanded.value){
                if (selectedIndex != index) {
                    onImageClick(index)
                } else {
                    mainViewModel.isCategoryExpanded.value = !mainViewModel.isCategoryExpanded.value
                }
            }
        }, horizontalAlignment = Alignment.CenterHorizontally) {

            // toString turns either the resolved icon value or the drawable id into the model
            // string CustomImageView takes.
            CustomImageView(
                modifier = Modifier.height(imageHeight.dp).fillMaxWidth(),
                model = image.toString(), contentScale = ContentScale.Crop)
            CustomTextView(
                text = categoryItem.display ?: "",
                color = Color.Black,
                modifier = Modifier
                    .padding(vertical = 8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = Color(0xFFE5E5E5)
        )
        // Whenever this item composes as the expanded, selected one, the shared set of open
        // level-2 rows is emptied. This keeps index-keyed entries left from a previously opened
        // category from carrying over.
        if (mainViewModel.isCategoryExpanded.value && selectedIndex == index) {
             mainViewModel.expandedSubCategories.clear()
        }

        // Level 2 gets the raw subNavigation list and applies its own active filter.
        AnimatedVisibility(visible = mainViewModel.isCategoryExpanded.value && selectedIndex == index) {
            ShowExpandedL2(mainViewModel, browseVM, categoryItem.subNavigation, onItemClick,
                categoryItem.display?:"")
        }
    }
}

/**
 * Builds the scrolling list of top categories and keeps it scrolled to the selected one. A banner
 * tap stores its index in selectedCategoryIndex. That value decides which CategoriesItem expands
 * and also triggers the scroll effect at the end.
 */
@Composable
fun CategoriesTabContent(
    mainViewModel: MainViewModel,
    browseVM: BrowseVM,
    categoryMainData: NavigationGetResponse,
    onItemClick: (String,String,ArrayList<NavigationReference>,String, Int,Boolean) -> Unit,
) {
    // Several items may carry the default-nav slug, but only the first is used below.
    val itemList = categoryMainData.items
        ?.filter { it.slug == "default-nav" }

    val listState = rememberLazyListState()

    // Only the default navigation entry is used. A category needs active true and at least
    // one child.
    val data = itemList
        ?.firstOrNull()
        ?.navigation
        ?.filter { it.active == true && (it.subNavigation?.isNotEmpty() ?: false)}

    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {

        // Lazy item positions equal indexes in the filtered list, and the scroll effect below
        // relies on that.
        data?.let { categories ->
            items(categories.size) { index ->
                val categoryItem = remember { categories[index] }
                // A category whose children are all active null or false passes the earlier
                // filter, because its list is non-empty. It still takes a lazy slot here, but
                // draws nothing.
                categoryItem.subNavigation?.filter { it.active == true }?.let {
                    if (it.isNotEmpty())
                        CategoriesItem(
                            mainViewModel, browseVM,categoryItem, onItemClick  = { slug, type , clickableList, display, i, isApi ->
                                onItemClick(slug, type, clickableList, display, i, isApi)
                            }, {
                                // The banner callback clears isCategoryScrolled before selecting,
                                // and the effect below sets it again after the scroll.
                                mainViewModel.isCategoryScrolled.value = false
                                mainViewModel.selectedCategoryIndex.value = index
                            },
                            index, mainViewModel.selectedCategoryIndex.value
                        )
                }
            }
        }
        item {
        }
    }

    // Keyed on the selected index, so each new selection scrolls once, while a negative index
    // leaves the list where it is. animateScrollToItem suspends until the animation ends, so
    // isCategoryScrolled turns true only after the list reaches the item.
    LaunchedEffect(mainViewModel.selectedCategoryIndex.value) {
        if (mainViewModel.selectedCategoryIndex.value >= 0) {
            listState.animateScrollToItem(mainViewModel.selectedCategoryIndex.value)
            mainViewModel.isCategoryScrolled.value = true
        }
    }

}


/**
 * Lists the level-2 rows of one category. A row with active children toggles its index in
 * expandedSubCategories, which reveals those children through ShowExpandedL3. A row without active
 * children is a leaf and reports itself through onItemClick.
 */
@Composable
fun ShowExpandedL2(mainViewModel: MainViewModel,  browseVM: BrowseVM,
                   items: ArrayList<NavigationReference>?, onItemClick: (String,String,ArrayList<NavigationReference>,String, Int,Boolean) -> Unit,
                   categoryLevel1:String = ""
) {
    // One-shot guard: after the first leaf tap in this list, every later tap here is ignored,
    // toggles included. This lasts until the list leaves composition and the remembered value
    // resets.
    val isLevel1Expanded = remember { mutableStateOf(false) }
    Column {
        items?.forEachIndexed { index, item ->
            val showInMenu = item.active != false
            if (showInMenu){
                // Children count as actions only when active is exactly true, unlike the row's own
                // visibility test above.
                val actions = item.subNavigation?.filter {it.active == true}?: listOf()
                val validActions = actions.filter { (it.action?.page?.params?.get("slug") as? ArrayList<*>)?.isNotEmpty() ?: false }
                // Count of visible children without a slug, or the row index when there are no visible children
                val validInValidDiff = if (actions.isNotEmpty()) actions.size - validActions.size else index
                // Open rows are tracked by their position in this list. The set only makes sense
                // for the one category whose level 2 is visible.
                val isSelected = mainViewModel.expandedSubCategories.contains(index)
                // showExpanded looks at all children, but the plus/minus icon appears only when
                // some child has active true.
                val showExpanded = isSelected && !item.subNavigation.isNullOrEmpty()
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable(
                        enabled = true,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        if (!isLevel1Expanded.value) {
                            // A row with active children only expands or collapses; it never
                            // navigates.
                            if (actions.isNotEmpty()) {
                                if (mainViewModel.expandedSubCategories.contains(index)) {
                                    mainViewModel.expandedSubCategories.remove(index)
                                } else {
                                    mainViewModel.expandedSubCategories.add(index)
                                }
                            } else {
                                // Leaf with a slug list: the first slug is sent with isApi true.
                                // For a leaf, actions is empty, so validInValidDiff equals index.
                                // A leaf at index 3 with slug list ["shoes"] reports "shoes", its
                                // page type, all of items, its label, 3 and true.
                                val validActions = (item.action?.page?.params?.get("slug") as? ArrayList<*>)?.isNotEmpty() ?: false
                                if (validActions) {
                                    isLevel1Expanded.value = true
                                    onItemClick(item.action?.page?.params?.get("slug")?.let { (it as? ArrayList<String>)?.firstOrNull() }
                                        ?: "", item.action?.page?.type?.value?:"", items, item.display?:"",validInValidDiff,true)
                                } else {
                                    isLevel1Expanded.value = true
                                    // Leaf without a slug list: the url query value, or an empty
                                    // string, is sent with the row index and isApi false.
                                    // CategoriesContent then opens it as an external page.
                                    onItemClick(
                                        item.action?.page?.query?.getOrDefault("url", "")?.toString() ?: "",
                                        item.action?.page?.type?.value ?: "",
                                        items,
                                        item.display?: "",
                                        index, false,

                                    )
                                }
                            }
                        }
                    }){
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically){
                        CustomTextView(
                            text = item.display ?: "",
                            color = if (showExpanded) Color(0xFFDD0031) else Color.Black,
                            fontSize = 14.sp,
                            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                        )
                        // The icon shows only when some child has active true. Open rows get a
                        // larger red minus, and closed rows a small black plus.
                        if (actions.isNotEmpty()) {
                            CustomImageView(
                                modifier = Modifier.size(if (showExpanded) 24.dp else 16.dp),
                                model = (if (showExpanded) R.drawable.ic_minus else R.drawable.ic_plus).toString(),
                                tint = if (showExpanded) Color.Red else Color.Black
                            )
                        }
                    }
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFE5E5E5)
                )
                AnimatedVisibility(
                    visible = mainViewModel.expandedSubCategories.contains(index)
                ) {
                    // Level 3 gets the unfiltered children, with rows whose active is null still
                    // shown.
                    ShowExpandedL3(item.subNavigation,onItemClick,item.display?:"")
                }
            }
        }
    }
}

/**
 * Lists the level-3 rows under one level-2 row as indented grey rows, with no further expansion.
 * Every visible row can be tapped and reports itself through onItemClick, even when it has
 * children. It uses the same slug or url rules as a level-2 leaf.
 */
@Composable
fun ShowExpandedL3(items: ArrayList<NavigationReference>?, onItemClick: (String,String,ArrayList<NavigationReference>,String, Int,Boolean) -> Unit,
                   categoryLevel2:String = ""
) {
    // The same one-shot guard as level 2, limited to this one level-3 list.
    val isLevel2Expanded = remember { mutableStateOf(false) }
    Column {
        items?.forEachIndexed { index, item ->
            val showInMenu = item.active != false
            if (showInMenu){
                val actions = item.subNavigation?.filter {it.active == true}?: listOf()
                val validActions = actions.filter { (it.action?.page?.params?.get("slug") as? ArrayList<*>)?.isNotEmpty() ?: false }
                // Here a tapped row may have active children, so the reported index can differ
                // from its position. A row at index 0 with three active children, one of them
                // holding a slug list, reports 2. With no active children it reports 0.
                val validInValidDiff = if (actions.isNotEmpty()) actions.size - validActions.size else index
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF2F2F2))
                    .padding(start = 40.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .clickable(
                        enabled = true,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        if (!isLevel2Expanded.value) {
                            // The slug check is on the row's own action, not its children, so a
                            // row with children still navigates.
                            val validActions = (item.action?.page?.params?.get("slug") as? ArrayList<*>)?.isNotEmpty() ?: false
                            if (validActions) {
                                isLevel2Expanded.value = true
                                onItemClick(item.action?.page?.params?.get("slug")?.let { (it as? ArrayList<String>)?.firstOrNull() }
                                    ?: "", item.action?.page?.type?.value?:"", items, item.display?:"",validInValidDiff,true)
                            } else {
                                isLevel2Expanded.value = true
                                // Without a slug list, the url query value is sent with the row
                                // index and isApi false.
                                onItemClick(
                                    item.action?.page?.query?.getOrDefault("url", "")?.toString() ?: "",
                                    item.action?.page?.type?.value ?: "",
                                    items,
                                    item.display?: "",
                                    index, false,
                                )
                            }
                        }
                    }
                ){
                    CustomTextView(
                        text = item.display ?: "",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFE5E5E5)
                )
            }
        }
    }
}
