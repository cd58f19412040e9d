/*
 * Sends a profile edit through AuthRepository at once and logs the returned status. On SUCCESS the
 * data is cast to a TypedValue2 of ProfileEditSuccessUiModel and its value is logged. Any other
 * status does nothing.
 */
package com.galsavik.valnodor.homeDashboard

import android.util.Log
import app.user.auth.AuthRepository
import com.client.network.RepositoryResult
import com.raldevel.grimlock.model.uiModel.ProfileEditSuccessUiModel
import com.galsavik.valnodor.model.EditProfileRequestSchema
import app.http.TypedValue2

internal suspend fun HomeDashboardVM.updateProfile(editRequestSchema: EditProfileRequestSchema) {

        val response = AuthRepository.editProfile(editRequestSchema)
        Log.d("check response profile update",response.status.toString())
        when (response.status) {
            RepositoryResult.Status.SUCCESS -> {
                val data = (response.data as TypedValue2<ProfileEditSuccessUiModel>?)
                val successModel = data?.value
                Log.d("profile create success",successModel.toString())
            }
            else -> {
            }
        }
}
