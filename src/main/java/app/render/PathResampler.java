package app.render;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class for converting Android Path objects into N evenly-spaced (x, y, angle) triplets.
 */
public abstract class PathResampler {

      /**
       * Walk an Android Path and return a flat float array of [x, y, angle, x, y, angle, ..]
       * triplets at N evenly-spaced parameter positions.
       */
     public static float[] pathToPoints(Path path, float spacing) {
        // forceClosed counts each contour's closing segment in its length.
        PathMeasure pm = new PathMeasure(path, /* forceClosed */ true);
        List<Float> points = new ArrayList<>();
        do {
           float length = pm.getLength();
           // Contours shorter than three spacings produce no points. count rounds down, so length
           // 100 with spacing 30 samples 3 points at 0, 33.3 and 66.7.
           if (length < spacing * (float) 3) continue;
           int count = (int) (length / spacing);
           int startIdx = points.size();
           float area = 0;
           float lastX = 0, lastY = 0;
           float[] pos = new float[2];
           float[] tan = new float[2];
           for (int i = 0; i < count; i++) {
              float dist = (i * length) / count;
              pm.getPosTan(dist, pos, tan);
              points.add(pos[0]);
              points.add(pos[1]);
              // The tangent is rotated a quarter turn. Tangent (1, 0) gives atan2(-1, 0), which is
              // -π/2.
              points.add((float) Math.atan2(-tan[0], tan[1]));
              if(i > 0) {
                 // Shoelace sum over consecutive samples. The closing term from the last sample
                 // back to the first is not added.
                 area += lastX * pos[1] - pos[0] * lastY;
              }
              lastX = pos[0];
              lastY = pos[1];
           }
           // Negative signed area: flip every angle of this contour by half a turn
           if ((area < 0))
           {
              // Starting at startIdx+2 and stepping by 3 touches only the angle slots of this
              // contour.
              for(int i=startIdx+2;i<points.size();i+=3) {
                 points.set(i, points.get(i) + (float) Math.PI);
              }
           }
        } while (pm.nextContour());
        return kotlin.collections.CollectionsKt.toFloatArray(points);
     }

}
