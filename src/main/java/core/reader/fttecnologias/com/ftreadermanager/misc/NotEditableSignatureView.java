/*
 * Read-only view that draws a captured signature as a black, 5-pixel, round-joined stroke path
 * built from a list of points, and can also turn those points into a string. It has no touch
 * handling, so the drawn path changes only through reconstructPath and clear.
 */
package core.reader.fttecnologias.com.ftreadermanager.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class NotEditableSignatureView extends View {

    private static final float STROKE_WIDTH = 5f;
    private Paint paint = new Paint();
    private Path path = new Path();

    public NotEditableSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    /**
     * The first point always starts a subpath; each later point starts a new one when its moveTo
     * flag is set and otherwise draws a line. For example, A, B, C(moveTo), D gives segments A-B
     * and C-D. Points are added to the existing path without resetting it or calling invalidate.
     */
    public void reconstructPath(List<SignatureView.Point> points) {
        if (points.size() > 0) {
            path.moveTo(points.get(0).x, points.get(0).y);
            float dX = points.get(0).x;
            float dY = points.get(0).y;

            for (int i = 1; i < points.size(); i++) {
                float x = points.get(i).x;
                float y = points.get(i).y;

                if (points.get(i).moveTo) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
        }
    }

    public String getParsedPath(List<SignatureView.Point> points) {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list gives an empty string; otherwise each point's toString output is joined
        // with no separator.
        if (points.size() == 0) return "";

        for (int i = 0; i < points.size(); i++) {
            stringBuilder.append(points.get(i).toString());
        }

        return stringBuilder.toString();
    }
}
