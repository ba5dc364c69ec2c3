/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: a change
 * to a running camera, here its flash mode only.
 */
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;

import kotlin.jvm.functions.Function1;

public class UpdateConfiguration {

    private final Function1<? super Iterable<? extends Flash>, ? extends Flash> flash;

    private UpdateConfiguration(Function1<? super Iterable<? extends Flash>, ? extends Flash> flash) {
        this.flash = flash;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Returns null when no selector was set or it finds nothing among the given ones. */
    public Flash selectFlash(Iterable<Flash> available) {
        return flash == null ? null : flash.invoke(available);
    }

    public static class Builder {

        private Function1<? super Iterable<? extends Flash>, ? extends Flash> flash;

        public Builder flash(Function1<? super Iterable<? extends Flash>, ? extends Flash> selector) {
            this.flash = selector;
            return this;
        }

        public UpdateConfiguration build() {
            return new UpdateConfiguration(flash);
        }
    }
}
