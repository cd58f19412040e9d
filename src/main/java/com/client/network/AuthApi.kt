/*
 * Retrofit endpoints for fetching a staff OAuth token and checking user authorization; each
 * returns a PendingCall that callers await.
 */
package com.client.network

import com.client.model.AuthorizedUser
import com.client.model.OauthAccessToken
import pending.PendingCall
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthApi {
  @GET("/service/panel/authentication/v1.0/company/{company_id}/oauth/staff/token")
  fun fetchStaffToken(
    @Path("company_id") companyId: String,
  ): PendingCall<Response<OauthAccessToken>>

  /**
   * The caller supplies the whole path, and Retrofit omits the mobile query when number is null.
   */
  @GET
  fun fetchFromUrl(
    @Url url: String,
    @Query("mobile") number: String?,
  ): PendingCall<Response<AuthorizedUser>>

  }
