package dev.zenrozo.fallenstars.util;

import java.util.Random;

/**
 * Smooth 3D gradient noise (Perlin's improved noise) used to give meteor layers organic boundaries.
 */
public class NoiseHelper {

    // Fixed permutation so the same input always gives the same value
    private static final int[] PERMUTATION = new int[512];

    static {
        int[] p = new int[256];
        for (int i = 0; i < 256; i++) p[i] = i;
        Random random = new Random(1337L);
        for (int i = 255; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = p[i];
            p[i] = p[j];
            p[j] = swap;
        }
        for (int i = 0; i < 512; i++) PERMUTATION[i] = p[i & 255];
    }

    /**
     * Returns smooth noise in -1..1 at the given point.
     */
    public static double noise3D(double x, double y, double z) {
        int xi = (int) Math.floor(x) & 255;
        int yi = (int) Math.floor(y) & 255;
        int zi = (int) Math.floor(z) & 255;
        x -= Math.floor(x);
        y -= Math.floor(y);
        z -= Math.floor(z);
        double u = fade(x), v = fade(y), w = fade(z);

        int a = PERMUTATION[xi] + yi, aa = PERMUTATION[a] + zi, ab = PERMUTATION[a + 1] + zi;
        int b = PERMUTATION[xi + 1] + yi, ba = PERMUTATION[b] + zi, bb = PERMUTATION[b + 1] + zi;

        return lerp(w,
            lerp(v, lerp(u, grad(aa, x, y, z), grad(ba, x - 1, y, z)),
                lerp(u, grad(ab, x, y - 1, z), grad(bb, x - 1, y - 1, z))),
            lerp(v, lerp(u, grad(aa + 1, x, y, z - 1), grad(ba + 1, x - 1, y, z - 1)),
                lerp(u, grad(ab + 1, x, y - 1, z - 1), grad(bb + 1, x - 1, y - 1, z - 1))));
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    // Dot product of the offset with one of 12 cube-edge gradients picked by the corner's hash
    private static double grad(int corner, double x, double y, double z) {
        int h = PERMUTATION[corner] & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14) ? x : z;
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }
}
