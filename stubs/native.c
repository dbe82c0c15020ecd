/* Stand-in for the game's native engine libnative: silent audio, and a renderer that draws nothing. */
#include <jni.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_belnovia_elve_AudioHost_enable(JNIEnv *env, jclass c) { return JNI_TRUE; }

JNIEXPORT jint JNICALL Java_belnovia_elve_AudioHost_getSampleRate(JNIEnv *env, jclass c) { return 44100; }

JNIEXPORT void JNICALL Java_belnovia_elve_AudioHost_fillblockis(JNIEnv *env, jclass c, jshortArray block, jint size) {
	jshort *samples = (*env)->GetShortArrayElements(env, block, NULL);
	memset(samples, 0, size * sizeof(jshort));
	(*env)->ReleaseShortArrayElements(env, block, samples, 0);
}

JNIEXPORT void JNICALL Java_belnovia_elve_GLView_init(JNIEnv *env, jclass c, jboolean audio) {}

JNIEXPORT void JNICALL Java_belnovia_elve_GLView_resize(JNIEnv *env, jclass c, jint width, jint height) {}

JNIEXPORT void JNICALL Java_belnovia_elve_GLView_step(JNIEnv *env, jclass c, jint orientation) {}
