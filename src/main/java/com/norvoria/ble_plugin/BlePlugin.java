/*
 * Exposes a Flutter method channel that turns device-control commands into Bluetooth LE
 * advertisements and can also open app-store pages. Each command passes its arguments to an
 * encoder, slices 26 bytes from each of the two encoded arrays, packs every two bytes into a
 * 16-bit service UUID, and stores the resulting payloads in a shared three-slot array. A
 * background sender thread then stops and restarts advertising, alternating between the first two
 * slots for twenty rounds. After that it sleeps on a monitor until the next command resets the
 * counter and wakes it. The adapter and advertiser are set when the plugin attaches to the engine,
 * and the Activity reference comes from the activity lifecycle callbacks.
 */
package com.norvoria.ble_plugin;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelUuid;
import android.util.Log;

import com.ixralin.encodelib.DecodeResultBean;
import com.ixralin.encodelib.ToolV3;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.List;

/**
 * One instance acts as channel handler, engine plugin and activity-aware component at once, so it
 * owns the channel, the Bluetooth objects, the sender thread and the current Activity.
 */
public class BlePlugin implements MethodChannel.MethodCallHandler, FlutterPlugin,
        ActivityAware {
    /**
     * Channel name the Dart side must use to reach this handler.
     */
    private static final String CHANNEL = "ble_plugin";

    private MethodChannel methodChannel;

    /**
     * Obtained only while the adapter is enabled; it stays null otherwise, and initConfig tries
     * again to obtain it on each advertising command.
     */
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    /**
     * Shared with the sender thread, which advertises with whatever settings the latest command
     * built; every command rebuilds it from its "duration" argument.
     */
    private AdvertiseSettings advertiseSettings;
    private BleAdvertiseCallback advertiseCallback;
    private BleAdvertiseCallback2 advertiseCallback2;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Single background sender, recreated by startAdv only when absent or no longer alive.
     */
    private SendThread sendThread;
    private static final String TAG = "BlePlugin";
    private static final int BLE_REQUEST_CODE = 80;
    private static final int REQUEST_COARSE_LOCATION_PERMISSIONS = 60;
    private static final String BLE_OPEN_ERROR_CODE = "81";
    private Activity activity;
    /**
     * Counts the rounds of the current burst: startAdv resets it to 0, the sender increments it
     * once per round and parks once it reaches 20; the initial 20 keeps the sender parked until
     * startAdv resets it and notifies.
     */
    private volatile int sendCount = 20;
    /**
     * Monitor that guards the changes to sendCount, parks the sender thread between bursts and
     * wakes it again.
     */
    private final Object lock = new Object();
    /**
     * Slots filled by startAdv. For command calls, slot 0 holds the payload built from encodeV3,
     * slot 1 the caller's own UUID list or the same payload as slot 0, and slot 2 the payload
     * built from encodeV2. The sender thread reads slots 0 and 1.
     */
    private AdvertiseData[] advertiseData = new AdvertiseData[3];

    /**
     * Dispatches on the method name. Command cases read arguments without checking them, so a
     * missing int argument throws on unboxing instead of producing an error reply. They all follow
     * one pattern: encode, keep bytes 5 to 30 of both encodings, convert them to UUID payloads and
     * hand them to startAdv.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every method except "isAvailable" needs an adapter, so on devices without Bluetooth they
        // all fail with "bluetooth_unavailable"; "isAvailable" is exempt because it exists to
        // report that absence.
        if (bluetoothAdapter == null && !"isAvailable".equals(call.method)) {
            result.error("bluetooth_unavailable", "the device does not have bluetooth", null);
            return;
        }
        switch (call.method) {
            case "blevbGetLibVersion":
                // Replies with whatever version value the encoder library reports.
                result.success(ToolV3.blevbGetLibVersion());
                break;
            case "huawei":
                // Without an attached Activity no store page opens, but the call still completes
                // with success(null).
                if (activity != null) {
                    Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                    intent.setPackage("com.huawei.appmarket");
                    intent.putExtra("APP_PACKAGENAME", activity.getPackageName());
                    activity.startActivity(intent);
                }
                result.success(null);
                break;
            case "xiaomi":
                if (activity != null) {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.xiaomi.market");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 添加Act的flag
                    activity.startActivity(intent);
                }
                result.success(null);
                break;
            case "launch":
                // Shows the package named by the "android_id" argument, falling back to this app's
                // own package when it is absent.
                String packageName = call.argument("android_id");
                if (packageName == null && activity != null) {
                    packageName = activity.getPackageName();
                }
                Intent launchIntent = null;
                if (activity != null) {
                    // A plain view intent on a web address, so any handler able to show it may
                    // answer.
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));//跳play store

                }
                // launchIntent is non-null only when an Activity exists, which also guards the
                // activity.startActivity call.
                if (launchIntent != null) {
                    activity.startActivity(launchIntent);
                }
                result.success(null);
                break;
            case "chinaStoreUpdate":
                // The "brand" argument selects a store. Each known brand gets an intent aimed at
                // that store's own package, and unknown brands just succeed without opening
                // anything.
                String storeName = call.argument("brand");
                String packageName1 = activity != null ? activity.getPackageName() : null;
                Log.i(TAG, "当前品牌为" + storeName + ",包名为：" + packageName1);
                // "brand" must be present, since a switch on a null String throws
                // NullPointerException.
                switch (storeName) {
                    case "xiaomi":
                        if (activity != null) {
                            Uri uri = Uri.parse("market://details?id=" + packageName1);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.xiaomi.market");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 添加Act的flag
                            activity.startActivity(intent);
                        }
                        result.success(null);
                        break;
                    case "oppo":
                        if (activity != null) {
                            Uri uri = Uri.parse("market://details?id=" + packageName1);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.heytap.market");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 添加Act的flag
                            activity.startActivity(intent);
                        }
                        result.success(null);
                        break;
                    case "vivo":
                        if (activity != null) {
                            // This brand's store is reached through its own URI scheme rather than
                            // the market scheme used by the others.
                            Uri uri = Uri.parse("vivomarket://details?id=" + packageName1);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.bbk.appstore");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 添加Act的flag
                            activity.startActivity(intent);
                        }
                        result.success(null);
                        break;
                    case "huawei":
                        if (activity != null) {
                            // As in the top-level case with the same label, this store is opened
                            // through a custom action plus a package extra instead of a URI.
                            Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                            intent.setPackage("com.huawei.appmarket");
                            intent.putExtra("APP_PACKAGENAME", packageName1);
                            activity.startActivity(intent);
                        }
                        result.success(null);
                        break;
                    case "honor":
                        if (activity != null) {
                            Uri uri = Uri.parse("market://details?id=" + packageName1);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.hihonor.appmarket");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 添加Act的flag
                            activity.startActivity(intent);
                        }
                        result.success(null);
                        break;
                    default:
                        result.success(null);
                        break;
                }
                break;
            case "blevbBinding":
                // Lazily fetches the advertiser if Bluetooth was off when the plugin attached.
                initConfig(result);
                // var1 is read as a Number because the channel may deliver small integers as
                // Integer and larger ones as Long; longValue() accepts both.
                Number var1 = call.argument("var1");
                Integer var2 = call.argument("var2");
                Boolean flag1 = call.argument("flag");
                // Unboxing a missing "type" into an int throws, so every command requires
                // it.
                int type7 = call.argument("type");
                DecodeResultBean lb = ToolV3.blevbBinding(type7, var1.longValue(), var2, flag1);
                // copyOfRange keeps indices 5 through 30, exactly 26 bytes, which bytes2List
                // splits into 13 UUIDs; if an encoding were shorter than 31 bytes, the tail would
                // be zero-filled.
                byte[] v31 = Arrays.copyOfRange(lb.encodeV3, 5, 31);
                AdvertiseData data17 = getAdvertiseData2(v31);
                byte[] v21 = Arrays.copyOfRange(lb.encodeV2, 5, 31);
                // Payload built from encodeV2; startAdv stores it in slot 2.
                AdvertiseData data18 = getAdvertiseData2(v21);
                // Slot 1 payload: the caller's "data" UUID list when given, otherwise the same V3
                // payload, in which case both alternating rounds send identical data.
                AdvertiseData data28 = buildAdvertiseData1(call, data17);
                // Argument order matters: startAdv stores its second argument in slot 0 and its
                // first in slot 1.
                startAdv(data28, data17, data18);
                result.success(null);
                break;
            case "blevbFanSpeed":
                initConfig(result);
                Number var1_2 = call.argument("var1");
                Integer var2_2 = call.argument("var2");
                Integer var3_2 = call.argument("var3");
                Integer var4_2 = call.argument("var4");
                int type9 = call.argument("type");
                // Both extra values are masked to their low 16 bits and narrowed to short. For
                // example, 40000 & 0xFFFF stays 40000, which reads as -25536 once it is a short,
                // and 70000 becomes 4464.
                DecodeResultBean lb2 = ToolV3.blevbFanSpeed(type9, var1_2.longValue(), var2_2, (short) (var3_2 & 0xFFFF), (short) (var4_2 & 0xFFFF));
                byte[] v31_2 = Arrays.copyOfRange(lb2.encodeV3, 5, 31);
                AdvertiseData data17_2 = getAdvertiseData2(v31_2);
                byte[] v21_2 = Arrays.copyOfRange(lb2.encodeV2, 5, 31);
                AdvertiseData data18_2 = getAdvertiseData2(v21_2);
                AdvertiseData data28_2 = buildAdvertiseData1(call, data17_2);
                startAdv(data28_2, data17_2, data18_2);
                result.success(null);
                break;
            case "blevbGenericOnOff":
                initConfig(result);
                Number var1_3 = call.argument("var1");
                Integer var2_3 = call.argument("var2");
                Boolean flag2 = call.argument("flag");
                int type10 = call.argument("type");
                DecodeResultBean lb3 = ToolV3.blevbGenericOnOff(type10, var1_3.longValue(), var2_3, flag2);
                byte[] v31_3 = Arrays.copyOfRange(lb3.encodeV3, 5, 31);
                AdvertiseData data17_3 = getAdvertiseData2(v31_3);
                byte[] v21_3 = Arrays.copyOfRange(lb3.encodeV2, 5, 31);
                AdvertiseData data18_3 = getAdvertiseData2(v21_3);
                AdvertiseData data28_3 = buildAdvertiseData1(call, data17_3);
                startAdv(data28_3, data17_3, data18_3);
                result.success(null);
                break;
            // Its state arrives as an Integer "opened" rather than a Boolean.
            case "blevbRgbOnOff":
                initConfig(result);
                Number var1_13 = call.argument("var1");
                Integer var2_13 = call.argument("var2");
                Integer opened_13 = call.argument("opened");
                int type13 = call.argument("type");
                DecodeResultBean lb13 = ToolV3.blevbRgbOnOff(type13, var1_13.longValue(), var2_13, opened_13);
                byte[] v31_13 = Arrays.copyOfRange(lb13.encodeV3, 5, 31);
                AdvertiseData data17_13 = getAdvertiseData2(v31_13);
                byte[] v21_13 = Arrays.copyOfRange(lb13.encodeV2, 5, 31);
                AdvertiseData data18_13 = getAdvertiseData2(v21_13);
                AdvertiseData data28_13 = buildAdvertiseData1(call, data17_13);
                startAdv(data28_13, data17_13, data18_13);
                result.success(null);
                break;
            case "blevbRgbAuto":
                initConfig(result);
                Number var1_4 = call.argument("var1");
                Integer var2_4 = call.argument("var2");
                Boolean flag3 = call.argument("flag");
                int type11 = call.argument("type");
                DecodeResultBean lb4 = ToolV3.blevbRgbAuto(type11, var1_4.longValue(), var2_4, flag3);
                byte[] v31_4 = Arrays.copyOfRange(lb4.encodeV3, 5, 31);
                AdvertiseData data17_4 = getAdvertiseData2(v31_4);
                byte[] v21_4 = Arrays.copyOfRange(lb4.encodeV2, 5, 31);
                AdvertiseData data18_4 = getAdvertiseData2(v21_4);
                AdvertiseData data28_4 = buildAdvertiseData1(call, data17_4);
                startAdv(data28_4, data17_4, data18_4);
                result.success(null);
                break;
            case "blevbLampOnOff":
                initConfig(result);
                Number var1_5 = call.argument("var1");
                Integer var2_5 = call.argument("var2");
                Boolean flag4 = call.argument("flag");
                int type12 = call.argument("type");
                DecodeResultBean lb5 = ToolV3.blevbLampOnOff(type12, var1_5.longValue(), var2_5, flag4);
                byte[] v31_5 = Arrays.copyOfRange(lb5.encodeV3, 5, 31);
                AdvertiseData data17_5 = getAdvertiseData2(v31_5);
                byte[] v21_5 = Arrays.copyOfRange(lb5.encodeV2, 5, 31);
                AdvertiseData data18_5 = getAdvertiseData2(v21_5);
                AdvertiseData data28_5 = buildAdvertiseData1(call, data17_5);
                startAdv(data28_5, data17_5, data18_5);
                result.success(null);
                break;
            case "blevbDimmingNight":
                initConfig(result);
                Number var1_6 = call.argument("var1");
                Integer var2_6 = call.argument("var2");
                int type24 = call.argument("type");
                DecodeResultBean lb6 = ToolV3.blevbDimmingNight(type24, var1_6.longValue(), var2_6);
                byte[] v31_6 = Arrays.copyOfRange(lb6.encodeV3, 5, 31);
                AdvertiseData data17_6 = getAdvertiseData2(v31_6);
                byte[] v21_6 = Arrays.copyOfRange(lb6.encodeV2, 5, 31);
                AdvertiseData data18_6 = getAdvertiseData2(v21_6);
                AdvertiseData data28_6 = buildAdvertiseData1(call, data17_6);
                startAdv(data28_6, data17_6, data18_6);
                result.success(null);
                break;
            case "blevbWarmOnOff":
                initConfig(result);
                Number var1_7 = call.argument("var1");
                Integer var2_7 = call.argument("var2");
                Integer var3_7 = call.argument("var3");
                Boolean flag5 = call.argument("flag");
                int type14 = call.argument("type");
                DecodeResultBean lb7 = ToolV3.blevbWarmOnOff(type14, var1_7.longValue(), var2_7, var3_7, flag5);
                byte[] v31_7 = Arrays.copyOfRange(lb7.encodeV3, 5, 31);
                AdvertiseData data17_7 = getAdvertiseData2(v31_7);
                byte[] v21_7 = Arrays.copyOfRange(lb7.encodeV2, 5, 31);
                AdvertiseData data18_7 = getAdvertiseData2(v21_7);
                AdvertiseData data28_7 = buildAdvertiseData1(call, data17_7);
                startAdv(data28_7, data17_7, data18_7);
                result.success(null);
                break;
            case "blevbWindDircOnOff":
                initConfig(result);
                Number var1_8 = call.argument("var1");
                Integer var2_8 = call.argument("var2");
                Boolean flag6 = call.argument("flag");
                int type15 = call.argument("type");
                DecodeResultBean lb8 = ToolV3.blevbWindDircOnOff(type15, var1_8.longValue(), var2_8, flag6);
                byte[] v31_8 = Arrays.copyOfRange(lb8.encodeV3, 5, 31);
                AdvertiseData data17_8 = getAdvertiseData2(v31_8);
                byte[] v21_8 = Arrays.copyOfRange(lb8.encodeV2, 5, 31);
                AdvertiseData data18_8 = getAdvertiseData2(v21_8);
                AdvertiseData data28_8 = buildAdvertiseData1(call, data17_8);
                startAdv(data28_8, data17_8, data18_8);
                result.success(null);
                break;
            case "blevbFanMode":
                initConfig(result);
                Number var1_9 = call.argument("var1");
                Integer var2_9 = call.argument("var2");
                Integer var3_9 = call.argument("var3");
                int type16 = call.argument("type");
                // Only the low 16 bits of "var3" reach the encoder, as a short.
                DecodeResultBean lb9 = ToolV3.blevbFanMode(type16, var1_9.longValue(), var2_9, (short) (var3_9 & 0xFFFF));
                byte[] v31_9 = Arrays.copyOfRange(lb9.encodeV3, 5, 31);
                AdvertiseData data17_9 = getAdvertiseData2(v31_9);
                byte[] v21_9 = Arrays.copyOfRange(lb9.encodeV2, 5, 31);
                AdvertiseData data18_9 = getAdvertiseData2(v21_9);
                AdvertiseData data28_9 = buildAdvertiseData1(call, data17_9);
                startAdv(data28_9, data17_9, data18_9);
                result.success(null);
                break;
            case "blevbDimming":
                initConfig(result);
                Number var1_10 = call.argument("var1");
                Integer var2_10 = call.argument("var2");
                Integer var3_10 = call.argument("var3");
                Integer var4_10 = call.argument("var4");
                int type17 = call.argument("type");
                DecodeResultBean lb10 = ToolV3.blevbDimming(type17, var1_10.longValue(), var2_10, var3_10, var4_10);
                byte[] v31_10 = Arrays.copyOfRange(lb10.encodeV3, 5, 31);
                AdvertiseData data17_10 = getAdvertiseData2(v31_10);
                byte[] v21_10 = Arrays.copyOfRange(lb10.encodeV2, 5, 31);
                AdvertiseData data18_10 = getAdvertiseData2(v21_10);
                AdvertiseData data28_10 = buildAdvertiseData1(call, data17_10);
                startAdv(data28_10, data17_10, data18_10);
                result.success(null);
                break;
            case "blevbSwingOnOff":
                initConfig(result);
                Number var1_11 = call.argument("var1");
                Integer var2_11 = call.argument("var2");
                Boolean flag7 = call.argument("flag");
                int type18 = call.argument("type");
                DecodeResultBean lb11 = ToolV3.blevbSwingOnOff(type18, var1_11.longValue(), var2_11, flag7);
                byte[] v31_11 = Arrays.copyOfRange(lb11.encodeV3, 5, 31);
                AdvertiseData data17_11 = getAdvertiseData2(v31_11);
                byte[] v21_11 = Arrays.copyOfRange(lb11.encodeV2, 5, 31);
                AdvertiseData data18_11 = getAdvertiseData2(v21_11);
                AdvertiseData data28_11 = buildAdvertiseData1(call, data17_11);
                startAdv(data28_11, data17_11, data18_11);
                result.success(null);
                break;
            case "blevbFanSwayOnOff":
                initConfig(result);
                // Like the RGB on/off case, this one takes its state as an Integer "opened"
                // argument.
                Number var1_12 = call.argument("var1");
                Integer var2_12 = call.argument("var2");
                Integer opened_12 = call.argument("opened");
                int type19 = call.argument("type");
                DecodeResultBean lb12 = ToolV3.blevbFanSwayOnOff(type19, var1_12.longValue(), var2_12, opened_12);
                byte[] v31_12 = Arrays.copyOfRange(lb12.encodeV3, 5, 31);
                AdvertiseData data17_12 = getAdvertiseData2(v31_12);
                byte[] v21_12 = Arrays.copyOfRange(lb12.encodeV2, 5, 31);
                AdvertiseData data18_12 = getAdvertiseData2(v21_12);
                AdvertiseData data28_12 = buildAdvertiseData1(call, data17_12);
                startAdv(data28_12, data17_12, data18_12);
                result.success(null);
                break;
            case "blevbAidOnOff":
                initConfig(result);
                Number var1_14 = call.argument("var1");
                Integer var2_14 = call.argument("var2");
                Boolean flag8 = call.argument("flag");
                int type20 = call.argument("type");
                DecodeResultBean lb14 = ToolV3.blevbAidOnOff(type20, var1_14.longValue(), var2_14, flag8);
                byte[] v31_14 = Arrays.copyOfRange(lb14.encodeV3, 5, 31);
                AdvertiseData data17_14 = getAdvertiseData2(v31_14);
                byte[] v21_14 = Arrays.copyOfRange(lb14.encodeV2, 5, 31);
                AdvertiseData data18_14 = getAdvertiseData2(v21_14);
                AdvertiseData data28_14 = buildAdvertiseData1(call, data17_14);
                startAdv(data28_14, data17_14, data18_14);
                result.success(null);
                break;
            case "blevbVentilation":
                initConfig(result);
                Number var1_15 = call.argument("var1");
                Integer var2_15 = call.argument("var2");
                Integer var3_15 = call.argument("var3");
                int type21 = call.argument("type");
                DecodeResultBean lb15 = ToolV3.blevbVentilation(type21, var1_15.longValue(), var2_15, (short) (var3_15 & 0xFFFF));
                byte[] v31_15 = Arrays.copyOfRange(lb15.encodeV3, 5, 31);
                AdvertiseData data17_15 = getAdvertiseData2(v31_15);
                byte[] v21_15 = Arrays.copyOfRange(lb15.encodeV2, 5, 31);
                AdvertiseData data18_15 = getAdvertiseData2(v21_15);
                AdvertiseData data28_15 = buildAdvertiseData1(call, data17_15);
                startAdv(data28_15, data17_15, data18_15);
                result.success(null);
                break;
            case "blevbRgbSwitch":
                initConfig(result);
                Number var1_22 = call.argument("var1");
                Integer var2_22 = call.argument("var2");
                Integer var3_22 = call.argument("var3");
                Integer var4_22 = call.argument("var4");
                Integer var5_22 = call.argument("var5");
                int type22 = call.argument("type");
                // Passes five values plus the type; the result follows the same slicing and slot
                // layout as the other commands.
                DecodeResultBean lb22 = ToolV3.blevbRgbSwitch(type22, var1_22.longValue(), var2_22, var3_22, var4_22, var5_22);
                byte[] v31_22 = Arrays.copyOfRange(lb22.encodeV3, 5, 31);
                AdvertiseData data3 = getAdvertiseData2(v31_22);
                byte[] v21_22 = Arrays.copyOfRange(lb22.encodeV2, 5, 31);
                AdvertiseData data2 = getAdvertiseData2(v21_22);
                AdvertiseData data1 = buildAdvertiseData1(call, data3);
                startAdv(data1, data3, data2);
                result.success(null);
                break;
            case "blevbTimingClose":
                initConfig(result);
                Number var1_23 = call.argument("var1");
                Integer var2_23 = call.argument("var2");
                Integer var3_23 = call.argument("var3");
                int type23 = call.argument("type");
                DecodeResultBean lb23 = ToolV3.blevbTimingClose(type23, var1_23.longValue(), var2_23, var3_23);
                byte[] v4 = Arrays.copyOfRange(lb23.encodeV3, 5, 31);
                AdvertiseData data5 = getAdvertiseData2(v4);
                byte[] v6 = Arrays.copyOfRange(lb23.encodeV2, 5, 31);
                AdvertiseData data6 = getAdvertiseData2(v6);
                AdvertiseData data4 = buildAdvertiseData1(call, data5);
                startAdv(data4, data5, data6);
                result.success(null);
                break;
            // Stops advertising started with advertiseCallback and replies true even without an
            // advertiser. Setting the counter to 20 ends an unfinished burst after its current
            // round.
            case "stopAdvertising":
                if (bluetoothLeAdvertiser != null) {
                    bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
                }
                synchronized (lock) {
                    sendCount = 20;
                }
                result.success(true);
                break;
            case "isOn":
                // The guard at the top guarantees a non-null adapter here.
                result.success(bluetoothAdapter.isEnabled());
                break;
            case "isAvailable":
                // Reached even without an adapter because of the guard's exemption; the reply is
                // true exactly when a default adapter exists.
                result.success(bluetoothAdapter != null);
                break;
            case "open":
                // 开启蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Asks the system to show the enable-Bluetooth prompt, tagged with request code
                // 80.
                if (activity != null) {
                    activity.startActivityForResult(enableBtIntent, BLE_REQUEST_CODE);
                }
                Log.i(TAG, "onMethodCall: startActivityForResult下一行");
                result.success(null);
                break;
            case "startAdvertising":
                initConfig(result);
                // "duration" is required because it is unboxed into setTimeout. The framework
                // reads it as milliseconds, 0 disables the limit, and values above 180000 are
                // rejected with IllegalArgumentException.
                Integer duration = call.argument("duration");
                advertiseSettings = new AdvertiseSettings.Builder()
                        .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                        .setTimeout(duration)
                        .setConnectable(true)
                        .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                        .build();
                // Requires a non-null "data" list; since the same payload fills all three slots,
                // every round of the burst advertises identical data.
                AdvertiseData advertiseData1 = getAdvertiseData1(call);
                startAdv(advertiseData1, advertiseData1, advertiseData1);
                result.success(null);
                break;
            case "blevbTemperature":
                initConfig(result);
                Number var1_21 = call.argument("var1");
                Integer var2_21 = call.argument("var2");
                Integer var3_21 = call.argument("var3");
                Integer var4_21 = call.argument("var4");
                int type30 = call.argument("type");
                // The two 16-bit values are narrowed the same way as in the fan speed case: masked
                // with 0xFFFF, then cast to short.
                DecodeResultBean lb21 = ToolV3.blevbTemperature(type30, var1_21.longValue(), var2_21, (short) (var3_21 & 0xFFFF), (short) (var4_21 & 0xFFFF));
                byte[] v37 = Arrays.copyOfRange(lb21.encodeV3, 5, 31);
                AdvertiseData data37 = getAdvertiseData2(v37);
                byte[] v38 = Arrays.copyOfRange(lb21.encodeV2, 5, 31);
                AdvertiseData data38 = getAdvertiseData2(v38);
                AdvertiseData data39 = buildAdvertiseData1(call, data37);
                startAdv(data39, data37, data38);
                result.success(null);
                break;
            default:
                // Unknown method names get the channel's not-implemented reply.
                result.notImplemented();
        }
    }

    // Slot 0 and 1 are sent alternately by SendThread.
    private void startAdv(AdvertiseData advertiseData1, AdvertiseData advertiseData, AdvertiseData advertiseData2) {
        // Slot 0 takes the second argument and slot 1 the first, so callers pass (slot 1, slot 0,
        // slot 2). The slots are overwritten while the sender may be running, so a burst in
        // progress switches to the new payloads at its next round.
        this.advertiseData[0] = advertiseData;
        this.advertiseData[1] = advertiseData1;
        this.advertiseData[2] = advertiseData2;
        // One sender thread is reused; a new one starts only if none exists or the previous one
        // has ended.
        if (sendThread == null || !sendThread.isAlive()) {
            sendThread = new SendThread();
            sendThread.start();
        }
        // Resetting to 0 before notifying gives the new command a full burst of 20 rounds even if
        // an earlier burst was still running. A thread that has not yet reached its wait sees 0
        // and skips waiting.
        synchronized (lock) {
            sendCount = 0;
        }
        // Wakes the sender if it is parked in threadLock. If it is busy, the notify finds no
        // waiter and is lost, which does no harm because the reset counter keeps it sending.
        threadNotify();
    }

    /**
     * Rebuilds the shared advertiseSettings from the call's "duration" and picks the slot 1
     * payload: the caller's "data" UUID list when present, otherwise the encoded payload passed
     * in.
     */
    private AdvertiseData buildAdvertiseData1(MethodCall call, AdvertiseData advertiseData) {
        AdvertiseData advertiseData1 = null;
        Integer duration = call.argument("duration");
        // Overwrites the settings the sender uses for every later round, including rounds of a
        // burst already under way.
        advertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTimeout(duration)
                .setConnectable(true)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .build();
        List<String> data = call.argument("data");
        if (data != null) {
            advertiseData1 = getAdvertiseData1(call);
        } else {
            advertiseData1 = advertiseData;
        }
        return advertiseData1;
    }


    //发送线程
    class SendThread extends Thread {
        @Override
        public void run() {
            // Thread.run() does nothing for a thread created without a Runnable, so this call has
            // no effect.
            super.run();
            // The condition stays true because the array field is created once and never replaced,
            // so the thread runs for the life of the process, parking between bursts.
            while (null != advertiseData && advertiseData.length > 0) {
                // Parks when the burst is done or Bluetooth is off. After a wake the loop
                // re-checks both conditions, so a spurious wakeup just parks it again. The check
                // holds the lock into the wait, so a reset and notify cannot fall between them.
                synchronized (lock) {
                    if (sendCount >= 20 || !bluetoothAdapter.isEnabled()) {
                        threadLock();
                        continue;
                    }
                }
                // The same callback is reused each round, and the platform rejects a start with a
                // callback that is already advertising, so the previous advertisement is stopped
                // first.
                bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
                // Even rounds pick slot 0 and odd rounds pick slot 1, so a 20-round burst sends
                // each slot 10 times.
                int slot = sendCount % 2;
                Log.i(TAG, System.currentTimeMillis() + ": getAdvertiseData1: sendCount  = " + slot);
                bluetoothLeAdvertiser.startAdvertising(advertiseSettings, advertiseData[slot], advertiseCallback);
                try {
                    // Slot 0 stays on air for 300 ms and slot 1 for 200 ms, so a full burst lasts
                    // about 10 × 300 + 10 × 200 = 5000 ms plus call overhead.
                    if (slot == 0) {
                        Thread.sleep(300);
                    } else if (slot == 1) {
                        Thread.sleep(200);
                    }
                    // The round is counted only after a full sleep; an interrupt skips the
                    // increment, so the same slot is sent again.
                    synchronized (lock) {
                        sendCount++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Ends the last round's advertisement instead of leaving it running until the
                // settings timeout.
                if (sendCount >= 20) {//发送次数达到20次，停止发包
                    bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
                }
            }
        }
    }

    /**
     * Fetches the advertiser only when it is missing; if Bluetooth is still off, it stays null.
     */
    private void initConfig(MethodChannel.Result result) {
        if (bluetoothLeAdvertiser == null) {
            initBleController();
        }
    }

    /**
     * Turns 26 bytes into an advertisement listing 13 16-bit service UUIDs. Each is embedded in
     * the Bluetooth base UUID 0000xxxx-0000-1000-8000-00805f9b34fb, so it occupies 2 bytes on air
     * and the list carries all 26 bytes.
     */
    private AdvertiseData getAdvertiseData2(byte[] bytes) {
        String[] bytes2List = bytes2List(bytes);
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        for (String str : bytes2List) {
            builder.addServiceUuid(ParcelUuid.fromString("0000" + str + "-0000-1000-8000-00805f9b34fb"));
        }
        return builder.build();
    }

    // Turns 26 bytes into 13 four-digit hex strings, each byte pair swapped.
    private String[] bytes2List(byte[] bytes) {
        // Sized for exactly 26 input bytes. A longer array would run past header2String, and a
        // shorter one would leave null entries that become the text "null".
        String[] bytes2List = new String[13];
        String[] header2String = new String[26];
        for (int i = 0; i < bytes.length; i++) {
            // Splits each unsigned byte into its high and low nibble. For example, 0xAB masks to
            // 171; 171 / 16 = 10 gives "A" and 171 % 16 = 11 gives "B". The & 255 keeps negative
            // bytes from producing negative digits.
            header2String[i] = to16String((bytes[i] & 255) / 16) + to16String((bytes[i] & 255) % 16);
        }
        for (int i2 = 0; i2 < 26; i2 += 2) {
            // Puts the second byte of each pair first, so input bytes 0x12 and 0xAB become "AB12",
            // the little-endian reading of the pair.
            bytes2List[i2 / 2] = header2String[i2 + 1] + header2String[i2];
        }
        return bytes2List;
    }


    /**
     * Maps 0 to 15 to one uppercase hex digit: 11 gives 11 - 9 = 2, hence "B". Values 0 to 9 fall
     * through to their decimal text, and so would any value above 15.
     */
    private String to16String(int digit) {
        if (digit > 9) {
            switch (digit - 9) {
                case 1:
                    return "A";
                case 2:
                    return "B";
                case 3:
                    return "C";
                case 4:
                    return "D";
                case 5:
                    return "E";
                case 6:
                    return "F";
                default:
                    break;
            }
        }
        return String.valueOf(digit);
    }

    /**
     * Passes both outcomes to the base class with no extra handling, so start failures are not
     * reported on the channel.
     */
    class BleAdvertiseCallback extends AdvertiseCallback {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
        }
    }

    /**
     * Same pass-through behaviour as BleAdvertiseCallback.
     */
    class BleAdvertiseCallback2 extends AdvertiseCallback {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
        }
    }

    /**
     * Builds an advertisement straight from the caller's "data" strings. Each must be four hex
     * digits to form a valid UUID, otherwise ParcelUuid.fromString throws
     * IllegalArgumentException; a null list throws at data.size().
     */
    private AdvertiseData getAdvertiseData1(MethodCall call) {
        List<String> data = call.argument("data");
        Log.i(TAG, "getAdvertiseData1: data  = " + data);
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        for (int i = 0; i < data.size(); i++) {
            builder.addServiceUuid(ParcelUuid.fromString("0000" + data.get(i) + "-0000-1000-8000-00805f9b34fb"));
        }
        return builder.build();
    }

    /**
     * 初始化数据发送
     */
    private void initBleController() {
        // Needs the adapter to be present and switched on. Otherwise nothing is set, and
        // initConfig tries again at the next command.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            advertiseCallback = new BleAdvertiseCallback();
            advertiseCallback2 = new BleAdvertiseCallback2();
            // Default settings with a 2000 ms timeout, used only until a command rebuilds them
            // from its "duration".
            advertiseSettings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTimeout(2000)
                    .setConnectable(true)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .build();
            // The encoder library's init() runs together with obtaining the advertiser; its result
            // is only logged.
            Log.i(TAG, "蓝牙发包初始化结果:" + ToolV3.init());
        }
    }

    /**
     * 发包线程锁
     */
    private void threadLock() {
        // wait() requires holding the monitor, and it releases the monitor while parked. An
        // interrupt is only logged, after which the sender's loop re-checks its conditions.
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发包线程唤醒
     */
    private void threadNotify() {
        // notify() wakes at most one waiter, which is enough because only the sender thread waits
        // on this monitor.
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
        // The activity field is normally still null here; the Activity arrives later through
        // onAttachedToActivity.
        onAttachedToEngine(messenger, activity);
    }

    private void onAttachedToEngine(BinaryMessenger messenger, Activity activity) {
        // Keeps any Activity already stored when none is passed in.
        if (activity != null) {
            this.activity = activity;
        }
        methodChannel = new MethodChannel(messenger, CHANNEL);
        methodChannel.setMethodCallHandler(this);
        // Null on hardware without Bluetooth, which the guard in onMethodCall turns into error
        // replies.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Sets up the advertiser right away if Bluetooth is already on.
        initBleController();
    }


    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unregisters the handler only; the sender thread and Bluetooth objects are left as they
        // are.
        methodChannel.setMethodCallHandler(null);
        methodChannel = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // The Activity is needed to open store pages and the enable prompt; while it is detached,
        // those calls open nothing but still reply success.
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change; onReattachedToActivityForConfigChanges restores
        // it.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
