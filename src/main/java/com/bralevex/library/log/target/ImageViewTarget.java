/*
 * Adapts Glide's view target to an ImageView. Load events swap in a placeholder, an error drawable
 * or the loaded resource, and subclasses decide through setResource how a resource reaches the
 * view. Each resource change also updates the animatable field, which holds the resource when it
 * is Animatable and null otherwise. Lifecycle start and stop calls restart or pause that
 * animation, and Transition.ViewAdapter lets a transition draw onto the view through setDrawable
 * and getCurrentDrawable.
 */
package com.bralevex.library.log.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {

    private Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    private void maybeUpdateAnimatable(Z resource)  {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    private void setResourceInternal(Z resource) {
        setResource(resource);
        maybeUpdateAnimatable(resource);
    }

    protected abstract void setResource(Z resource);

    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (animatable != null) {
            animatable.stop();
        }
        // The animation is stopped first because setResourceInternal(null) drops the reference,
        // after which it could no longer be stopped here.
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceInternal(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // If there is no transition, or the transition returns false, the resource is set
        // directly. If the transition accepted it, the transition already drew it through this
        // adapter, so only the animation is tracked and started.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceInternal(resource);
        } else {
            maybeUpdateAnimatable(resource);
        }
    }

}
