/*
 * Binds the validate fragment's QR image view to its field, sends clicks on the validate button to
 * showScanner, and releases both in unbind. Lookups throw if the id is absent or the view has
 * another type. The button is kept in a field only so unbind can remove its listener, and a second
 * unbind throws.
 */
package tn.anypli.mobiposte.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class QRCodeScannerValidateFragment_ViewBinding implements Unbinder {
  private QRCodeScannerValidateFragment target;

  private View validateButtonView;

  @UiThread
  public QRCodeScannerValidateFragment_ViewBinding(final QRCodeScannerValidateFragment target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_scanner_qr, "field 'mImageViewQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "method 'showScanner'");
    validateButtonView = view;
    // Debouncing keeps a fast double tap from launching the scanner activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScannerValidateFragment target = this.target;
    // The local copy lets the fragment's field be cleared after this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewQr = null;

    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
