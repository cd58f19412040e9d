/*
 * Single-method contract that turns a PdpOffersComposable into an ApiResult.
 */
package app.response;

import app.analytics4.ApiResult;

import campaign.PdpOffersComposable;

public interface ResponseConverter {
  ApiResult convert(PdpOffersComposable input);
}
