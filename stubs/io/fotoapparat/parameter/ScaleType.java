/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: how the
 * preview fills the camera view.
 */
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop,
    CenterInside
}
