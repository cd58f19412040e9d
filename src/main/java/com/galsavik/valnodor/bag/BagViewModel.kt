package com.galsavik.valnodor.bag

import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import app.config.CommonRepository

/**
 * All three dependencies are passed unchanged to CartVM; nothing is added here.
 */
class BagViewModel(
    private val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
    private val dyRepository: EngagementApi
) : CartVM(appClient, commonRepository,dyRepository)
