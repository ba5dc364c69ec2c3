package com.sylatix.mpqr.pushpayment.scan.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import app.payment.scan.ColorIds;
import qrcode.sdk.core.lib.res.StyleableIds;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * This class represent a view that works as a Indicator
 * to which a User uses to find the QR code that wants to
 * Scan.
 */

public class PPQrFinderIndicatorView extends ViewfinderView {

    private int viewWidth = 0;
    private int viewHeight = 0;
    private float laserOffset = 0;
    private float laserMaxOffset = 0;
    private boolean movingDown = true;
    private final int laserColor;
    private final int cornerColor;
    private final float cornerWidth;
    private final float cornerLength;
    private final float laserThickness;

    /**
     * Default sizes are raw pixels because getDimension returns them unscaled, so 8 and 40 px look
     * smaller on dense screens.
     */
    public PPQrFinderIndicatorView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        Resources resources = getResources();

        TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableIds.PPQrFinderIndicatorView);

        laserColor = a.getColor(StyleableIds.PPQrFinderIndicatorView_ppscan_laser_color,
                resources.getColor(ColorIds.colorGoldenYellow));

        cornerColor = a.getColor(StyleableIds.PPQrFinderIndicatorView_ppscan_corner_color,
                resources.getColor(ColorIds.colorGoldenYellow));

        cornerWidth = a.getDimension(StyleableIds.PPQrFinderIndicatorView_ppscan_corner_width, 8f);
        cornerLength = a.getDimension(StyleableIds.PPQrFinderIndicatorView_ppscan_corner_length, 40f);
        laserThickness = a.getDimension(StyleableIds.PPQrFinderIndicatorView_ppscan_laser_thickness,8f);

    }

    /**
     * This method draws four rectangles filled with a provided colour
     * to mask off the surroundings of the 'window' from our canvas object.
     * @param canvas Canvas object
     * @param previewFrame Framing rectangle of the preview window
     */

    private void drawMask(Canvas canvas, Rect previewFrame) {

        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four strips surround the frame. The +1 leaves the frame's right and bottom edge pixels
        // unmasked, and the side strips reach bottom+1 to meet the bottom strip.
        canvas.drawRect(0, 0, viewWidth , previewFrame.top, paint);
        canvas.drawRect(0, previewFrame.top, previewFrame.left, previewFrame.bottom + 1, paint);
        canvas.drawRect(previewFrame.right + 1, previewFrame.top, viewWidth,  previewFrame.bottom + 1, paint);
        canvas.drawRect(0, previewFrame.bottom + 1,  viewWidth, viewHeight, paint);
    }

    /**
     * This method draws the Laser that appears once the User
     * opens up the Camera in order to Scan.
     * @param canvas Canvas object
     * @param previewFrame Framing rectangle of the preview window
     */

    private void drawLaser(Canvas canvas, Rect previewFrame){
        paint.setColor(laserColor);
        // The gradient is centred on the view's horizontal middle and the laser's mid-line; over
        // 360 px it fades to the laser colour at alpha 0x20.
        final RadialGradient radialGradient = new RadialGradient(viewWidth / 2, previewFrame.top + laserOffset  + (laserThickness / 2), 360,
                laserColor, toAlphaColor(laserColor), Shader.TileMode.MIRROR);
        paint.setShader(radialGradient);
        // Outside [cornerWidth, laserMaxOffset] the direction flips, and this frame draws nothing
        // but steps back. Example: with cornerWidth 8 and a frame 400 tall, max is 392; offset
        // runs 8, 13 … 388, reaches 393, then flips back to 388.
        if(laserOffset > laserMaxOffset || laserOffset < cornerWidth){
            movingDown = !movingDown;
            moveLaser();
        }else{
            canvas.drawOval(new RectF(previewFrame.left + (laserThickness * 2), previewFrame.top + laserOffset, previewFrame.right - (laserThickness * 2),
                    previewFrame.top + laserOffset + laserThickness), paint);
            moveLaser();
        }
        // Cleared so the next frame's mask and corners are drawn in plain colour.
        paint.setShader(null);
    }

    @Override
    protected void refreshSizes() {
        super.refreshSizes();
        if (framingRect != null) {
            // Recomputed on every draw; a new frame height restarts the laser at the top limit
            // without changing its direction.
            float maxOffset = (framingRect.bottom - framingRect.top) - cornerWidth;
            if(laserMaxOffset != maxOffset){
                laserOffset = cornerWidth;
                laserMaxOffset = maxOffset;
            }
        }
    }

    /**
     * Overridden ViewFinder View method that is drawing each update in
     * order to draw the animation for the Laser Indicator
     * @param canvas Canvas object
     */

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if(framingRect == null){
            // At runtime nothing is drawn until a frame exists; the layout editor uses the whole
            // view instead.
            if(!isInEditMode()) return;
            framingRect = new Rect(0,0, viewWidth, viewHeight);
        }

        final Rect previewFrame = framingRect;

        drawMask(canvas, previewFrame);
        drawCorners(canvas, previewFrame);
        drawLaser(canvas, previewFrame);
        //redraw the frame area after 10 ms to animate the laser
        postInvalidateDelayed(10, previewFrame.left, previewFrame.top,
                previewFrame.right, previewFrame.bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for the mask strips and the editor-only frame.
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Moves the Laser by 5 pixels in its current direction.
     */

    private void moveLaser(){
        if(movingDown){
            laserOffset += 5 * 1;
        }else{
            laserOffset -= 5 * 1;
        }
    }

    /**
     * Draws colored lines to mimic the corners
     * of a border.
     * @param canvas Canvas object
     * @param previewFrame Framing rectangle of the preview window
     */

    private void drawCorners(Canvas canvas, Rect previewFrame) {
        paint.setColor(cornerColor);
        // Each corner is two overlapping bars, cornerWidth thick and cornerLength long, one
        // vertical and one horizontal.
        canvas.drawRect(previewFrame.left, previewFrame.top, previewFrame.left + cornerWidth, previewFrame.top + cornerLength, paint);
        canvas.drawRect(previewFrame.left, previewFrame.top, previewFrame.left + cornerLength, previewFrame.top + cornerWidth, paint);

        canvas.drawRect(previewFrame.right - cornerWidth, previewFrame.top, previewFrame.right, previewFrame.top + cornerLength, paint);
        canvas.drawRect(previewFrame.right - cornerLength, previewFrame.top, previewFrame.right, previewFrame.top + cornerWidth, paint);

        canvas.drawRect(previewFrame.left, previewFrame.bottom - cornerWidth, previewFrame.left + cornerLength, previewFrame.bottom, paint);
        canvas.drawRect(previewFrame.left, previewFrame.bottom - cornerLength, previewFrame.left + cornerWidth, previewFrame.bottom, paint);

        canvas.drawRect(previewFrame.right - cornerWidth, previewFrame.bottom - cornerLength, previewFrame.right, previewFrame.bottom, paint);
        canvas.drawRect(previewFrame.right - cornerLength, previewFrame.bottom - cornerWidth, previewFrame.right, previewFrame.bottom, paint);
    }

    /**
     * Replaces the alpha of the given color with 0x20.
     * @param color int color
     * @return The color with the new alpha applied
     */

    private int toAlphaColor(int color) {
        // toHexString drops leading zeros, so alpha must be at least 0x10 to give 8 digits.
        // Example: 0xFFFFC107 becomes "ffc107", then 0x20FFC107; alpha 0x20 keeps the result below
        // Integer.MAX_VALUE.
        final String hex = "20" + Integer.toHexString(color).substring(2);
        return Integer.valueOf(hex, 16);
    }

}
