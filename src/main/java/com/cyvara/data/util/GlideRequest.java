/*
 * Narrows Glide's RequestBuilder so that its chained configuration and load calls return
 * GlideRequest with the same transcode type, keeping fluent chains typed. The constructor is
 * package-private, so instances come only from this package, with GlideRequests.as() as the shown
 * caller. Each override delegates to the parent and casts the result. That cast is unchecked for
 * TranscodeType, so at run time only the raw GlideRequest class is verified.
 */
package com.cyvara.data.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    // The transcode class fixes the type the request produces, for example Bitmap for a
    // GlideRequest<Bitmap>. The Glide instance and the manager pass to the parent unchanged.
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // The cast succeeds only if the parent returns this builder or a copy of it; any other class
    // would throw ClassCastException here.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // Returns the parent's copy under this type and, unlike the other overrides, has no @NonNull
    // mark.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
      @NonNull Y value) {
    // Y links the option to its value type, so set(option, value) rejects a mismatched value at
    // compile time.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass) {
    return (GlideRequest<TranscodeType>) super.decode(decodeClass);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int quality) {
    // The quality is handed to the parent untouched, and this override checks no range.
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * Non-optional counterpart of optionalCenterInside; narrowed so the chain keeps GlideRequest.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    // GlideOptions has no narrowed circleCrop, fitCenter or centerInside, so on GlideOptions those
    // calls return the parent type, while here they stay GlideRequest.
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> lock() {
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> o) {
    return (GlideRequest<TranscodeType>) super.apply(o);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> options) {
    // The bound "? super TranscodeType" lets transition options typed for a supertype be reused.
    // For example, options typed for Object are accepted by a GlideRequest<Bitmap>.
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> requestListener) {
    // The listener must match TranscodeType, so a Bitmap request accepts only Bitmap listeners.
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    // Overload choice follows the argument's static type, so a Uri held in an Object variable
    // reaches load(Object) rather than load(Uri). Each overload returns this chain typed as
    // GlideRequest.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }
}
