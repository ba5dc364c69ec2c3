package tn.anypli.mobiposte.adapter.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.callback.ImfSelectionListener;
import tn.anypli.mobiposte.data.ImfProvider;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

/** Custom view holder for IMF items. */
public class ImfItemHolder extends BaseHolder {

  /* Fields */
  @BindView(R.id.ll_imf_item)
  protected LinearLayout mItem;

  @BindView(R.id.tv_imf_title)
  protected TextView mTitle;

  @BindView(R.id.iv_imf_logo)
  protected ImageView mLogo;

  /**
   * Constructor.
   *
   * @param itemView The view holder item.
   */
  public ImfItemHolder(View itemView) {
    super(itemView);
  }

  /**
   * Binds data to the view holder.
   *
   * @param imfProvider The IMF service provider.
   * @param listener The callback listener associated with the click function.
   */
  public void bind(
      final ImfProvider imfProvider, final ImfSelectionListener listener, int position) {
    // imfProvider must be non-null, since its label and logo are read straight away.
    mTitle.setText(imfProvider.getLabel());
    // Images load through the request manager from BaseHolder, which is only created on first use.
    getRequestManager()
        .load(imfProvider.getLogo())
        .dontAnimate()
        .placeholder(R.drawable.ic_placeholder)
        .into(mLogo);
    // The listener is replaced on every bind, so a recycled row reports the provider it now shows.
    mItem.setOnClickListener(createClickListener(imfProvider, listener));

    // Even and odd rows get different side offsets: 50 + 50 dp or 65 + 35 dp. Both add up to 100
    // dp, so the item's total inset is the same.
    if (position % 2 == 0) {
      AppUtils.setMargins(
          mItem,
          (int)
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  50,
                  MobiPostApplication.getInstance().getResources().getDisplayMetrics()),
          0,
          (int)
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  50,
                  MobiPostApplication.getInstance().getResources().getDisplayMetrics()),
          0);
    } else {
      AppUtils.setMargins(
          mItem,
          (int)
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  65,
                  MobiPostApplication.getInstance().getResources().getDisplayMetrics()),
          0,
          (int)
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  35,
                  MobiPostApplication.getInstance().getResources().getDisplayMetrics()),
          0);
    }
  }

  /**
   * Creates the onClick listener.
   *
   * @param imfProvider The IMF service provider.
   * @param listener The callback listener associated with the click function.
   */
  private View.OnClickListener createClickListener(
      final ImfProvider imfProvider, final ImfSelectionListener listener) {
    // listener is captured as given and only called on click, so a null listener fails at click
    // time, not at bind time.
    return view -> listener.onImfSelected(imfProvider);
  }
}
