/*
 * Mutable holder for display data: a Bitmap image plus title, subtitle and note text. Setters
 * store values without checks, and each getter returns null until its setter has been called.
 */
package tn.anypli.mobiposte.data;

import android.graphics.Bitmap;

public class ItemDetail {
    private Bitmap image;
    private String title;
    private String subtitle;
    private String note;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
