package com.galsavik.valnodor.ui

/**
 * Created by MainViewModel.updateEngagementStatus for the engagement status of the model.
 */
class TrackEngagementJob(private val model: MainViewModel)
