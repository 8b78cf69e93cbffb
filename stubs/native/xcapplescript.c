/*
 * Stands in for the native library xcapplescript of the Entourage and OS X connectors (Mac OS X's
 * applescript runner). Each native calls the static method of the same name of the Java stand-in
 * macstandin.MacHost, the object first for an instance native.
 */
#include <jni.h>

static jint runScript(JNIEnv *env, jstring path)
{
	jclass host = (*env)->FindClass(env, "macstandin/MacHost");
	return (*env)->CallStaticIntMethod(env, host, (*env)->GetStaticMethodID(env, host, "executeScript", "(Ljava/lang/String;)I"), path);
}

JNIEXPORT jint JNICALL Java_com_peltetix_server_connectors_entourage_EntourageDataRepository_executeScriptNative(JNIEnv *env, jclass cls, jstring path)
{
	return runScript(env, path);
}

/* The scripts run one at a time: there are no prepared threads to start or stop. */
JNIEXPORT void JNICALL Java_com_peltetix_server_connectors_entourage_EntourageDataRepository_initializeNative(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL Java_com_peltetix_server_connectors_entourage_EntourageDataRepository_shutdownNative(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jint JNICALL Java_com_peltetix_server_connectors_osx_OSXDataRepository_executeScriptNative(JNIEnv *env, jclass cls, jstring path)
{
	return runScript(env, path);
}

JNIEXPORT void JNICALL Java_com_peltetix_server_connectors_osx_OSXDataRepository_populateOSXGroupList(JNIEnv *env, jobject self)
{
	jclass host = (*env)->FindClass(env, "macstandin/MacHost");
	(*env)->CallStaticVoidMethod(env, host, (*env)->GetStaticMethodID(env, host, "populateOSXGroupList", "(Ljava/lang/Object;)V"), self);
}
