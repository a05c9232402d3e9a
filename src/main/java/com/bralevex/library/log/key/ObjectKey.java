/*
 * A Glide Key that wraps any non-null object: its disk cache bytes come from the object's string
 * form, while equality and hashing use the object's own equals and hashCode.
 */
package com.bralevex.library.log.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    private final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so the later methods can dereference the object without checks.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString output, encoded with Key.CHARSET, reaches the digest, so two unequal
        // objects with the same string share one disk key.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
