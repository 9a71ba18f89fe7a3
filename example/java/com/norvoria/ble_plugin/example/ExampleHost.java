/*
 * The example: does the Flutter engine's and the Dart caller's part for BlePlugin, with
 * Robolectric as the Android host, and no more. It attaches the plug-in and an Activity, then
 * delivers each line of a commands file on the channel "ble_plugin" and prints the reply, the
 * advertisements put on air and the Activities started.
 *
 *   mvn -q test-compile exec:exec -Dcommands=example/commands.txt [-Dbluetooth=absent]
 *
 * A line is a method name and its arguments as a JSON object; "#" starts a comment; "detach"
 * detaches the plug-in from the engine. With "absent" the device has no Bluetooth.
 */
package com.norvoria.ble_plugin.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.ParcelUuid;

import com.norvoria.ble_plugin.BlePlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the host as a one-test JUnit run so that Robolectric's sandbox exists before any Android
 * class is touched. main hands its arguments over through system properties because the runner
 * builds Host itself and passes it nothing.
 */
public class ExampleHost {
    public static void main(String[] args) {
        // args[0], the commands file path, must be given. A second argument, if present, becomes
        // the Bluetooth mode, and any value other than "absent" counts as present.
        System.setProperty("example.commands", args[0]);
        System.setProperty("example.bluetooth", args.length > 1 ? args[1] : "present");
        // runClasses blocks until the whole run has ended. Failures are printed only afterwards,
        // with their stack traces.
        org.junit.runner.Result run = JUnitCore.runClasses(Host.class);
        run.getFailures().forEach(failure -> failure.getException().printStackTrace());
        // The exit status is 0 only when the single test passed, so a command that escapes
        // deliver's catch shows up as status 1.
        System.exit(run.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs inside Robolectric's sandbox, which a JUnit run sets up.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            // The adapter is configured before the plug-in attaches, so the plug-in sees the
            // chosen mode from its very first look at Bluetooth.
            if ("absent".equals(System.getProperty("example.bluetooth"))) {
                ShadowBluetoothAdapter.setIsBluetoothSupported(false);
            } else {
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            }
            // The messenger is the in-process channel registry: onAttachedToEngine registers the
            // plug-in's handler in it, and deliver later looks that handler up by the name
            // "ble_plugin".
            BinaryMessenger messenger = new BinaryMessenger();
            FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(messenger);
            BlePlugin plugin = new BlePlugin();
            plugin.onAttachedToEngine(binding);
            // setup() drives the Activity through its start-up so it can start Activities for a
            // result, and its shadow records each one for the loop below.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            plugin.onAttachedToActivity(new ActivityPluginBinding(activity));

            // Lines run strictly in order, and each one's radio output and started Activities are
            // drained before the next line begins.
            for (String line : Files.readAllLines(Paths.get(System.getProperty("example.commands")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // After "detach" the handler is gone, so every later command prints "no handler on
                // ble_plugin". The Activity stays attached.
                if (line.equals("detach")) {
                    plugin.onDetachedFromEngine(binding);
                    continue;
                }
                // The line splits at its first space: "isOn" gives method isOn with null
                // arguments, while startAdvertising {"duration":3000} gives a Map. Text after the
                // space must be a JSON object, otherwise JSONObject throws and the run ends as a
                // failure.
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                Object arguments = space < 0 ? null : convert(new JSONObject(line.substring(space + 1)));
                deliver(messenger, new MethodCall(method, arguments));
                // Waiting here for the radio to go quiet ties each burst to the line that caused
                // it, rather than letting it spill into the next line's output.
                printOnAir();
                // getNextStartedActivityForResult removes each entry it returns and yields null
                // once none is left, so every started Activity is printed exactly once.
                for (ShadowActivity.IntentForResult started; (started =
                        shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                    Intent intent = started.intent;
                    System.out.println("  activity: action=" + intent.getAction() + " data=" + intent.getData()
                            + " package=" + intent.getPackage() + " extras=" + intent.getExtras()
                            + " requestCode=" + started.requestCode);
                }
            }
        }
    }

    /**
     * replied is a one-element array because the anonymous Result can only capture effectively
     * final locals. It is read right after send returns, so only replies given during the call
     * count, and a handler that answers later is reported as "no reply".
     */
    private static void deliver(BinaryMessenger messenger, MethodCall call) {
        boolean[] replied = new boolean[1];
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                replied[0] = true;
                System.out.println("  success: " + value);
            }

            @Override
            public void error(String code, String message, Object details) {
                replied[0] = true;
                System.out.println("  error: " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                replied[0] = true;
                System.out.println("  not implemented");
            }
        };
        try {
            if (!messenger.send("ble_plugin", call, result)) {
                System.out.println("  no handler on ble_plugin");
            } else if (!replied[0]) {
                System.out.println("  no reply");
            }
        } catch (RuntimeException e) {
            System.out.println("  threw: " + e);
        }
    }

    /**
     * Prints what the sender thread puts on air until it has been quiet for longer than a round.
     */
    private static void printOnAir() throws InterruptedException {
        int printed = 0;
        // The clock restarts each time a new entry is printed, so the loop ends only after 600 ms
        // with nothing new. Because it polls every 50 ms, it can end up to about 650 ms after the
        // last entry.
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 600; ) {
            Thread.sleep(50);
            while (printed < RecordingAdvertiser.RECORDED.size()) {
                RecordingAdvertiser.OnAir onAir = RecordingAdvertiser.RECORDED.get(printed++);
                quietSince = System.currentTimeMillis();
                // A null payload is how RecordingAdvertiser records a stopAdvertising call.
                if (onAir.data() == null) {
                    System.out.println("  radio: stop");
                    continue;
                }
                StringBuilder uuids = new StringBuilder();
                for (ParcelUuid uuid : onAir.data().getServiceUuids()) {
                    // Characters 4 to 8 of the UUID string are the 16-bit value of a UUID built on
                    // the Bluetooth base. For example, 0000abcd-0000-1000-8000-00805f9b34fb prints
                    // as abcd.
                    uuids.append(' ').append(uuid.getUuid().toString(), 4, 8);
                }
                System.out.println("  radio: start timeout=" + onAir.settings().getTimeout() + " uuids" + uuids);
            }
        }
        // Clearing empties the shared list so the next line's entries are read from index 0 again.
        RecordingAdvertiser.RECORDED.clear();
    }

    /**
     * JSON values as Flutter's standard codec hands them over: Integer or Long, Double, Boolean,
     * String, List and Map.
     */
    private static Object convert(Object json) throws Exception {
        // Nested objects and arrays convert recursively. LinkedHashMap keeps keys in the order
        // JSONObject iterates them.
        if (json instanceof JSONObject object) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        // Whole numbers become Integer when they fit and Long otherwise. For example, 5 becomes
        // Integer 5, while 5000000000 narrows to 705032704, which differs from the original, so it
        // stays Long. Doubles pass through unchanged.
        if (json instanceof Number number && !(json instanceof Double)) {
            long value = number.longValue();
            return value == (int) value ? (Object) (int) value : (Object) value;
        }
        // JSONObject.NULL becomes Java null. Strings and booleans are returned as they are.
        return json == JSONObject.NULL ? null : json;
    }
}
