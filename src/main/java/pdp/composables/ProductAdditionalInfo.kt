/*
 * Builds the additional-information section of a product detail page: the composable gathers
 * label/value rows and passes them to ProductInformation for display. Each label is found in
 * pdpViewContent.descriptionDetails by matching a fixed view identifier. Values come from the
 * product detail, the first size option, the view model's prices and sizes, or fixed strings. A
 * row whose label or value cannot be found keeps null in that slot.
 */
package pdp.composables

import androidx.compose.runtime.Composable
import app.pdp.utility.ProductInformation
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes

@Composable
fun ProductAdditionalInfo(
    pdpdata: ProductDetail,
    pdpViewContent: PdpViewContent,
    viewModel: PdpVM
) {

    // list is null when sizes is null, and every size-based value below reads only its first
    // element.
    val list = viewModel.sizeOptionsList.value.sizes
    // dimension is null for an empty or null list, and the string templates then print the text
    // null in place of each missing part.
    val dimension = list?.getOrNull(0)?.dimension

    // Each entry pairs the label configured for a view identifier with the product value shown for it
    val keyValuePair: ArrayList<Pair<String?, String?>> = arrayListOf(
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "116"
            }?.title, viewModel.getReturnPolicyText()
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "117"
            }?.title, pdpdata.categories?.getOrNull(0)?.name
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "118"
            }?.title, pdpdata.countryOfOrigin as? String
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                // The as String? cast throws ClassCastException if the first highlight is not a
                // string, whereas the as? casts elsewhere yield null instead.
                it?.viewIdentifier == "120"
            }?.title, pdpdata.highlights?.getOrNull(0) as String?
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "121"
            }?.title, "${list?.getOrNull(0)?.weight?.shipping} ${list?.getOrNull(0)?.weight?.unit}"
        ),

        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                // If the dimensions are fractional, toInt drops the fraction, so a width of 10.7
                // prints as 10.
                it?.viewIdentifier == "122"
            }?.title,
            "${dimension?.width?.toInt()} ${dimension?.unit} X ${dimension?.height?.toInt()} ${dimension?.unit} X ${dimension?.length?.toInt()} ${dimension?.unit}"
        ),

        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                // getOrDefault returns an empty string only when the key is absent; a stored value
                // that is not a String becomes null through as?.
                it?.viewIdentifier == "123"
            }?.title, pdpdata.attributes?.getOrDefault("net-quantity", "") as? String
        ),

        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "132"
            }?.title,ViewUtils.getUserAttribute(
                pdpdata.attributes, "custom-attribute-11"
            )
        ),

        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "133"
            }?.title,pdpdata.attributes?.getOrDefault("package_contents", "") as? String
        ),

        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "124"
            }?.title, "support@store.example"
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "125"
            }?.title, "+910000000000"
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                // The cast throws if productPrices.value holds any type other than
                // ProductSizePriceResponseV3. Only the first marketplace attribute's value is
                // shown.
                it?.viewIdentifier == "126"
            }?.title, (viewModel.productPrices.value as ProductSizePriceResponseV3).marketplaceAttributes?.getOrNull(
                0
            )?.value
        ),
        Pair(
            pdpViewContent.descriptionDetails?.firstOrNull {
                it?.viewIdentifier == "127"
            }?.title,
            "Sample Trading Company, 12 Example Street, Sample City - 000000"
        ),
        Pair(pdpViewContent.descriptionDetails?.firstOrNull {
            // This reads productSizes, not sizeOptionsList.
            it?.viewIdentifier == "128"
        }?.title, (viewModel.productSizes.value as ProductSizes).sizes?.getOrNull(
            0
        )?.sellerIdentifiers?.firstOrNull() as String?)
    )
    // Null title and expand/collapse texts are replaced by empty strings before being passed on.
    ProductInformation(
        pdpViewContent.title ?: "",
        pdpViewContent.viewFullText ?: "",
        pdpViewContent.viewLessText ?: "",
        keyValuePair,
        collapsedSpacing = 100,
        dispatchNoteIndex = pdpViewContent.descriptionDetails?.indexOf(
            pdpViewContent.descriptionDetails.firstOrNull {
                // indexOf gives the position of the entry that labels the highlights row. If no
                // entry matches, indexOf(null) returns the index of the first null element, or -1
                // when there is none.
                it?.viewIdentifier == "120"
            }
        ),
        dispatchNote = pdpViewContent.descriptionDetails?.firstOrNull {
            // The subtitle of that same entry becomes the note text, or null when no entry
            // matches.
            it?.viewIdentifier == "120"
        }?.subTitle
    )


}
