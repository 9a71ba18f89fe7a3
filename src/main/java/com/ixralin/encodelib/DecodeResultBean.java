/*
 * Holds the two byte arrays, one per encoding version, that the ToolV3 native methods return. The
 * setters store the caller's array without copying it, and toString prints both arrays with
 * Arrays.toString, which shows a null array as "null".
 */
package com.ixralin.encodelib;

import java.util.Arrays;

public class  DecodeResultBean {
    //编码V2的数据
    public byte[] encodeV2;
    //编码V3的数据
    public byte[] encodeV3;

    public byte[] getEncodeV2() {
        return encodeV2;
    }

    public void setEncodeV2(byte[] encodeV2) {
        this.encodeV2 = encodeV2;
    }

    public byte[] getEncodeV3() {
        return encodeV3;
    }

    public void setEncodeV3(byte[] encodeV3) {
        this.encodeV3 = encodeV3;
    }

    @Override
    public String toString() {
        return "DecodeResultBean{" +
                "encodeV2=" + Arrays.toString(encodeV2) +
                ", encodeV3=" + Arrays.toString(encodeV3) +
                '}';
    }
}
