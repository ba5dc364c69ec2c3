/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: the lens
 * selectors (each picks its lens when the camera has it, else null).
 */
package io.fotoapparat.selector;

import io.fotoapparat.characteristic.LensPosition;

import kotlin.jvm.functions.Function1;

public final class LensPositionSelectorsKt {

    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition> back() {
        return available -> SelectorsKt.single(available, LensPosition.Back);
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition> front() {
        return available -> SelectorsKt.single(available, LensPosition.Front);
    }
}
