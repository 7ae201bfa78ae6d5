/*
 * Builds the row view that GarbageCacheItem obtains once through its lazy holder.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemViewFactory extends Lambda<View> implements Function0<View>
{
    final Context context;
    final GarbageCacheItem item;

    ItemViewFactory(Context context, GarbageCacheItem item)
    {
        super(0);
        this.context = context;
        this.item = item;
    }

    @Override
    public final View invoke()
    {
        // With attachToRoot set to true, inflate adds the layout to the item and returns the item
        // itself.
        return LayoutInflater.from(this.context).inflate(com.misaza.cleaner.R.layout.item_garbage, this.item, true);
    }
}
