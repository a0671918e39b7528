/*
 * Value holder whose only field, an id, is set to zero by its only constructor; equality, hashing
 * and text all depend on that id alone.
 */
package com.briteza.app.data.local.db;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PlaceholderEntity {

    public final long entityId;

    public PlaceholderEntity() {
        this.entityId = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final, no subclass can
        // make equality asymmetric.
        if (!(obj instanceof PlaceholderEntity)) {
            return false;
        }
        PlaceholderEntity placeholderEntity = (PlaceholderEntity) obj;
        return this.entityId == placeholderEntity.entityId;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal instances always share a
        // hash code.
        return Long.hashCode(this.entityId);
    }

    @Override
    public final String toString() {
        return "PlaceholderEntity(id=" + this.entityId + ")";
    }
}
