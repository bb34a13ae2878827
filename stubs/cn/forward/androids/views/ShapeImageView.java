// Stand-in for ShapeImageView (cn.forward.androids.views), which is not served: an ImageView
// clipped to its shape (a rectangle with round corners, the default, a circle or an oval).
package cn.forward.androids.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeImageView extends ImageView {

    public static final int SHAPE_REC = 1;
    public static final int SHAPE_CIRCLE = 2;
    public static final int SHAPE_OVAL = 3;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private int shape = SHAPE_REC;
    private float roundRadius;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's attributes, where the app declares them (looked up by name, so that the
        // stand-in does not depend on the app's R).
        if (attrs != null) {
            int shapeAttr = attr("siv_shape");
            if (shapeAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{shapeAttr});
                shape = a.getInt(0, shape);
                a.recycle();
            }
            int radiusAttr = attr("siv_round_radius");
            if (radiusAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
                roundRadius = a.getDimension(0, roundRadius);
                a.recycle();
            }
        }
    }

    private int attr(String name) {
        return getResources().getIdentifier(name, "attr", getContext().getPackageName());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (shape == SHAPE_CIRCLE) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            clip.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else if (shape == SHAPE_OVAL) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
