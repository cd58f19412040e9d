/*
 * Composable content for the variants area. It emits one layout node, set up with a measure
 * policy, the composer's local map, a key hash and a modifier. Inside that node it calls
 * ViewAllShades with the favorite state, the passed states, the variant list from response and the
 * product detail. Choosing a shade sends its slug back to PdpVM.
 */
package pdp.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductSizes
import com.sdk.application.catalog.ProductVariantsResponse
import j2.z1_2
import p1.h4_2
import p1.t1_2
import p1.v1_2

internal class PdpVariantsContentLambda(
    private val vm: PdpVM,
    private val response: ProductVariantsResponse,
    private val selectedIndexState: t1_2,
    private val expandedState: MutableState<Boolean>,
    private val offsetState: v1_2,
    private val detail: ProductDetail,
    private val parentChanged: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        composeContent(p1, p2)
    }

    fun composeContent(composer: Composer, i: Int) {
        // With i masked by 11 equal to 2 and composer.i() true, only composer.K() runs and nothing
        // is emitted. Any other i, for instance 3, builds the content.
        if ((i and 11) == 2 && composer.i()) {
            composer.K()
        } else {
            // Q with this key and source string pairs with P at the end, and both run only when
            // H() is true.
            if (p1.q_2.H()) {
                p1.q_2.Q(
                    629441525,
                    i,
                    -1,
                    "com.galsavik.valnodor.pdp.composables.PDPContent.<anonymous>.<anonymous>.<anonymous> (MainPDPScreen.kt:1124)"
                )
            }

            val modifier = androidx.compose.foundation.b_2.d(
                androidx.compose.foundation.layout.q_2.d(
                    androidx.compose.foundation.layout.q_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null),
                    0.0f,
                    1,
                    null
                ),
                z1_2.b.j(),
                null,
                2,
                null
            )
            val measurePolicy = androidx.compose.foundation.layout.d_2.h(c2.c_2.a.o(), false)
            val keyHash = p1.k_2.a(composer, 0)
            val localMap = composer.q()
            val materializedModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val nodeCompanion = b3.g_2.d_4
            val nodeFactory = nodeCompanion.a()
            // Emits the layout node that hosts the shades content
            if (composer.j() !is p1.g_2) {
                p1.k_2.c()
            }
            // G here pairs with u after ViewAllShades, so the node setup and ViewAllShades must
            // stay between those two calls.
            composer.G()

            if (composer.f()) {
                composer.J(nodeFactory)
            } else {
                composer.r()
            }

            val updater = h4_2.a(composer)
            h4_2.b(updater, measurePolicy, nodeCompanion.c())
            h4_2.b(updater, localMap, nodeCompanion.e())
            val setKeyHash = nodeCompanion.b()
            // The key hash is written through s and n only when f() is true or the stored B()
            // differs, so an unchanged hash is not written again.
            if (updater.f() || updater.B() != keyHash) {
                updater.s(keyHash)
                updater.n(keyHash, setKeyHash)
            }
            h4_2.b(updater, materializedModifier, nodeCompanion.d())

            // The cast needs sizeOptions to hold a non-null ProductSizes, or it throws. d becomes
            // null when b(), a() or c() yields null.
            val price = (vm.sizeOptions.value as ProductSizes).b()
            val d: Double? = price?.a()?.c()
            val list = response.a()
            // The flags keep parentChanged's bits under 896 and OR in 298032. For example, 384
            // gives 298416, while 1024 gives 298032.
            ViewAllShades(
                vm.isFavorite,
                selectedIndexState,
                expandedState,
                offsetState,
                list,
                detail,
                { slug: String ->
                    RtssLog.log("check_pdp", "3")
                    // The slug goes to setSlugAndLoad first and then to loadProductOrDefault.
                    vm.setSlugAndLoad(slug)
                    vm.loadProductOrDefault(slug)
                },
                d,
                composer,
                parentChanged and 896 or 298032
            )
            composer.u()

            if (p1.q_2.H()) {
                p1.q_2.P()
            }
        }
    }
}
