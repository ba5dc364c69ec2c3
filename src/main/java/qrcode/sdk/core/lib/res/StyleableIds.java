/*
 * Republishes the R.styleable entries of PPQrFinderIndicatorView under this package. The array is
 * what obtainStyledAttributes takes, and each int is an index into the resulting TypedArray. The
 * indexes cover laser colour and thickness, and corner colour, width and length.
 */
package qrcode.sdk.core.lib.res;

import tn.mobipost.R;

/**
 * The styleable of PPQrFinderIndicatorView, as aapt generates it from res/values/attrs_qr.xml.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] PPQrFinderIndicatorView = R.styleable.PPQrFinderIndicatorView;
    public static final int PPQrFinderIndicatorView_ppscan_laser_color = R.styleable.PPQrFinderIndicatorView_ppscan_laser_color;
    public static final int PPQrFinderIndicatorView_ppscan_corner_color = R.styleable.PPQrFinderIndicatorView_ppscan_corner_color;
    public static final int PPQrFinderIndicatorView_ppscan_corner_width = R.styleable.PPQrFinderIndicatorView_ppscan_corner_width;
    public static final int PPQrFinderIndicatorView_ppscan_corner_length = R.styleable.PPQrFinderIndicatorView_ppscan_corner_length;
    public static final int PPQrFinderIndicatorView_ppscan_laser_thickness = R.styleable.PPQrFinderIndicatorView_ppscan_laser_thickness;
}
