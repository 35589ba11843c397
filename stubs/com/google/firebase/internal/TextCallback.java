/* Stand-in for a Firebase-internal callback (not used here) that takes a text. Only the app's unused
 * AppUtils.reportConcatenated names it. */
package com.google.firebase.internal;

public interface TextCallback {
    void onText(String text);
}
