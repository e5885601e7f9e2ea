/*
 * Serves request URIs that point into the app's bundled assets by opening the asset path as an
 * Okio source reported as loaded from disk.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;

public final class b_2 extends RequestHandler {
    public final Context a;

    public AssetManager c;
    public final Object b;

    public b_2(Context a) {
        this.b = new Object();
        this.a = a;
    }

    @Override
    public final boolean canHandleRequest(Request request)
    {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        // The AssetManager is fetched only on first load, and the lock on b stops two threads from
        // fetching it at once.
        if (this.c == null) {
            synchronized (this.b) {
                if (this.c == null) {
                    this.c = this.a.getAssets();
                }
            }
        }
        // 22 is the length of the "file:///android_asset/" prefix
        return new RequestHandler.Result(Okio.source(this.c.open(request.uri.toString().substring(22))), Picasso.LoadedFrom.DISK);
    }
}
