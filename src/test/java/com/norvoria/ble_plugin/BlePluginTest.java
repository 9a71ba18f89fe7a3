/*
 * Drives BlePlugin through the "ble_plugin" channel the same way the example host does, and checks
 * the replies, what RecordingAdvertiser saw and which Activities were started. Each test gets a
 * fresh messenger, plug-in and Activity from its fields and attach. RECORDED, however, is static
 * and shared across tests, so attach first waits for any earlier burst to fall silent and only
 * then clears the list. send returns null when no handler is registered, which is how a detach is
 * observed. Radio output is read only after awaitQuietRadio, because sending carries on after the
 * call has already replied.
 */
package com.norvoria.ble_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.ParcelUuid;

import com.ixralin.encodelib.ToolV3;
import com.norvoria.ble_plugin.example.RecordingAdvertiser;
import com.norvoria.ble_plugin.example.RecordingAdvertiser.OnAir;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BlePluginTest {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final FlutterPluginBinding binding = new FlutterPluginBinding(messenger);
    private final BlePlugin plugin = new BlePlugin();
    private Activity activity;

    @Before
    public void attach() throws InterruptedException {
        // Clearing before the radio is quiet would let a previous test's burst add entries after
        // the clear, which would break this test's counts and indexes.
        awaitQuietRadio();
        RecordingAdvertiser.RECORDED.clear();
        // The adapter is enabled before attaching.
        // onOffCommandsBurstWhenBluetoothWasTurnedOnAfterAttach covers the reverse order.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        plugin.onAttachedToEngine(binding);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onAttachedToActivity(new ActivityPluginBinding(activity));
    }

    /** What the channel answered: "success", "error" or "notImplemented", and the value or code. */
    private List<Object> send(String method, Map<String, Object> arguments) {
        return send(messenger, method, arguments);
    }

    /**
     * This static overload lets a test talk to a second messenger such as bare or later. Success
     * and error each add two entries, notImplemented adds one, and a handler that never replies
     * during the call leaves the list empty.
     */
    private static List<Object> send(BinaryMessenger to, String method, Map<String, Object> arguments) {
        List<Object> reply = new ArrayList<>();
        boolean handled = to.send("ble_plugin", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply.addAll(Arrays.asList("success", result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.addAll(Arrays.asList("error", errorCode));
            }

            @Override
            public void notImplemented() {
                reply.add("notImplemented");
            }
        });
        return handled ? reply : null;
    }

    /** Waits until the sender has been quiet for longer than one round. */
    private static List<OnAir> awaitQuietRadio() throws InterruptedException {
        // seen starts at -1, so at least one 600 ms sleep happens even when the list is empty. The
        // loop repeats until a whole sleep passes with the size unchanged. For example, sizes 0, 3
        // and then 3 again end the loop after three sleeps.
        for (int seen = -1; seen != RecordingAdvertiser.RECORDED.size(); ) {
            seen = RecordingAdvertiser.RECORDED.size();
            Thread.sleep(600);
        }
        return RecordingAdvertiser.RECORDED;
    }

    /**
     * The digits are uppercased so they compare equal to the %02X text built from the encoder's
     * bytes.
     */
    private static List<String> uuids(OnAir onAir) {
        List<String> uuids = new ArrayList<>();
        for (ParcelUuid uuid : onAir.data().getServiceUuids()) {
            uuids.add(uuid.getUuid().toString().substring(4, 8).toUpperCase());
        }
        return uuids;
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void attachRegistersHandlerAndDetachRemovesIt() {
        assertEquals(List.of("success", true), send("isAvailable", null));
        // Detaching removes the handler, so send finds none and returns null.
        plugin.onDetachedFromEngine(binding);
        assertNull(send("isAvailable", null));
    }

    @Test
    public void withoutBluetoothOnlyIsAvailableAnswers() {
        // Support is switched off before a fresh plug-in attaches to its own messenger, because
        // the plug-in from attach was set up while Bluetooth was supported. isAvailable then
        // answers false, and isOn fails with bluetooth_unavailable.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BinaryMessenger bare = new BinaryMessenger();
        new BlePlugin().onAttachedToEngine(new FlutterPluginBinding(bare));
        assertEquals(List.of("success", false), send(bare, "isAvailable", null));
        assertEquals(List.of("error", "bluetooth_unavailable"), send(bare, "isOn", null));
    }

    @Test
    public void isOnFollowsTheAdapter() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(List.of("success", false), send("isOn", null));
    }

    @Test
    public void openAsksToEnableWithCode80() {
        // The call itself replies success with null. The enable request shows up only as an
        // Activity started for a result with request code 80.
        assertEquals(Arrays.asList("success", null), send("open", null));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started.intent.getAction());
        assertEquals(80, started.requestCode);
    }

    @Test
    public void libVersionComesFromTheEncoder() {
        assertEquals(List.of("success", ToolV3.blevbGetLibVersion()), send("blevbGetLibVersion", null));
    }

    @Test
    public void commandBurstsTheEncodedBytesTwentyRounds() throws InterruptedException {
        assertEquals(Arrays.asList("success", null),
                send("blevbLampOnOff", Map.of("type", 7, "var1", 5_000_000_000L, "var2", 2, "flag", true, "duration", 1200)));
        List<OnAir> onAir = awaitQuietRadio();

        byte[] v3 = ToolV3.blevbLampOnOff(7, 5_000_000_000L, 2, true).encodeV3;
        List<String> expected = new ArrayList<>();
        // Bytes 5 to 30 of the V3 encoding are taken in pairs, high byte first, giving 13 short
        // UUIDs. For example, v3[5] = 0x12 and v3[6] = 0x34 give "3412".
        for (int i = 5; i < 31; i += 2) {
            expected.add(String.format("%02X%02X", v3[i + 1], v3[i]));
        }
        // The 41 entries are 20 rounds of a stop followed by a start, then one final stop. Even
        // indexes are stops, and each start carries the expected UUIDs and the requested timeout
        // of 1200.
        assertEquals(41, onAir.size());
        for (int i = 0; i < 40; i += 2) {
            assertNull(onAir.get(i).data());
            assertEquals(expected, uuids(onAir.get(i + 1)));
            assertEquals(1200, onAir.get(i + 1).settings().getTimeout());
        }
        assertNull(onAir.get(40).data());
    }

    @Test
    public void onOffCommandsBurstWhenBluetoothWasTurnedOnAfterAttach() throws InterruptedException {
        // Bluetooth is off at attach and on before the call, so the full 41-entry burst appears
        // only if the state at call time decides whether sending happens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BinaryMessenger later = new BinaryMessenger();
        new BlePlugin().onAttachedToEngine(new FlutterPluginBinding(later));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertEquals(Arrays.asList("success", null),
                send(later, "blevbRgbOnOff", Map.of("type", 7, "var1", 1, "var2", 2, "opened", 1, "duration", 0)));
        assertEquals(41, awaitQuietRadio().size());
    }

    @Test
    public void callersDataAlternatesWithTheEncodedSlot() throws InterruptedException {
        send("blevbFanMode", Map.of("type", 7, "var1", 1, "var2", 2, "var3", 3, "duration", 0,
                "data", List.of("ABCD", "0102")));
        List<OnAir> onAir = awaitQuietRadio();
        // The starts alternate between the encoded slot and the caller's data. Indexes 1, 5, ...,
        // 37 hold the 13 encoded UUIDs, and indexes 3, 7, ..., 39 hold "ABCD" and "0102".
        assertEquals(List.of("ABCD", "0102"), uuids(onAir.get(3)));
        assertEquals(13, uuids(onAir.get(1)).size());
        assertEquals(uuids(onAir.get(1)), uuids(onAir.get(37)));
        assertEquals(List.of("ABCD", "0102"), uuids(onAir.get(39)));
    }

    @Test
    public void startAndStopAdvertising() throws InterruptedException {
        assertEquals(Arrays.asList("success", null), send("startAdvertising", Map.of("duration", 3000, "data", List.of("1234"))));
        // A fixed short wait is used here instead of awaitQuietRadio, which would wait for a
        // pause. Index 0 is the stop that precedes the first start at index 1.
        Thread.sleep(100);
        OnAir first = RecordingAdvertiser.RECORDED.get(1);
        assertEquals(List.of("1234"), uuids(first));
        assertEquals(3000, first.settings().getTimeout());

        int before = RecordingAdvertiser.RECORDED.size();
        // stopAdvertising replies true, and its stop is already recorded at index before when the
        // reply arrives. awaitQuietRadio afterwards lets the sender settle before the next test
        // starts.
        assertEquals(List.of("success", true), send("stopAdvertising", null));
        assertNull(RecordingAdvertiser.RECORDED.get(before).data());
        awaitQuietRadio();
    }

    @Test
    public void storePagesOpenEachBrandsStore() {
        // The app's own package is the default id when launch gets no android_id, and it is also
        // the id in every store link below.
        String own = activity.getPackageName();
        send("launch", Map.of("android_id", "com.example.app"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", nextStarted().getDataString());
        send("launch", null);
        assertEquals("https://play.google.com/store/apps/details?id=" + own, nextStarted().getDataString());

        send("huawei", null);
        Intent huawei = nextStarted();
        assertEquals("com.huawei.appmarket", huawei.getPackage());
        assertEquals(own, huawei.getStringExtra("APP_PACKAGENAME"));
        send("xiaomi", null);
        assertEquals("com.xiaomi.market", nextStarted().getPackage());

        String[][] stores = {{"xiaomi", "com.xiaomi.market", "market"}, {"oppo", "com.heytap.market", "market"},
                {"vivo", "com.bbk.appstore", "vivomarket"}, {"honor", "com.hihonor.appmarket", "market"}};
        for (String[] store : stores) {
            assertEquals(Arrays.asList("success", null), send("chinaStoreUpdate", Map.of("brand", store[0])));
            Intent intent = nextStarted();
            assertEquals(store[1], intent.getPackage());
            assertEquals(store[2] + "://details?id=" + own, intent.getDataString());
        }
        send("chinaStoreUpdate", Map.of("brand", "huawei"));
        assertEquals("com.huawei.appmarket.intent.action.AppDetail", nextStarted().getAction());
        send("chinaStoreUpdate", Map.of("brand", "samsung"));
        assertNull(nextStarted());
    }

    @Test
    public void storeCallsWithoutActivityOpenNothingAndReply() {
        // With no Activity attached, store calls still reply success with null. The application's
        // shadow is checked, since no Activity is left to record a start.
        plugin.onDetachedFromActivity();
        assertEquals(Arrays.asList("success", null), send("huawei", null));
        assertEquals(Arrays.asList("success", null), send("chinaStoreUpdate", Map.of("brand", "oppo")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // Any method name the plug-in does not know answers notImplemented rather than an error.
        assertEquals(List.of("notImplemented"), send("blink", null));
    }
}
