/*
 * Static helper that returns Glide's shared instance for a given Context. The private constructor
 * prevents instantiation.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider {
    private GlideProvider() {
    }

    public static Glide provideGlide(Context context) {
        return Glide.get(context);
    }
}
