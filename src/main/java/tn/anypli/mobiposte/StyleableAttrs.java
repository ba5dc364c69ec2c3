/*
 * Exposes three R.styleable arrays for the custom toolbar, navigation bar and timeline. A view
 * passes one of them to obtainStyledAttributes and reads values at the positions listed in the
 * comments, so those positions must stay in step with the resource declarations.
 */
package tn.anypli.mobiposte;

import tn.mobipost.R;

/**
 * Attribute arrays of the custom views (res/values/attrs.xml). The views read them by index.
 */
public final class StyleableAttrs {

    /** 0 background colour, 1 end-left drawable, 2 end-right drawable, 3 start drawable,
     * 4 subtitle, 5 title alignment, 6 title colour, 7 title font, 8 title. */
    public static final int[] CustomToolBar = R.styleable.CustomToolBar;

    /** 0 background colour, 1 hide the EMVCo group, 2 full layout, 3 hide the toggle. */
    public static final int[] CustomNavBar = R.styleable.CustomNavBar;

    /** 0 segment count, 1 filled colour, 2 filled count, 3 empty colour. */
    public static final int[] CustomTimeLine = R.styleable.CustomTimeLine;

    private StyleableAttrs() {
    }
}
