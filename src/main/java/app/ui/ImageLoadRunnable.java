/*
 * Carries a loader, a target view and an image index. Each run starts a fresh BitmapLoadTask,
 * because an AsyncTask instance can execute only once.
 */
package app.ui;

import android.widget.ImageView;

public class ImageLoadRunnable implements Runnable {

    public final ImageLoader loader;
    public final ImageView view;
    public final int index;

    public ImageLoadRunnable(ImageLoader loader, ImageView view, int index) {
        this.loader = loader;
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        new BitmapLoadTask(this).execute();
    }
}
