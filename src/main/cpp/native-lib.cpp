// Endpoint URLs of the screens, Base64-encoded; each screen decodes its own with android.util.Base64.
// They point at the API stand-in on this machine (stubs/api).
#include <jni.h>

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_commodity_1activity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9ndXJ1cw==");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_ipo_1tracker_1activity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC90cmFja2Vy");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_most_1traded_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC90cmFkZWQ=");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_nse_1index_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9uc2U=");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_bse_1index_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9ic2U=");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_only_1buyers_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9idXllcnM=");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_only_1sellers_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9zZWxsZXJz");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_MainActivity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9pcG8=");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_NewsActivity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9uZXdz");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_IPONews_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9pcG9uZXdz");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_holidays_1activity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9ob2xpZGF5cw==");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_top_1gainers_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9nYWluZXJz");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_qresult_1activity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC9yZXN1bHRz");
}

extern "C" JNIEXPORT jstring JNICALL
Java_in_nvs_sharemarket_1news_upcoming_1result_1activity_getAPIKey(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cDovL2xvY2FsaG9zdDoxODA4MC91cGNvbWluZw==");
}
