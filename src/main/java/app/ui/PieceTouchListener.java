/*
 * Drags a puzzle piece with the finger and locks it at its target when it is dropped close enough.
 * Down records the finger's offset from the piece's margins, move repositions the piece through
 * its margins, and up snaps it when near. A snapped piece is marked immovable, moved to the back
 * of its parent, and reported to the activity. Pieces already placed ignore touches, and every
 * event is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.varnitech.magicpuzzle.PuzzleActivity;

public class PieceTouchListener implements View.OnTouchListener {

    public PuzzleActivity activity;
    public float downX;
    public float downY;

    public PieceTouchListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final float x = event.getRawX();
        final float y = event.getRawY();
        // A piece snaps into place when released within a tenth of its diagonal from its target
        double maxDistanceDifference = Math.sqrt(
                Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2)) / 10;
        PuzzlePiece piece = (PuzzlePiece) view;
        if (!piece.movable) {
            return true;
        }
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Masking strips the pointer-index bits so that multi-touch variants of down, move and up
        // still match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Keeping the offset between the finger and the piece's top-left corner stops the
                // piece from jumping under the finger when dragging starts.
                downX = x - lParams.leftMargin;
                downY = y - lParams.topMargin;
                piece.bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative right and bottom margins let the piece be dragged past the parent's
                // right and bottom edges without the layout squeezing it.
                int negativeMargin = -250;
                lParams.leftMargin = (int) (x - downX);
                lParams.topMargin = (int) (y - downY);
                lParams.rightMargin = negativeMargin;
                lParams.bottomMargin = negativeMargin;
                view.setLayoutParams(lParams);
                break;
            case MotionEvent.ACTION_UP:
                // Each axis is tested against the threshold separately. A 300 by 400 piece has a
                // diagonal of 500 and a threshold of 50, so a drop 40 px left and 30 px high
                // snaps, but being 60 px off on either axis does not.
                int leftMarginDifference = StrictMath.abs(piece.targetX - lParams.leftMargin);
                int topMarginDifference = StrictMath.abs(piece.targetY - lParams.topMargin);
                if (leftMarginDifference <= maxDistanceDifference && topMarginDifference <= maxDistanceDifference) {
                    lParams.leftMargin = piece.targetX;
                    lParams.topMargin = piece.targetY;
                    piece.setLayoutParams(lParams);
                    piece.movable = false;
                    ViewGroup parent = (ViewGroup) piece.getParent();
                    if (parent != null) {
                        // Re-adding at index 0 draws the placed piece beneath the loose ones, so
                        // it never covers pieces still being moved.
                        parent.removeView(piece);
                        parent.addView(piece, 0);
                    }
                    activity.onPiecePlaced();
                    break;
                }
                else {
                    break;
                }
        }
        return true;
    }
}
