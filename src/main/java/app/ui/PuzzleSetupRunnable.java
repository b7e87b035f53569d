/*
 * Builds the puzzle by filling the image view from the first available source, asking the activity
 * to cut pieces, then shuffling them. Each piece is placed on the layout with one shared touch
 * listener. Placement reads the layout's width and height, so this must run after the layout has
 * been measured.
 */
package app.ui;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.varnitech.magicpuzzle.PuzzleActivity;

import java.util.Collections;
import java.util.Random;

public class PuzzleSetupRunnable implements Runnable {

    public final PuzzleActivity activity;
    public final String assetName;
    public final ImageView imageView;
    public final RelativeLayout layout;

    public PuzzleSetupRunnable(PuzzleActivity activity, String assetName, ImageView imageView, RelativeLayout layout) {
        this.activity = activity;
        this.assetName = assetName;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Source priority is asset name, then file path, then URI. If none is set, the view keeps
        // its current image before the pieces are cut.
        if (assetName != null) {
            PuzzleActivity.loadImageFromAsset(activity, assetName, imageView);
        } else if (activity.imagePath != null) {
            PuzzleActivity.loadImageFromPath(activity, activity.imagePath, imageView);
        } else if (activity.imageUri != null) {
            imageView.setImageURI(Uri.parse(activity.imageUri));
        }
        activity.pieces = PuzzleActivity.createPieces(activity);
        PieceTouchListener listener = new PieceTouchListener(activity);
        Collections.shuffle(activity.pieces);
        // Scatter the shuffled pieces along the bottom edge of the layout
        for (PuzzlePiece piece: activity.pieces) {
            piece.setOnTouchListener(listener);
            layout.addView(piece);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)piece.getLayoutParams();
            // nextInt needs a positive bound, so the layout must be wider than every piece: with a
            // layout 1000 wide and a piece 200 wide, the left margin falls between 0 and 799. The
            // top margin rests each piece on the bottom edge.
            layoutParams.leftMargin = new Random().nextInt(layout.getWidth() - piece.width);
            layoutParams.topMargin = layout.getHeight() - piece.height;
            piece.setLayoutParams(layoutParams);
        }
    }
}
