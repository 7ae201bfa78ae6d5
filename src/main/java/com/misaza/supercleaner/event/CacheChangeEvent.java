/*
 * Immutable value describing a new state for one cache entry, tagged by a string and located by a
 * parent index plus a child index that is flagged by hasChildIndex. Equality and hash both cover
 * all six fields, so two events with the same tag, flag, indices, cache object and new state are
 * interchangeable as keys or in comparisons.
 */
package com.misaza.supercleaner.event;

import com.misaza.supercleaner.entity.ICacheGarbage;

import kotlin.jvm.internal.Intrinsics;

public final class CacheChangeEvent {
    private final String tag;
    private final boolean hasChildIndex;
    private final int parentIndex;
    /**
     * Stored and compared even when hasChildIndex is false, so equal events need the same child
     * value in that case too.
     */
    private final int childIndex;
    private final ICacheGarbage cache;
    private final int newState;

    public CacheChangeEvent(String tag, boolean hasChildIndex, int parentIndex, int childIndex, ICacheGarbage cache, int newState) {
        // Rejects a null tag or cache with a NullPointerException at construction; hashCode later
        // calls tag.hashCode() and cache.hashCode() with no null guard, so this check keeps it
        // from throwing.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(cache, "iCache");
        this.tag = tag;
        this.hasChildIndex = hasChildIndex;
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
        this.cache = cache;
        this.newState = newState;
    }

    public final int getChildIndex() {
        return childIndex;
    }

    public final boolean hasChildIndex() {
        return hasChildIndex;
    }

    public final ICacheGarbage getCache() {
        return cache;
    }

    public final int getNewState() {
        return newState;
    }

    public final int getParentIndex() {
        return parentIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CacheChangeEvent)) {
            return false;
        } else {
            CacheChangeEvent other = (CacheChangeEvent) obj;
            // Fields are compared in declaration order and the first mismatch returns false; the
            // object fields use value equality, not identity.
            if (!Intrinsics.areEqual(this.tag, other.tag)) {
                return false;
            } else if (this.hasChildIndex != other.hasChildIndex) {
                return false;
            } else if (this.parentIndex != other.parentIndex) {
                return false;
            } else if (this.childIndex != other.childIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.cache, other.cache)) {
                return false;
            } else {
                return this.newState == other.newState;
            }
        }
    }

    public final String getTag() {
        return this.tag;
    }

    public int hashCode() {
        int result = this.tag.hashCode() * 31;
        int flag = this.hasChildIndex ? 1 : 0;
        // Folds the fields with multiplier 31 in declaration order, the boolean counting as 1 or
        // 0; for a tag hash h with true, parent 2 and child 3 the first steps give ((h*31 + 1)*31
        // + 2)*31 + 3, and int overflow wraps silently.
        return ((((result + flag) * 31 + this.parentIndex) * 31 + this.childIndex) * 31 + this.cache.hashCode()) * 31 + this.newState;
    }

    public String toString() {
        return "CacheChangeEvent(tag=" + this.tag + ", hasChildIndex=" + this.hasChildIndex + ", parentIndex=" + this.parentIndex + ", childIndex=" + this.childIndex + ", iCache=" + this.cache + ", newState=" + this.newState + ")";
    }
}
