/*
 * Samples noise3D at 5000 points along a slanted line and checks that each value repeats, lies in
 * -1..1 and moves by at most 0.05 for an x step of 0.01, and that the samples span more than 0.5.
 */
package dev.zenrozo.fallenstars.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NoiseHelperTest {
    @Test
    void noiseIsRepeatableBoundedAndSmooth() {
        double min = 1, max = -1;
        for (int i = 0; i < 5000; i++) {
            double x = i * 0.3, y = 12.5 - i * 0.07, z = i * 0.11;
            double noise = NoiseHelper.noise3D(x, y, z);
            assertEquals(noise, NoiseHelper.noise3D(x, y, z));
            assertTrue(noise >= -1 && noise <= 1, "noise " + noise);
            assertEquals(noise, NoiseHelper.noise3D(x + 0.01, y, z), 0.05);
            min = Math.min(min, noise);
            max = Math.max(max, noise);
        }
        assertTrue(max - min > 0.5);
    }
}
