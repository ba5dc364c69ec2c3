/*
 * Connects RegisterSelfieActivity to its layout for ButterKnife: the constructor fills the
 * toolbar, picture and error fields and routes clicks on the camera icon, validate button and
 * details text to their handlers, and unbind reverses all of it. The three stored view references
 * are kept only so unbind can remove their listeners.
 */
package tn.anypli.mobiposte.ui.activity.signup2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class RegisterSelfieActivity_ViewBinding implements Unbinder {
    private RegisterSelfieActivity target;

    private View cameraButton;
    private View validateButton;
    private View detailsText;

    public RegisterSelfieActivity_ViewBinding(final RegisterSelfieActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // that drops one of these views fails at bind time rather than later in a handler.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_register_selfie, "field 'mToolBar'", CustomToolBar.class);
        target.mImageViewPicture = Utils.findRequiredViewAsType(source, R.id.iv_register_selfie, "field 'mImageViewPicture'", ImageView.class);
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.tv_register_selfie_error, "field 'mTextViewError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_register_selfie_camera, "method 'onBtnCameraClicked'");
        cameraButton = view;
        // Debounced so a rapid double tap on the camera icon does not start two permission
        // requests or two capture screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_selfie_validate, "method 'onBtnValidateClicked'");
        validateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnValidateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_selfie_details, "method 'onTVDetailsClicked'");
        detailsText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTVDetailsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSelfieActivity target = this.target;
        // Target is nulled first, so a second unbind throws instead of clearing twice; afterwards
        // the activity's view fields are null and the three click routes are detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mImageViewPicture = null;
        target.mTextViewError = null;

        cameraButton.setOnClickListener(null);
        cameraButton = null;
        validateButton.setOnClickListener(null);
        validateButton = null;
        detailsText.setOnClickListener(null);
        detailsText = null;

    }
}
