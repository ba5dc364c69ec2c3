/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: the
 * lenses of the stand-in camera.
 */
package io.fotoapparat.characteristic;

public enum LensPosition {
    Back,
    Front
}
