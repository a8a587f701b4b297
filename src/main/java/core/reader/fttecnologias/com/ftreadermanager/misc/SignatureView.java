package core.reader.fttecnologias.com.ftreadermanager.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View the cardholder signs on with a finger. It draws the strokes and records them as points,
 * which NotEditableSignatureView redraws and serializes.
 */
public class SignatureView extends View {

    private static final float STROKE_WIDTH = 5f;
    private Paint paint = new Paint();
    private Path path = new Path();
    private List<Point> points = new ArrayList<>();

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    public void clear() {
        path.reset();
        points.clear();
        invalidate();
    }

    /**
     * The recorded points in drawing order; the first point of each stroke has moveTo set.
     */
    public List<Point> getPoints() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                points.add(new Point(x, y, true));
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    float historicalX = event.getHistoricalX(i);
                    float historicalY = event.getHistoricalY(i);
                    path.lineTo(historicalX, historicalY);
                    points.add(new Point(historicalX, historicalY, false));
                }
                path.lineTo(x, y);
                points.add(new Point(x, y, false));
                break;
            default:
                return false;
        }

        invalidate();
        return true;
    }

    /**
     * One point of the signature. toString gives "M12.0,30.5;" for the start of a stroke and
     * "L12.0,30.5;" for a point drawn to, so the joined points of a signature form its path.
     */
    public static class Point {
        public final float x;
        public final float y;
        public final boolean moveTo;

        public Point(float x, float y, boolean moveTo) {
            this.x = x;
            this.y = y;
            this.moveTo = moveTo;
        }

        @Override
        public String toString() {
            return (moveTo ? "M" : "L") + x + "," + y + ";";
        }
    }
}
