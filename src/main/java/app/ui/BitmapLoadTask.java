/*
 * Loads one image off the main thread and shows it on the main thread. doInBackground picks the
 * name at request.index from the loader's image list, and onPostExecute sets the resulting bitmap
 * on the request's view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class BitmapLoadTask extends AsyncTask<Void, Void, Void> {

    public final ImageLoadRunnable request;
    public Bitmap bitmap;

    public BitmapLoadTask(ImageLoadRunnable request) {
        this.request = request;
    }

    @Override
    public Void doInBackground(Void... params) {
        bitmap = ImageLoader.loadBitmap(
                request.loader,
                request.view,
                ImageLoader.getImageNames(request.loader)[request.index]
        );
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        request.view.setImageBitmap(bitmap);
    }
}
