/* Stand-in for Firebase KTX (not served): the entry point that Firebase.analytics hangs on. */
package com.google.firebase.ktx

object Firebase
