/*
 * Piece image view that stores its drop target, its size and whether dragging is still allowed.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

public class PuzzlePiece extends ImageView {
    public boolean movable = true;
    public int targetX;
    public int targetY;
    public int width;
    public int height;

    public PuzzlePiece(Context context) {
        super(context, null);
    }
}
