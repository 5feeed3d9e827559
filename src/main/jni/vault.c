/*
 * The native library vault of VaultModule.
 * p(timestamp, data): lowercase hex HMAC-SHA256 of timestamp + data (UTF-8), keyed with SECRET,
 * the signature that the server checks; s(): SECRET. The HMAC is javax.crypto.Mac, called through
 * JNI. A Java exception thrown on the way stays pending and reaches the caller.
 */
#include <jni.h>

/* The secret shared with the server; replace it with the deployment's own. */
static const char SECRET[] = "VAULT_SECRET_PLACEHOLDER";

#define CHECK(value) if ((*env)->ExceptionCheck(env) || !(value)) return NULL

JNIEXPORT jstring JNICALL Java_cn_renroza_vault_VaultModule_s(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SECRET);
}

JNIEXPORT jstring JNICALL Java_cn_renroza_vault_VaultModule_p(JNIEnv *env, jclass clazz, jstring timestamp, jstring data) {
    jstring algorithm = (*env)->NewStringUTF(env, "HmacSHA256");
    CHECK(algorithm);
    if (!timestamp || !data) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "timestamp and data must not be null");
        return NULL;
    }

    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    CHECK(stringClass);
    jstring message = (*env)->CallObjectMethod(env, timestamp,
            (*env)->GetMethodID(env, stringClass, "concat", "(Ljava/lang/String;)Ljava/lang/String;"), data);
    CHECK(message);
    jbyteArray messageBytes = (*env)->CallObjectMethod(env, message,
            (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B"), (*env)->NewStringUTF(env, "UTF-8"));
    CHECK(messageBytes);

    jbyteArray secretBytes = (*env)->NewByteArray(env, sizeof SECRET - 1);
    CHECK(secretBytes);
    (*env)->SetByteArrayRegion(env, secretBytes, 0, sizeof SECRET - 1, (const jbyte *) SECRET);
    jclass keyClass = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    CHECK(keyClass);
    jobject key = (*env)->NewObject(env, keyClass,
            (*env)->GetMethodID(env, keyClass, "<init>", "([BLjava/lang/String;)V"), secretBytes, algorithm);
    CHECK(key);

    jclass macClass = (*env)->FindClass(env, "javax/crypto/Mac");
    CHECK(macClass);
    jobject mac = (*env)->CallStaticObjectMethod(env, macClass,
            (*env)->GetStaticMethodID(env, macClass, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Mac;"), algorithm);
    CHECK(mac);
    (*env)->CallVoidMethod(env, mac, (*env)->GetMethodID(env, macClass, "init", "(Ljava/security/Key;)V"), key);
    CHECK(1);
    jbyteArray digest = (*env)->CallObjectMethod(env, mac, (*env)->GetMethodID(env, macClass, "doFinal", "([B)[B"), messageBytes);
    CHECK(digest);

    jbyte bytes[32];
    (*env)->GetByteArrayRegion(env, digest, 0, sizeof bytes, bytes);
    CHECK(1);
    static const char hexDigits[] = "0123456789abcdef";
    char hex[sizeof bytes * 2 + 1];
    for (size_t i = 0; i < sizeof bytes; i++) {
        hex[2 * i] = hexDigits[(bytes[i] >> 4) & 0xF];
        hex[2 * i + 1] = hexDigits[bytes[i] & 0xF];
    }
    hex[sizeof hex - 1] = '\0';
    return (*env)->NewStringUTF(env, hex);
}
