package com.galsavik.valnodor.bag

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel

/**
 * Collects the cart page's engagement replies into the bag's DY sections.
 */
internal class CartVMSInnerCollector(private val vm: CartVM) : suspend (DYModel) -> Unit {
    override suspend fun invoke(model: DYModel) {
        vm.collectDyModel(model)
    }
}
