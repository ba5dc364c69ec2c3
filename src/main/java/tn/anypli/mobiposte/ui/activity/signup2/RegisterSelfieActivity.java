/*
 * Runs the selfie step of registration: the camera button obtains the camera permission if needed
 * and then opens a capture screen for a result, whose outcome goes to the injected presenter. The
 * presenter answers through the view methods, either showing the picture, flagging a picture
 * error, or ending the screen with a picture path or a cancellation for the caller. Back, from
 * both the system button and the toolbar's left end, is left to the presenter's showSelfieState
 * instead of closing directly. The presenter is given this view in onCreate and released in
 * onDestroy before the superclass teardown.
 */
package tn.anypli.mobiposte.ui.activity.signup2;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.contract.ActivityPresenter;
import tn.anypli.mobiposte.contract.ActivityView;
import tn.anypli.mobiposte.ui.activity.BaseActivity;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.anypli.mobiposte.util.Logger;
import tn.mobipost.R;

public class RegisterSelfieActivity extends BaseActivity implements ActivityView {
    /**
     * Log tag used when no app can open the details page.
     */
    private static final String TAG3 = RegisterSelfieActivity.class.getSimpleName();

    @BindView(R.id.ct_toolbar_register_selfie)
    protected CustomToolBar mToolBar;
    /**
     * The picture view.
     */
    @BindView(R.id.iv_register_selfie)
    protected ImageView mImageViewPicture;
    /**
     * The picture error message.
     */
    @BindView(R.id.tv_register_selfie_error)
    protected TextView mTextViewError;
    /**
     * The presenter.
     */
    @Inject
    protected ActivityPresenter<ActivityView> presenter;

    /**
     * Builds the toolbar listener of this screen.
     *
     * @return the listener
     */
    private ToolbarActionListener buildWelcomeRunnable() {

        return new ToolbarActionListener() {
            @Override
            public void onRightEndClicked() {
                openHelpAndSupport(false);
            }

            @Override
            public void onLeftEndClicked() {
                // The left end does not finish the activity; leaving goes through the presenter,
                // the same path as the system back button.
                presenter.showSelfieState();
            }

            @Override
            public void onStartClicked() {
                ToolbarActions.handleRightEnd(this);
            }
        };
    }

    /**
     * Opens the camera capture screen for the selfie.
     */
    private void buildSplashRunnable() {
        // Request code 1000 marks the capture result, and onActivityResult passes every result to
        // the presenter without checking the code.
        launchForResult(new Intent(this, RegisterCameraImageCaptureActivity.class), 1000);
    }

    @Override
    public void onCancelled() {
        // Tells the calling screen the step was cancelled, then closes.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showPicture(final String path) {
        mTextViewError.setVisibility(View.GONE);
        // Skips loading once the activity is finishing, so no image request targets a screen being
        // torn down.
        if (!isFinishing()) {
            // Both caches are skipped so a retaken picture saved at the same path is read afresh
            // instead of showing the earlier image; the selfie icon stands in while loading and
            // when loading fails.
            getRequestManager()
                    .load(path)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_register_selfie)
                    .error(R.drawable.ic_register_selfie)
                    .into(mImageViewPicture);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        presenter.showSelfieState();
    }

    @OnClick(R.id.iv_register_selfie_camera)
    protected void onBtnCameraClicked() {

        AsyncUtils.run(() -> {
            // Without the camera permission the request is made with code 1001 and capture resumes
            // from onRequestPermissionsResult; with it, the capture screen opens at once.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RegisterSelfieActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1001);
            } else {
                buildSplashRunnable();
            }

        });

    }

    @OnClick(R.id.btn_register_selfie_validate)
    protected void onBtnValidateClicked() {
        presenter.confirmSelfie();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_selfie);
        getAppComponent().inject(this);
        presenter.setView(this);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The permission is checked again before capture, and if it is still
                        // missing nothing happens.
                        return;
                    }
                    buildSplashRunnable();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A denial that comes back with no rationale due is how Android reports a
                    // permanent refusal, so a dialog offers to open the app settings; any other
                    // denial just leaves the screen as it is.
                    if (!ActivityCompat
                            .shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showTwoButtonDialog(R.string.go_to_parameters, R.string.cancel_btn, R.string.camera_permission_denied_msg, RegisterSelfieActivity.this::openAppSettings, null);
                    }
                }
        }
    }

    @OnClick(R.id.tv_register_selfie_details)
    protected void onTVDetailsClicked() {

        AsyncUtils.run(() -> {
            try {
                // If no app can handle the details page, the error is only logged and the screen
                // stays where it is.
                launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.example/selfi.html")));
            } catch (final ActivityNotFoundException exc) {
                Logger.log(TAG3, exc.toString());
            }

        });

    }

    @Override
    public void finishWithPicturePath(final String picturePath) {
        mTextViewError.setVisibility(View.GONE);
        final Intent intent = new Intent();
        // Returns the picture path under register_selfie_extra_picture_path with RESULT_OK to the
        // caller.
        intent.putExtra("register_selfie_extra_picture_path", picturePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        mToolBar.setListener(buildWelcomeRunnable());
    }

    @Override
    public void showPictureError() {
        mTextViewError.setVisibility(View.VISIBLE);
    }
}
