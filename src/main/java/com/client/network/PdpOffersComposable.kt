package com.client.network

/**
 * The company details saved under COMPANYINFO; the app reads none of them.
 */
class PdpOffersComposable
