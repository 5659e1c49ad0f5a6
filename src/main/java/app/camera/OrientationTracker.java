/*
 * Turns timed rotation-vector samples into rotation matrices taken relative to the heading of the
 * first sample used. addSample queues samples. updateRotation takes the latest sample at or before
 * a timestamp and converts it to a matrix. On first use it also fixes a reference heading, then
 * writes the reference times the rotation into the caller's matrix. reset drops the queue and the
 * reference, so the next update picks a new heading.
 */
package app.camera;

import android.opengl.Matrix;

import com.google.android.exoplayer2.util.TimedValueQueue;

public final class OrientationTracker {

    public final float[] referenceMatrix = new float[16];
    public final float[] rotationMatrix = new float[16];
    public final TimedValueQueue<float[]> rotationQueue = new TimedValueQueue<>();

    public boolean hasReference;

    public static void computeHeadingMatrix(float[] outReferenceMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(outReferenceMatrix, 0);
        // Keeps only the heading held in elements 8 and 10. For example, values 0.8 and 0.6 give
        // len 1 and entries 0.6, 0.8, -0.8 and 0.6.
        float len = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        outReferenceMatrix[0] = rotationMatrix[10] / len;
        outReferenceMatrix[2] = rotationMatrix[8] / len;
        outReferenceMatrix[8] = -rotationMatrix[8] / len;
        outReferenceMatrix[10] = rotationMatrix[10] / len;
    }

    public static void rotationVectorToMatrix(float[] outRotationMatrix, float[] rotationVector) {
        float rx = rotationVector[0];
        // Y and z are negated first. The vector's length is the angle in radians, converted to
        // degrees for setRotateM, and a zero vector gives the identity.
        float ry = -rotationVector[1];
        float rz = -rotationVector[2];
        float theta = Matrix.length(rx, ry, rz);
        if (theta != 0) {
            Matrix.setRotateM(outRotationMatrix, 0, (float) Math.toDegrees(theta), rx / theta, ry / theta,
                    rz / theta);
        } else {
            Matrix.setIdentityM(outRotationMatrix, 0);
        }
    }

    public boolean updateRotation(float[] rotationMatrix, long timestampUs) {
        float[] rotationVector = rotationQueue.pollFloor(timestampUs);
        if (rotationVector == null) {
            return false;
        }
        rotationVectorToMatrix(this.rotationMatrix, rotationVector);
        if (!hasReference) {
            computeHeadingMatrix(referenceMatrix, this.rotationMatrix);
            hasReference = true;
        }
        Matrix.multiplyMM(rotationMatrix, 0, referenceMatrix, 0, this.rotationMatrix, 0);
        return true;
    }

    public void reset() {
        rotationQueue.clear();
        hasReference = false;
    }

    public void addSample(long timestampUs, float[] rotationVector) {
        rotationQueue.add(timestampUs, rotationVector);
    }
}
