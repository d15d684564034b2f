/*
 * Stand-in for the Mono for Android runtime, which can't be had here: its native side. bind
 * registers a wrapper's n_ method with RegisterNatives, as Mono does, on the trampoline of the
 * method's shape; each trampoline hands the instance and the arguments to mono.android.Runtime's
 * dispatch. Each class loader loads its own copy of this library, so the globals are its own.
 */
#include <jni.h>

static jclass runtime, object, integer, boolean;
static jmethodID dispatch, valueOf, intValue, booleanValue;

static jobject call(JNIEnv *env, jobject self, int count, jobject a, jobject b, jobject c)
{
  jobject arguments[] = { a, b, c };
  jobjectArray array = (*env)->NewObjectArray(env, count, object, NULL);
  for (int i = 0; i < count; i++) {
    (*env)->SetObjectArrayElement(env, array, i, arguments[i]);
  }
  return (*env)->CallStaticObjectMethod(env, runtime, dispatch, self, array);
}

static jobject box(JNIEnv *env, jint value)
{
  return (*env)->CallStaticObjectMethod(env, integer, valueOf, value);
}

static void v(JNIEnv *env, jobject self) { call(env, self, 0, NULL, NULL, NULL); }

static jint i(JNIEnv *env, jobject self)
{
  jobject result = call(env, self, 0, NULL, NULL, NULL);
  return result == NULL ? 0 : (*env)->CallIntMethod(env, result, intValue);
}

static void l_v(JNIEnv *env, jobject self, jobject a) { call(env, self, 1, a, NULL, NULL); }

static void ll_v(JNIEnv *env, jobject self, jobject a, jobject b) { call(env, self, 2, a, b, NULL); }

static jboolean ll_z(JNIEnv *env, jobject self, jobject a, jobject b)
{
  jobject result = call(env, self, 2, a, b, NULL);
  return result == NULL ? JNI_FALSE : (*env)->CallBooleanMethod(env, result, booleanValue);
}

static jobject lll_l(JNIEnv *env, jobject self, jobject a, jobject b, jobject c) { return call(env, self, 3, a, b, c); }

static jobject li_l(JNIEnv *env, jobject self, jobject a, jint b) { return call(env, self, 2, a, box(env, b), NULL); }

static void lil_v(JNIEnv *env, jobject self, jobject a, jint b, jobject c) { call(env, self, 3, a, box(env, b), c); }

/* In the order of Runtime.SHAPES. */
static void *trampolines[] = { v, i, l_v, ll_v, ll_z, lll_l, li_l, lil_v };

static jclass global(JNIEnv *env, const char *name)
{
  return (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass self, jclass type, jstring name, jstring signature, jint shape)
{
  if (runtime == NULL) {
    runtime = (*env)->NewGlobalRef(env, self);
    dispatch = (*env)->GetStaticMethodID(env, self, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    object = global(env, "java/lang/Object");
    integer = global(env, "java/lang/Integer");
    boolean = global(env, "java/lang/Boolean");
    valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    intValue = (*env)->GetMethodID(env, integer, "intValue", "()I");
    booleanValue = (*env)->GetMethodID(env, boolean, "booleanValue", "()Z");
  }
  JNINativeMethod method = {
    (char *) (*env)->GetStringUTFChars(env, name, NULL),
    (char *) (*env)->GetStringUTFChars(env, signature, NULL),
    trampolines[shape]
  };
  (*env)->RegisterNatives(env, type, &method, 1);
  (*env)->ReleaseStringUTFChars(env, name, method.name);
  (*env)->ReleaseStringUTFChars(env, signature, method.signature);
}
