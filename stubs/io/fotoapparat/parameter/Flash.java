/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: the
 * flash modes of the stand-in camera.
 */
package io.fotoapparat.parameter;

public enum Flash {
    Off,
    On,
    Auto
}
