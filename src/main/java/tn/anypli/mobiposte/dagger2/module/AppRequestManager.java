/*
 * Swaps in app-specific Glide types. Default options stored through setRequestOptions become
 * AppRequestOptions, and builders made through as() are AppRequestBuilder. The as* and load
 * methods cast the superclass result, which succeeds only while the superclass creates its
 * builders through the overridden as().
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options already of the subtype are stored as given. Any other RequestOptions is merged
        // onto a fresh AppRequestOptions via apply, so a plain options object with centerCrop set
        // is stored as an AppRequestOptions that carries centerCrop.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds the builder directly from this manager's glide and context fields and from the
        // manager itself. Every builder this class hands out is therefore an AppRequestBuilder.
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable String path) {
        return (AppRequestBuilder<Drawable>) super.load(path);
    }

    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> load(File file) {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }
}
