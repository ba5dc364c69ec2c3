/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: the
 * resolution selector the app uses.
 */
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;

import kotlin.jvm.functions.Function1;

public final class ResolutionSelectorsKt {

    private ResolutionSelectorsKt() {
    }

    /** Picks the resolution with the most pixels, or null when there is none. */
    public static Function1<Iterable<? extends Resolution>, Resolution> highestResolution() {
        return available -> {
            Resolution highest = null;
            for (Resolution resolution : available) {
                if (highest == null || resolution.getArea() > highest.getArea()) {
                    highest = resolution;
                }
            }
            return highest;
        };
    }
}
