// Stand-in for com.google.firebase.ktx.Firebase (firebase-common), the receiver of Firebase.analytics.
package com.google.firebase.ktx

object Firebase
