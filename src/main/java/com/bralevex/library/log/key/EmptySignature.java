/*
 * A single shared Glide Key that adds no bytes to any disk cache digest, so it contributes nothing
 * to the cache key.
 */
package com.bralevex.library.log.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return instance;
    }

    /**
     * The digest is left untouched, so any load signed with this key hashes the same as one with
     * no extra signature.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
