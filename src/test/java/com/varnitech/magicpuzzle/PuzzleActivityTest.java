/*
 * Drives the puzzle screen: pieces start along the bottom of the layout, one dropped a few pixels
 * from its target snaps and locks while one dropped a piece width away stays movable, placing all
 * nine finishes the activity, and pieces are cut from a file given by path just as from an asset.
 */
package com.varnitech.magicpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.PuzzlePiece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {

    private PuzzleActivity open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class).putExtra(extra, value);
        // setup runs create, start and resume; idling then runs the setup posted in onCreate,
        // after which the pieces exist.
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sends down at the piece's current margins, one move to the given point and up there; the
     * returned params are the piece's own, so they show the margins after the drop.
     */
    private static RelativeLayout.LayoutParams drag(PuzzlePiece piece, int toX, int toY) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        int fromX = params.leftMargin;
        int fromY = params.topMargin;
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, toX, toY, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, toX, toY, 0));
        return params;
    }

    @Test
    public void piecesLieAlongBottomAndSnapOntoTheirTargets() {
        PuzzleActivity activity = open("assetName", "circle.png");
        RelativeLayout layout = activity.findViewById(R.id.puzzle_layout);
        assertNotNull(((ImageView) activity.findViewById(R.id.puzzle_image)).getDrawable());
        assertEquals(9, activity.pieces.size());
        for (PuzzlePiece piece : activity.pieces) {
            assertEquals(layout, piece.getParent());
            // Each piece's top edge sits its own height above the layout's bottom.
            assertEquals(layout.getHeight() - piece.height,
                    ((RelativeLayout.LayoutParams) piece.getLayoutParams()).topMargin);
        }

        PuzzlePiece near = activity.pieces.get(0);
        // 3 pixels off on each axis is close enough to snap.
        RelativeLayout.LayoutParams params = drag(near, near.targetX + 3, near.targetY - 3);
        assertFalse(near.movable);
        assertEquals(near.targetX, params.leftMargin);
        assertEquals(near.targetY, params.topMargin);

        PuzzlePiece far = activity.pieces.get(1);
        // A full piece width to the right is too far: the piece stays where it was dropped.
        params = drag(far, far.targetX + far.width, far.targetY);
        assertTrue(far.movable);
        assertEquals(far.targetX + far.width, params.leftMargin);
    }

    @Test
    public void placingTheLastPieceCompletesThePuzzle() {
        PuzzleActivity activity = open("assetName", "square.png");
        // Pieces 1 to 8 are placed first; the activity must still be running until piece 0 goes
        // in.
        for (PuzzlePiece piece : activity.pieces.subList(1, 9)) {
            drag(piece, piece.targetX, piece.targetY);
        }
        assertFalse(activity.isFinishing());
        PuzzlePiece last = activity.pieces.get(0);
        drag(last, last.targetX, last.targetY);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void piecesAreCutFromTheFileAtImagePath() throws Exception {
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        // The circle picture is copied to a temporary file so the path extra, not an asset name,
        // supplies it.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("puzzles/circle.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PuzzleActivity activity = open("imagePath", file.getPath());
        // The middle piece is red at its centre; the top left corner piece lies outside the circle.
        for (PuzzlePiece piece : activity.pieces) {
            Bitmap part = ((BitmapDrawable) piece.getDrawable()).getBitmap();
            int centre = part.getPixel(part.getWidth() / 2, part.getHeight() / 2);
            // With the image view at the layout's origin, a target of one piece width and height
            // marks row 1, column 1, the middle piece; a target of 0, 0 marks the top left one.
            if (piece.targetX == piece.width && piece.targetY == piece.height) {
                assertTrue(Color.red(centre) > 150 && Color.green(centre) < 100);
            } else if (piece.targetX == 0 && piece.targetY == 0) {
                assertTrue(Color.green(centre) > 150);
            }
        }
    }
}
