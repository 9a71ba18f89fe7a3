/*
 * Stand-in for the native encoder libencodeV3.so, which can't be had: a small JNI library with
 * every native of com.ixralin.encodelib.ToolV3. Each blevb... call returns a DecodeResultBean
 * whose encodeV2 and encodeV3 are 31-byte arrays computed from all of its arguments.
 *
 * encodeV2 (numbers big-endian):
 *   [0]      0x1E, the count of the bytes that follow
 *   [1]      0xFF, manufacturer-specific data
 *   [2]      format: 2
 *   [3]      command id, 1..24 in ToolV3's order (LampOnOff 1, Dimming 2, ... GenericOnOff 24)
 *   [4]      count of command values, 0..3
 *   [5..8]   address
 *   [9..16]  randomNum
 *   [17..20] moduleId
 *   [21..26] the command values, 16 bits each (a boolean as 0 or 1), unused ones 0
 *   [27..30] FNV-1a hash of bytes 0..26
 * encodeV3: the same with format 3 in [2] and its own hash, then bytes 5..30 XORed with an
 * xorshift32 stream seeded from address ^ randomNum's two halves.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

#define LIB_VERSION 3.1

static void put(uint8_t *out, int at, uint64_t value, int count) {
    for (int i = count - 1; i >= 0; i--, value >>= 8) {
        out[at + i] = (uint8_t) value;
    }
}

static void hash(uint8_t *out) {
    uint32_t h = 2166136261u;
    for (int i = 0; i < 27; i++) {
        h = (h ^ out[i]) * 16777619u;
    }
    put(out, 27, h, 4);
}

static jbyteArray array(JNIEnv *env, const uint8_t *bytes) {
    jbyteArray result = (*env)->NewByteArray(env, 31);
    (*env)->SetByteArrayRegion(env, result, 0, 31, (const jbyte *) bytes);
    return result;
}

static jobject encode(JNIEnv *env, int command, jint address, jlong randomNum, jint moduleId,
                      int count, jint v1, jint v2, jint v3) {
    uint8_t v2bytes[31] = {0x1E, 0xFF, 2, (uint8_t) command, (uint8_t) count};
    put(v2bytes, 5, (uint32_t) address, 4);
    put(v2bytes, 9, (uint64_t) randomNum, 8);
    put(v2bytes, 17, (uint32_t) moduleId, 4);
    put(v2bytes, 21, (uint16_t) v1, 2);
    put(v2bytes, 23, (uint16_t) v2, 2);
    put(v2bytes, 25, (uint16_t) v3, 2);
    hash(v2bytes);

    uint8_t v3bytes[31];
    memcpy(v3bytes, v2bytes, 31);
    v3bytes[2] = 3;
    hash(v3bytes);
    uint32_t x = (uint32_t) address ^ (uint32_t) randomNum ^ (uint32_t) ((uint64_t) randomNum >> 32);
    x = x ? x : 0x9E3779B9u;
    for (int i = 5; i < 31; i++) {
        x ^= x << 13;
        x ^= x >> 17;
        x ^= x << 5;
        v3bytes[i] ^= (uint8_t) x;
    }

    jclass beanClass = (*env)->FindClass(env, "com/ixralin/encodelib/DecodeResultBean");
    jobject bean = (*env)->NewObject(env, beanClass, (*env)->GetMethodID(env, beanClass, "<init>", "()V"));
    (*env)->SetObjectField(env, bean, (*env)->GetFieldID(env, beanClass, "encodeV2", "[B"), array(env, v2bytes));
    (*env)->SetObjectField(env, bean, (*env)->GetFieldID(env, beanClass, "encodeV3", "[B"), array(env, v3bytes));
    return bean;
}

#define HEAD(name) JNIEXPORT jobject JNICALL Java_com_ixralin_encodelib_ToolV3_##name( \
        JNIEnv *env, jclass cls, jint address, jlong randomNum, jint moduleId
#define CMD0(name, id) HEAD(name)) { \
        return encode(env, id, address, randomNum, moduleId, 0, 0, 0, 0); }
#define CMD1(name, id, T) HEAD(name), T a) { \
        return encode(env, id, address, randomNum, moduleId, 1, a, 0, 0); }
#define CMD2(name, id, T) HEAD(name), T a, T b) { \
        return encode(env, id, address, randomNum, moduleId, 2, a, b, 0); }

JNIEXPORT jstring JNICALL Java_com_ixralin_encodelib_ToolV3_init(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "encodeV3 stand-in ready");
}

JNIEXPORT jdouble JNICALL Java_com_ixralin_encodelib_ToolV3_blevbGetLibVersion(JNIEnv *env, jclass cls) {
    return LIB_VERSION;
}

CMD1(blevbLampOnOff, 1, jboolean)
CMD2(blevbDimming, 2, jint)
CMD0(blevbDimmingNight, 3)

HEAD(blevbWarmOnOff), jint value, jboolean state) {
    return encode(env, 4, address, randomNum, moduleId, 2, value, state, 0);
}

CMD0(blevbSceneOn, 5)
CMD1(blevbBinding, 6, jboolean)
CMD1(blevbSceneSet, 7, jint)
CMD1(blevbSceneSwitch, 8, jint)
CMD1(blevbSceneReset, 9, jint)
CMD2(blevbFanSpeed, 10, jshort)
CMD1(blevbFanMode, 11, jshort)
CMD1(blevbVentilation, 12, jshort)
CMD1(blevbFanSwayOnOff, 13, jint)
CMD1(blevbWindDircOnOff, 14, jboolean)
CMD1(blevbRgbOnOff, 15, jint)

HEAD(blevbRgbSwitch), jint rgbIndex, jint speed, jint brightness) {
    return encode(env, 16, address, randomNum, moduleId, 3, rgbIndex, speed, brightness);
}

CMD1(blevbRgbAuto, 17, jboolean)
CMD2(blevbTemperature, 18, jshort)
CMD1(blevbBathOnOff, 19, jboolean)
CMD1(blevbDryOnOff, 20, jboolean)
CMD1(blevbAidOnOff, 21, jboolean)
CMD1(blevbSwingOnOff, 22, jboolean)
CMD1(blevbTimingClose, 23, jint)
CMD1(blevbGenericOnOff, 24, jboolean)
