// Stand-in for the support library's image view (not served by the registries here): a plain
// ImageView with the constructor that app.ui.PuzzlePiece calls.
package a.b.h.g;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class t extends ImageView {

    public t(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
