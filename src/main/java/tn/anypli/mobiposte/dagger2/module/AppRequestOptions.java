/*
 * Subclass of Glide's RequestOptions whose option methods return AppRequestOptions. Chains built
 * on it, and the defaults stored by AppRequestManager.setRequestOptions, therefore stay typed to
 * this class. Each method either casts the superclass result or returns this, and no fields are
 * added. Because the class is final, an instance's runtime class is exactly AppRequestOptions.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * These suppressions cover the overrides that narrow the superclass return types and the casts of
 * superclass results, which analysis cannot prove to be of this type.
 */
@SuppressWarnings({"NullableProblems", "ConstantConditions"})
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @NonNull
    @Override
    public AppRequestOptions lock() {
        // Locks through the superclass and returns this same object rather than a cast result, so
        // the caller keeps the locked instance.
        super.lock();
        return this;
    }

    @NonNull
    @Override
    public AppRequestOptions centerCrop() {
        // Casts assume the superclass returns this object or a copy of it. A result of any other
        // class would raise ClassCastException here.
        return (AppRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @Override
    public AppRequestOptions clone() {
        // The class is final and Object.clone keeps the runtime class, so the copy is an
        // AppRequestOptions and the cast holds.
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public AppRequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @NonNull
    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public AppRequestOptions error(int value) {
        return (AppRequestOptions) super.error(value);
    }

    @NonNull
    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public AppRequestOptions signature(@NonNull com.bumptech.glide.load.Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @NonNull
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // AppRequestManager.setRequestOptions calls this on a new instance to turn a plain
        // RequestOptions into this type.
        return (AppRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public AppRequestOptions autoClone() {
        // Marks the options so that later changes are made on a copy instead of this object. The
        // superclass result is cast back to this type.
        return (AppRequestOptions) super.autoClone();
    }
}
