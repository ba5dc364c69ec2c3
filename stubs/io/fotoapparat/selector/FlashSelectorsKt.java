/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: the flash
 * selectors (each picks its mode when the camera has it, else null).
 */
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Flash;

import kotlin.jvm.functions.Function1;

public final class FlashSelectorsKt {

    private FlashSelectorsKt() {
    }

    public static Function1<Iterable<? extends Flash>, Flash> autoFlash() {
        return available -> SelectorsKt.single(available, Flash.Auto);
    }

    public static Function1<Iterable<? extends Flash>, Flash> off() {
        return available -> SelectorsKt.single(available, Flash.Off);
    }

    public static Function1<Iterable<? extends Flash>, Flash> on() {
        return available -> SelectorsKt.single(available, Flash.On);
    }
}
