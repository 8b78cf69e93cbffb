/*
 * Stands in for the native library xcosxconnector of the OS X connector (Mac OS X's Address Book).
 * Each native calls the static method of the same name of the Java stand-in macstandin.MacHost,
 * the object first for an instance native.
 */
#include <jni.h>

#define HOST(env) (*env)->FindClass(env, "macstandin/MacHost")
#define METHOD(env, name, sig) (*env)->GetStaticMethodID(env, HOST(env), name, sig)
#define FOLDER(name) Java_com_peltetix_server_connectors_osx_OSXContactFolder_##name
#define PROXY(name) Java_com_peltetix_server_connectors_osx_AddressBookContactProxy_##name

JNIEXPORT void JNICALL FOLDER(handleChangedFolderItems)(JNIEnv *env, jobject self)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "handleChangedFolderItems", "(Ljava/lang/Object;)V"), self);
}

JNIEXPORT void JNICALL FOLDER(deleteContactWithGuid)(JNIEnv *env, jobject self, jstring guid)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "deleteContactWithGuid", "(Ljava/lang/Object;Ljava/lang/String;)V"), self, guid);
}

JNIEXPORT jboolean JNICALL FOLDER(osxGroupExists)(JNIEnv *env, jclass cls, jstring guid, jstring name, jboolean isPrimary)
{
	return (*env)->CallStaticBooleanMethod(env, HOST(env), METHOD(env, "osxGroupExists", "(Ljava/lang/String;Ljava/lang/String;Z)Z"), guid, name, isPrimary);
}

JNIEXPORT void JNICALL FOLDER(deleteOSXGroup)(JNIEnv *env, jclass cls, jstring guid)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "deleteOSXGroup", "(Ljava/lang/String;)V"), guid);
}

JNIEXPORT void JNICALL FOLDER(saveAddressBook)(JNIEnv *env, jclass cls)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "saveAddressBook", "()V"));
}

JNIEXPORT jstring JNICALL FOLDER(createOSXGroup)(JNIEnv *env, jclass cls, jstring name)
{
	return (*env)->CallStaticObjectMethod(env, HOST(env), METHOD(env, "createOSXGroup", "(Ljava/lang/String;)Ljava/lang/String;"), name);
}

JNIEXPORT jstring JNICALL PROXY(createRecord)(JNIEnv *env, jobject self, jstring group)
{
	return (*env)->CallStaticObjectMethod(env, HOST(env), METHOD(env, "createRecord", "(Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/String;"), self, group);
}

JNIEXPORT jboolean JNICALL PROXY(loadRecord)(JNIEnv *env, jobject self, jstring guid, jstring group, jboolean readValues, jobject properties)
{
	return (*env)->CallStaticBooleanMethod(env, HOST(env), METHOD(env, "loadRecord", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;ZLjava/util/Map;)Z"), self, guid, group, readValues, properties);
}

JNIEXPORT void JNICALL PROXY(saveRecord)(JNIEnv *env, jobject self, jstring guid, jobject properties)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "saveRecord", "(Ljava/lang/Object;Ljava/lang/String;Ljava/util/Map;)V"), self, guid, properties);
}

JNIEXPORT void JNICALL PROXY(getRecordGroups)(JNIEnv *env, jobject self, jstring guid, jobject names, jobject guids)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "getRecordGroups", "(Ljava/lang/Object;Ljava/lang/String;Ljava/util/Vector;Ljava/util/Vector;)V"), self, guid, names, guids);
}

JNIEXPORT void JNICALL PROXY(removeRecordFromGroup)(JNIEnv *env, jobject self, jstring guid, jstring group)
{
	(*env)->CallStaticVoidMethod(env, HOST(env), METHOD(env, "removeRecordFromGroup", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;)V"), self, guid, group);
}
