// Stand-in for Fresco (com.facebook.fresco), written from the app's calls.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Fresco start-up. SimpleDraweeView loads through Glide here, so there is nothing to start.
 */
public class Fresco {

    public static void initialize(Context context) {
    }
}
