/*
 * Waits two seconds and then sends a profile edit through AuthRepository. On SUCCESS it logs the
 * returned model, and every other status is ignored without any feedback to the user.
 */
package com.galsavik.valnodor.homeDashboard

import android.util.Log
import app.user.auth.AuthRepository
import com.client.network.RepositoryResult
import com.raldevel.grimlock.model.uiModel.ProfileEditSuccessUiModel
import com.galsavik.valnodor.model.EditProfileRequestSchema
import app.http.TypedValue2
import kotlinx.coroutines.delay

internal suspend fun HomeDashboardVM.updateProfileDob(editRequestSchema: EditProfileRequestSchema) {

    // delay suspends the coroutine for 2000 ms without blocking its thread.
    delay(2000)
    val response = AuthRepository.editProfile(editRequestSchema)
    Log.d("check response profile update DOB",response.status.toString())
    when (response.status) {
        RepositoryResult.Status.SUCCESS -> {
            val data = (response.data as TypedValue2<ProfileEditSuccessUiModel>?)
            val successModel = data?.value
            Log.d("profile create success DOB",successModel.toString())
        }
        else -> {
        }
    }
}
