package tn.anypli.mobiposte.ui.view;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import tn.mobipost.R;

public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    /**
     * The no-argument Handler binds to the creating thread's Looper, so the bar must be built on a
     * thread that has one.
     */
    private Handler handler = new Handler();

    /**
     * Constructor for the transient bottom bar.
     *
     * @param parent           The parent for this transient bottom bar.
     * @param content          The content view for this transient bottom bar.
     * @param contentViewCallback The content view callback for this transient bottom bar.
     */
    protected CustomSnackbar(ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static CustomSnackbar make(ViewGroup parent, int duration) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false: the view is handed to the constructor rather than added to parent
        // here.
        View content = inflater.inflate(R.layout.custom_snackbar, parent, false);
        final CustomSnackbar.ContentViewCallback contentViewCallback = new CustomSnackbar.ContentViewCallback(content);
        CustomSnackbar transientBottomBar = new CustomSnackbar(parent, content, contentViewCallback);
        transientBottomBar.getView().setPadding(0, 0, 0, 0);
        transientBottomBar.getView().setBackgroundColor(Color.TRANSPARENT);
        transientBottomBar.setDuration(duration);
        return transientBottomBar;
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    public void setContainerColor(int color) {
        getView().findViewById(R.id.snackBar_container).setBackgroundColor(
                ContextCompat.getColor(getContext(), color));
    }

    public void setMessageTextColor(int color) {
        ((TextView)getView().findViewById(R.id.snackbar_text)).setTextColor(
                ContextCompat.getColor(getContext(), color));
    }

    /**
     * Content view callback that runs no animations when the snackbar is showing/hiding.
     */
    private static class ContentViewCallback implements com.google.android.material.snackbar.ContentViewCallback {
        public ContentViewCallback(View content) {
        }

        @Override
        public void animateContentIn(int delay, int duration) {
        }
        @Override
        public void animateContentOut(int delay, int duration) {
        }
    }

    public void scheduleShow(){
        // Runs show on the handler's thread 300 ms later; each call queues another run.
        handler.postDelayed(this::show, 300);
    }

    public CustomSnackbar setMessage(CharSequence text) {
        ((TextView)getView().findViewById(R.id.snackbar_text)).setText(text);
        return this;
    }

    public void setOnClickListener2(View.OnClickListener listener) {
        // A null listener is ignored, so this cannot clear a listener already set.
        if (listener != null) {
            this.getView().setOnClickListener(listener);
        }
    }
}
