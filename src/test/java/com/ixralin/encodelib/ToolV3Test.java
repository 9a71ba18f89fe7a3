/*
 * Checks that the encoder library initialises and that every listed command yields 31-byte V2 and
 * V3 encodings. The V2 and V3 bytes must differ from each other, and each V3 must differ from the
 * V3 of every earlier call. The arguments vary one thing at a time, such as the command, the flag
 * or the first argument, so each change must show in the bytes.
 */
package com.ixralin.encodelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

// Under Robolectric like the other tests, so the encoder library loads into one class loader.
@RunWith(RobolectricTestRunner.class)
public class ToolV3Test {
    @Test
    public void everyCallEncodesItsArguments() {
        assertNotNull(ToolV3.init());
        DecodeResultBean[] beans = {
                ToolV3.blevbSceneOn(1, 2L, 3),
                ToolV3.blevbSceneSet(1, 2L, 3, 4),
                ToolV3.blevbBathOnOff(1, 2L, 3, true),
                ToolV3.blevbDryOnOff(1, 2L, 3, true),
                ToolV3.blevbDryOnOff(1, 2L, 3, false),
                ToolV3.blevbDryOnOff(9, 2L, 3, false),
        };
        for (int i = 0; i < beans.length; i++) {
            assertEquals(31, beans[i].encodeV3.length);
            assertEquals(31, beans[i].encodeV2.length);
            assertFalse(Arrays.equals(beans[i].encodeV2, beans[i].encodeV3));
            // Each V3 encoding is compared against every earlier one, so a repeat anywhere in the
            // list fails.
            for (int j = 0; j < i; j++) {
                assertFalse(Arrays.equals(beans[i].encodeV3, beans[j].encodeV3));
            }
        }
    }
}
