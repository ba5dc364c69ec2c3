/*
 * Shows a QR code built from the presenter's selected item and lets the user scan another code.
 * The scanned text goes to MenuPresenter, which answers by calling openSummary or openAddAmount.
 * onCreate injects the presenter and registers this fragment as its view before any other
 * lifecycle step uses it. Once the host activity exists, the selected item is encrypted with
 * AppUtils.DesTokenCipher, turned into a bitmap and displayed; an empty encryption result or a
 * null bitmap leaves the image view untouched. The scan button starts QRCodeScannerActivity with
 * request code 102, and onActivityResult reads the scanned value only for that code.
 */
package tn.anypli.mobiposte.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.MenuPresenter;
import tn.anypli.mobiposte.contract.MenuView;
import tn.anypli.mobiposte.ui.activity.AddAmountActivity;
import tn.anypli.mobiposte.ui.activity.SummaryActivity;
import tn.anypli.mobiposte.ui.activity.home.QRCodeScannerActivity;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class QRCodeScannerValidateFragment extends BaseFragment implements MenuView {

  @Inject
  protected MenuPresenter<MenuView> presenter;

  @BindView(R.id.iv_qrcode_scanner_qr)
  protected ImageView mImageViewQr;

  /**
   * The image view is made visible only here, so it changes only when a real bitmap is available.
   */
  private void showQrBitmap(Bitmap bitmap) {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);
    mImageViewQr.setVisibility(View.VISIBLE);
    mImageViewQr.setImageBitmap(bitmap);
  }

  @Override
  public void openSummary(String key) {
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), SummaryActivity.class);
      intent.putExtra("qr_key", key);
      intent.putExtra("qr_type", 12);
      launchActivity(intent);
    }
  }

  @Override
  public void openAddAmount(String key) {
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), AddAmountActivity.class);
      intent.putExtra("qr_key", key);
      intent.putExtra("qr_type", 11);
      launchActivity(intent);
    }
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() != null) {
      // AppUtils.generateQrCode needs the host activity as its context, hence the getActivity()
      // guard around the whole step.
      String value = AppUtils.DesTokenCipher.encryptWithDes(presenter.getSelectedItem());
      if (!TextUtils.isEmpty(value)) {
        Bitmap bitmapQr = AppUtils.generateQrCode(value,getActivity());
        if (bitmapQr != null) {
          showQrBitmap(bitmapQr);
        }
      }
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for the scanner's request code 102 is forwarded; a result without
    // extras is dropped silently.
    if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
      if (data != null && data.getExtras() != null) {
        String value = data.getExtras().getString("qr_code_scanner_extra_qr");
        presenter.onQrScanned(value);
      }
    } else if (resultCode == QRCodeScannerActivity.RESULT_INVALID_QR) {
      showMessageId(R.string.verify_qr_code);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before setView because presenter stays null until the component fills
    // it.
    getComponent().inject(this);
    presenter.setView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_qrcode_scanner_validate, container, false);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The presenter is notified every time the fragment returns to the foreground.
    presenter.onResume();
  }

  @OnClick(R.id.btn_validate)
  public void showScanner() {
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), QRCodeScannerActivity.class);
      // Request code 102 must match the check in onActivityResult, or the scanned value would
      // never reach the presenter.
      launchForResult(intent, false, 102);
    }
  }
}
