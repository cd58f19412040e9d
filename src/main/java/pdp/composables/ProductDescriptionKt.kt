/*
 * Builds a product page's description section from the product's attribute map. Each attribute
 * value goes through the view model's formatAttributes and is paired with a display title looked
 * up by viewIdentifier in the page's view content. The pairs go to ProductInformation as a details
 * list and a bullets list. Two indexes into descriptionDetails, one for a dispatch note and one
 * that depends on a multipack flag, are passed along with them. Nothing is remembered, so all of
 * this is recomputed on every recomposition.
 */
package pdp.composables

import androidx.compose.runtime.Composable
import app.pdp.utility.ProductInformation
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.sdk.application.catalog.ProductDetail

/**
 * Reads values from pdpdata and titles and labels from pdpViewContent, and uses viewModel only for
 * formatAttributes; it emits nothing when every checked attribute formats to empty.
 */
@Composable
fun ProductDescription(pdpdata: ProductDetail, pdpViewContent: PdpViewContent,viewModel: PdpVM) {

    // Uses get, so a missing key passes null to formatAttributes instead of an empty string; these
    // thirteen values serve only the emptiness check below and use the same keys as fineTuneList.
    val attributeValues = listOf(
          viewModel.formatAttributes(pdpdata.attributes?.get("function")),
        viewModel.formatAttributes(pdpdata.attributes?.get("makeup-texture")),
        viewModel.formatAttributes(pdpdata.attributes?.get("colour-group")),
        viewModel.formatAttributes(pdpdata.attributes?.get("product-type")),
        viewModel.formatAttributes(pdpdata.attributes?.get("coverage-levels")),
        viewModel.formatAttributes(pdpdata.attributes?.get("skin_type")),
        viewModel.formatAttributes(pdpdata.attributes?.get("skin-concerns")),
        viewModel.formatAttributes(pdpdata.attributes?.get("hair_type")),
        viewModel.formatAttributes(pdpdata.attributes?.get("hair-concerns")),
        viewModel.formatAttributes(pdpdata.attributes?.get("aroma-group")),
        viewModel.formatAttributes(pdpdata.attributes?.get("skincare-by-age")),
        viewModel.formatAttributes(pdpdata.attributes?.get("benefits")),
        viewModel.formatAttributes(pdpdata.attributes?.get("product-formula")),

        )
    // Same four keys as descriptionList, so the emptiness check covers the bullets as well as the
    // details.
    val descriptionValues = listOf(
        viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("description", "")),
        viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("custom-attribute-4", "")),
        viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("mask_type", "")),
        viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("generic-name", ""))
    )

    // The section is shown only when at least one attribute has a value
    val isOpenItems = attributeValues.all { it.isEmpty() } && descriptionValues.all { it.isEmpty() }
    // Each pair holds a title and a formatted value; the title comes from the first
    // descriptionDetails entry whose viewIdentifier matches, or is null when none matches or
    // descriptionDetails is null. Identifiers are matched by value, so the order of this list, not
    // the identifier numbers, fixes the entry order, e.g. "109" comes before "108".
    val fineTuneList = listOf(

        Pair(pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "131" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("function", ""))),//function
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "100" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("makeup-texture", ""))
        ),
      Pair(
          pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "101" }?.title,
          viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("colour-group", ""))
      ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "102" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("product-type", ""))
        ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "103" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("coverage-levels", ""))
        ), Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "104" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("skin_type", ""))
        ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "105" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("skin-concerns", ""))
        ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "106" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("hair_type", ""))
        ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "109" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("hair-concerns", ""))
        ), Pair(
          pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "108" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("aroma-group", ""))
        ),
        Pair(pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "110" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("skincare-by-age", ""))),
        Pair(pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "111" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("benefits", ""))),
        Pair(pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "130" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("product-formula", ""))),
    )


    // Bullet entries for the free-text attributes, built the same way as fineTuneList.
    val descriptionList = listOf(
        Pair(pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "112" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("description", ""))),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "113" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("custom-attribute-4", ""))
        ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "114" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("mask_type", ""))
        ),
        Pair(
            pdpViewContent.descriptionDetails?.find { it?.viewIdentifier == "119" }?.title,
            viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("generic-name", ""))
        )
    )
    // Holds the formatted multipack attribute, which is compared as text below.
    val isMultiPack = viewModel.formatAttributes(pdpdata.attributes?.getOrDefault("custom-attribute-5", ""))
    // Only an exact, case-sensitive "True" selects the index of the "114" (mask_type) entry; any
    // other value, including "true", gives 0.
    val multipackIndex = if (isMultiPack == "True") {
        // The ?: 0 fallback applies only when descriptionDetails is null; when no entry has
        // identifier "114", indexOf receives null and returns -1 unless the list contains a null
        // element.
        pdpViewContent.descriptionDetails?.indexOf(pdpViewContent.descriptionDetails.find { it?.viewIdentifier == "114" })?: 0
    } else 0

    // isOpenItems is true when every value is empty, so the section renders only when it is false.
    if (!isOpenItems){
        // dispatchNoteIndex uses the same indexOf lookup for identifier "120" but has no fallback,
        // so it is null when descriptionDetails is null.
        ProductInformation(
            title = pdpViewContent.title?:"",
            viewMoreText = pdpViewContent.viewFullText?:"",
            viewLessText = pdpViewContent.viewLessText?:"",
            details = fineTuneList,
            bullets = descriptionList,
            collapsedSpacing = 100,
            expandableHeader = pdpViewContent.disclaimerTitle,
            expandableBody = pdpViewContent.disclaimerDescription,
            dispatchNoteIndex = pdpViewContent.descriptionDetails?.indexOf(pdpViewContent.descriptionDetails.find { it?.viewIdentifier == "120" }),
            learnMoreIndex = multipackIndex
        )
    }

}
