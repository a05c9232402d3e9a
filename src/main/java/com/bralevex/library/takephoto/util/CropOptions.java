/*
 * Holds four integer crop settings, an aspect ratio (X to Y) and an output size (X by Y), each
 * with a plain getter and setter and defaulting to zero when never set. The nested Builder makes
 * one instance in its constructor, forwards each chained setter to it and returns this same
 * instance from create().
 */
package com.bralevex.library.takephoto.util;

public final class CropOptions {

    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;

    public final int getAspectX() {
        return aspectX;
    }

    public final int getAspectY() {
        return aspectY;
    }

    public final int getOutputX() {
        return outputX;
    }

    public final int getOutputY() {
        return outputY;
    }

    public final void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public final void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public final void setOutputX(int outputX) {
        this.outputX = outputX;
    }

    public final void setOutputY(int outputY) {
        this.outputY = outputY;
    }

    public final static class Builder {

        /**
         * create() returns this object itself, not a copy, so calling a builder setter after
         * create() still changes options already handed out.
         */
        private final CropOptions options;

        public final CropOptions create() {
            return options;
        }

        public final Builder setAspectX(int aspectX) {
            options.setAspectX(aspectX);
            return this;
        }

        public final Builder setAspectY(int aspectY) {
            options.setAspectY(aspectY);
            return this;
        }

        public final Builder setOutputX(int outputX) {
            options.setOutputX(outputX);
            return this;
        }

        public final Builder setOutputY(int outputY) {
            options.setOutputY(outputY);
            return this;
        }

        public Builder() {
            super();
            options = new CropOptions();
        }
    }
}
