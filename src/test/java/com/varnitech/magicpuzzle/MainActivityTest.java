/*
 * Opens the menu, waits for every cell's picture load, checks each cell's centre against its asset
 * picture, then taps the second cell and checks it opens the puzzle for that asset.
 */
package com.varnitech.magicpuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void gridShowsEachPictureAndOpensItsPuzzle() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = activity.findViewById(R.id.grid);
        String[] names = activity.getAssets().list(MainActivity.ASSET_FOLDER);
        // The asset folder is expected to hold three pictures.
        assertEquals(3, grid.getChildCount());
        // The cells' loads run on AsyncTask's serial executor: a task queued after them ends last.
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get();
        // Idling the main looper runs the results posted back from the background loads, so the
        // drawables are set before they are read.
        shadowOf(activity.getMainLooper()).idle();
        for (int i = 0; i < names.length; i++) {
            Bitmap cell = ((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap();
            Bitmap picture = BitmapFactory.decodeStream(activity.getAssets().open("puzzles/" + names[i]));
            assertEquals(picture.getPixel(120, 120), cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
        }

        // Position and id are both 1, as getItemId returns the position.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the tapped cell's name, names[1].
        assertEquals(names[1], intent.getStringExtra("assetName"));
    }
}
