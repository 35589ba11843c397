/* Stand-in for Firebase Analytics KTX (not used here): Firebase.analytics gives the logcat-only FirebaseAnalytics. */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getDefault()
