/* Stand-in for the app's native-lib (JNIManager's hidden keys): every key is an empty string.
 * Built by gcc in the build (pom.xml, process-classes); the header comes from javac -h. */
#include <jni.h>
#include "com_jaldatia_beautifulpicture_Utils_JNIManager.h"

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_jaldatia_beautifulpicture_Utils_JNIManager_key1FromJNI(JNIEnv *env, jclass cls) { (void) cls; return empty(env); }
JNIEXPORT jstring JNICALL Java_com_jaldatia_beautifulpicture_Utils_JNIManager_key2FromJNI(JNIEnv *env, jclass cls) { (void) cls; return empty(env); }
JNIEXPORT jstring JNICALL Java_com_jaldatia_beautifulpicture_Utils_JNIManager_key3FromJNI(JNIEnv *env, jclass cls) { (void) cls; return empty(env); }
JNIEXPORT jstring JNICALL Java_com_jaldatia_beautifulpicture_Utils_JNIManager_key4FromJNI(JNIEnv *env, jclass cls) { (void) cls; return empty(env); }
