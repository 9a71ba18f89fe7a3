/*
 * Exposes native functions from the encodeV3 library. Each takes a device address, a long random
 * number and a module id plus command values, and returns a DecodeResultBean holding V2 and V3
 * byte arrays. No encoding happens in Java; the static block loads the library during class
 * initialization, before any native method can run. The constants are plain values for switch
 * states, generic modes and device types, and nothing in this class reads them.
 */
package com.ixralin.encodelib;

public class ToolV3 {
    //开关
    public static final boolean GENERIC_ON = true;
    /**
     * GENERIC_ON and GENERIC_OFF are simply true and false under other names.
     */
    public static final boolean GENERIC_OFF = false;
    //模式
    public static final short GENERIC_GEAR = 48;
    /**
     * These mode codes are typed short, so they can go straight into short parameters such as
     * those of blevbFanSpeed; Java would not narrow an int argument there without a cast.
     */
    public static final short GENERIC_ACT_VALUE = 32;
    public static final short GENERIC_DECREACE = 16;
    public static final short GENERIC_INCREACE = 17;

    //设备类型
    public static final int TYPE_LMP = 256;
    /**
     * The device types are distinct single bits, 0x100 through 0x800, so OR-ing any of them (for
     * example 256 | 1024 = 1280) keeps each type recoverable with AND.
     */
    public static final int TYPE_FAN = 512;
    public static final int TYPE_FLP = 1024;
    public static final int TYPE_BTH = 2048;


    public static native String init();

    public static native double blevbGetLibVersion();

    //灯具开关
    public static native DecodeResultBean blevbLampOnOff(int address, long randomNum, int moduleId, boolean state);

    //灯调光
    public static native DecodeResultBean blevbDimming(int address, long randomNum, int moduleId, int bright, int time);

    //灯夜间调光
    public static native DecodeResultBean blevbDimmingNight(int address, long randomNum, int moduleId);

    //灯暖光开关
    public static native DecodeResultBean blevbWarmOnOff(int address, long randomNum, int moduleId, int value, boolean state);

    //灯场景开启
    public static native DecodeResultBean blevbSceneOn(int address, long randomNum, int moduleId);

    //灯重置配网
    public static native DecodeResultBean blevbBinding(int address, long randomNum, int moduleId, boolean confignetwork);

    //灯场景设置
    public static native DecodeResultBean blevbSceneSet(int address, long randomNum, int moduleId, int value);

    //灯场景切换
    public static native DecodeResultBean blevbSceneSwitch(int address, long randomNum, int moduleId, int value);

    //灯场景重置
    public static native DecodeResultBean blevbSceneReset(int address, long randomNum, int moduleId, int value);

    //风扇档位 实际值
    public static native DecodeResultBean blevbFanSpeed(int address, long randomNum, int moduleId, short gear, short act);

    //风扇模式
    public static native DecodeResultBean blevbFanMode(int address, long randomNum, int moduleId, short state);

    //风扇换气
    public static native DecodeResultBean blevbVentilation(int address, long randomNum, int moduleId, short mode);

    //风扇摇风
    public static native DecodeResultBean blevbFanSwayOnOff(int address, long randomNum, int moduleId, int value);

    //风扇风向开关
    public static native DecodeResultBean blevbWindDircOnOff(int address, long randomNum, int moduleId, boolean state);

    //RGB灯开关
    public static native DecodeResultBean blevbRgbOnOff(int address, long randomNum, int moduleId, int value);

    //RGB灯颜色
    public static native DecodeResultBean blevbRgbSwitch(int address, long randomNum, int moduleId, int rgbIndex, int speed, int brightness);

    //RGB灯自动
    public static native DecodeResultBean blevbRgbAuto(int address, long randomNum, int moduleId, boolean state);

    //温度调节
    public static native DecodeResultBean blevbTemperature(int address, long randomNum, int moduleId, short temp, short mode);

    //浴霸开关
    public static native DecodeResultBean blevbBathOnOff(int address, long randomNum, int moduleId, boolean state);

    //浴霸干燥开关
    public static native DecodeResultBean blevbDryOnOff(int address, long randomNum, int moduleId, boolean state);

    //浴霸辅助开关
    public static native DecodeResultBean blevbAidOnOff(int address, long randomNum, int moduleId, boolean state);

    //浴霸摆动开关
    public static native DecodeResultBean blevbSwingOnOff(int address, long randomNum, int moduleId, boolean state);

    //浴霸定时关闭
    public static native DecodeResultBean blevbTimingClose(int address, long randomNum, int moduleId, int timing);

    //通用开关
    public static native DecodeResultBean blevbGenericOnOff(int address, long randomNum, int moduleId, boolean state);


    //加载库文件
    static {
        // On Android the name maps to libencodeV3.so. If it cannot be found, loadLibrary throws
        // UnsatisfiedLinkError, class initialization fails, and later calls to ToolV3 methods fail
        // with NoClassDefFoundError.
        System.loadLibrary("encodeV3");
    }

}
