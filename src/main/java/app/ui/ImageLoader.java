package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.varnitech.magicpuzzle.MainActivity;
import com.varnitech.magicpuzzle.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The menu grid's adapter: each cell decodes its picture from the assets in the background.
 */
public class ImageLoader extends BaseAdapter {

    public final Context context;
    public final String[] imageNames;

    public ImageLoader(Context context, String[] imageNames) {
        this.context = context;
        this.imageNames = imageNames;
    }

    public static String[] getImageNames(ImageLoader loader) {
        return loader.imageNames;
    }

    public static Bitmap loadBitmap(ImageLoader loader, ImageView view, String name) {
        return decodeAsset(loader.context, name, view);
    }

    /**
     * Decodes a picture of the menu's assets folder, scaled to the view's size once it has one;
     * null where the asset cannot be read.
     */
    public static Bitmap decodeAsset(Context context, String name, View view) {
        // Names are bare file names listed from that folder, so the folder is put back in front.
        try (InputStream in = context.getAssets().open(MainActivity.ASSET_FOLDER + "/" + name)) {
            // A stream that is not a picture decodes to null, and fit passes that null on
            // unchanged.
            return fit(BitmapFactory.decodeStream(in), view);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap fit(Bitmap bitmap, View view) {
        // A view not yet laid out has zero size, and scaling to zero would throw, so the picture
        // is returned unscaled.
        if (bitmap == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return bitmap;
        }
        // Stretches to the cell exactly and ignores aspect ratio: 400x300 into a 200x200 cell
        // gives 200x200.
        return Bitmap.createScaledBitmap(bitmap, view.getWidth(), view.getHeight(), true);
    }

    @Override
    public int getCount() {
        return imageNames.length;
    }

    @Override
    public Object getItem(int position) {
        return imageNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell each time, so a recycled cell's pending load cannot overwrite another picture.
        ImageView view = new ImageView(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.cell_size);
        view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
        view.post(new ImageLoadRunnable(this, view, position));
        return view;
    }
}
