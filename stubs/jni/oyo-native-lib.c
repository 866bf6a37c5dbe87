/*
 * Stand-in for the app's native library (liboyo-native-lib.so), which holds the app's keys and is not part of the
 * sources. It holds no keys: every lookup answers an empty string. The build compiles it with gcc for the machine.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_lormevan_consumer_utils_AppKeyStore_stringFromJNI(JNIEnv *env, jobject self, jstring key) {
    return (*env)->NewStringUTF(env, "");
}
