/*
 * Shows a product's ingredients block through ProductInformation, but only when its
 * "active_ingredients" attribute is non-empty. The active ingredients are comma-joined and paired
 * with the title of the description entry whose viewIdentifier is "115", forming the single
 * details tab. The "ingredients" string becomes one bullet with an empty label.
 */
package pdp.composables

import androidx.compose.runtime.Composable
import com.galsavik.valnodor.pdp.models.PdpViewContent
import app.pdp.utility.ProductInformation
import com.sdk.application.catalog.ProductDetail

@Composable
fun ProductIngredients(pdpdata : ProductDetail, pdpViewContent: PdpViewContent) {

    // Example: ["Zinc", "Niacinamide"] becomes "Zinc,Niacinamide" with no space. A missing key or
    // null attributes give "".
    val ingredientsList = pdpdata.attributes?.let {
        if (it.containsKey("active_ingredients")) {
            (it["active_ingredients"] as List<String>).joinToString(separator = ",")
        } else ""
    } ?: ""
    // key stays null when no entry matches, since equals on a null viewIdentifier returns false.
    val key = pdpViewContent.descriptionDetails?.find { it -> it?.viewIdentifier.equals("115") }?.title
    val tabList =  listOf(Pair(key,ingredientsList))

    val description  =  pdpdata.attributes?.let {
        if (it.containsKey("ingredients")) {
            (it["ingredients"] as String)
        } else ""
    } ?: ""
    val tabDescription :  List<Pair<String,String>> = listOf(Pair("",description))


    // An empty joined list hides the block even when "ingredients" text exists.
    if(ingredientsList.length > 0){
        // Display Ingredients UI
        val pdpTitle = pdpViewContent.title ?: ""
        val textContent = pdpViewContent.viewFullText ?: ""
        val less = pdpViewContent.viewLessText ?: ""
        // If no entry has "120", find yields null and indexOf returns the position of the first
        // null entry, or -1 when there is none. The index is null when descriptionDetails itself
        // is null.
        val index = pdpViewContent.descriptionDetails?.let { details ->
            details.indexOf(details.find { it?.viewIdentifier.equals("120") })
        }
        ProductInformation(
            title  = pdpTitle,
            viewMoreText  = textContent,
            viewLessText  = less,
            details  = tabList ,
            bullets  = tabDescription ,
            53,
            dispatchNoteIndex  = index
        )
    }

}
