/* Stand-in for Firebase KTX (not used here): the entry point that Firebase.analytics hangs on. */
package com.google.firebase.ktx

object Firebase
