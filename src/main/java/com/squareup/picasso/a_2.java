/*
 * Abstract base that keeps the values given to its constructor, with subclasses supplying b, which
 * receives a bitmap and where it was loaded from, and c, which receives an exception. The target
 * is not held directly but through a TargetReference, and d() reads it back.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import reference.TargetReference;

public abstract class a_2 {
    public final Drawable h;
    public final int g;
    public final String i;
    public boolean k;
    public final int e;
    public final int f;
    public final Picasso a;
    public final boolean d;
    public final Object j;
    public final Request b;
    public final TargetReference c;
    public boolean l;

    public abstract void b(Bitmap bitmap, Picasso.LoadedFrom loadedFrom);

    public abstract void c(Exception exception);

    public Object d()
    {
        // With no target this returns null; otherwise it returns whatever the reference yields.
        return this.c == null ? null : this.c.get();
    }

    public void a()
    {
        // Nothing here sets l back to false.
        l = true;
    }

    public a_2(Picasso a, Object target, Request b, int e, int f, int g, Drawable h, String i, Object j, boolean d) {
        this.a = a;
        this.b = b;
        // Stays null when no target is passed; otherwise the reference is built from this
        // instance, the target and a.k.
        this.c = target == null ? null : new TargetReference(this, target, a.k);
        this.e = e;
        this.f = f;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        // falls back to the instance itself when no explicit object is given
        this.j = j == null ? this : j;
    }
}
