package tn.anypli.mobiposte.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import dagger.Lazy;

import javax.inject.Inject;

import tn.anypli.mobiposte.MobiPostApplication;

/** Base view holder providing default injections and methods. */
public class BaseHolder extends RecyclerView.ViewHolder {

  /* Fields */
  @Inject protected Lazy<RequestManager> requestManagerLazy;

  /**
   * Constructor.
   *
   * @param itemView The view holder item.
   */
  public BaseHolder(View itemView) {
    super(itemView);
    // Injection and view binding both run before any subclass constructor body, so subclass fields
    // and the request manager are ready right after super().
    MobiPostApplication.getInstance().getAppComponent().inject(this);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Gets the instance of the request manager.
   *
   * @return The instance of the request manager.
   */
  public RequestManager getRequestManager() {
    // Through Lazy, the request manager is created on the first call and the same instance is
    // returned afterwards.
    return requestManagerLazy.get();
  }
}
