// Stand-in for the Bluetooth radio under Robolectric, whose own advertiser shadow keeps only
// counts: it records each advertisement put on air and each stop, in order.
package com.norvoria.ble_plugin.example;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(BluetoothLeAdvertiser.class)
public class RecordingAdvertiser {
    public static final List<OnAir> RECORDED = new CopyOnWriteArrayList<>();

    /**
     * One advertisement put on air, or a stop when both are null.
     */
    public record OnAir(AdvertiseSettings settings, AdvertiseData data) {
    }

    @Implementation
    protected void startAdvertising(AdvertiseSettings settings, AdvertiseData advertiseData,
                                    AdvertiseCallback callback) {
        RECORDED.add(new OnAir(settings, advertiseData));
    }

    @Implementation
    protected void stopAdvertising(AdvertiseCallback callback) {
        RECORDED.add(new OnAir(null, null));
    }
}
