/*
 * Holds an index and a count as observable state. They are read through getIndex and getCount and
 * changed through update. The index is boxed in a DataIndex and the count as an Integer, each in
 * its own holder from ComposeHelpers.mutableStateOf. A static helper also builds a Y-axis rotation
 * matrix from another matrix.
 */
package unnamed;
import androidx.compose.runtime.MutableState;

import android.opengl.Matrix;

public final class SelectionState {
	public final Object indexState;
	public final Object countState;

	public SelectionState(int i, int i2) {
		this.indexState = ComposeHelpers.mutableStateOf(new DataIndex(i));
		this.countState = ComposeHelpers.mutableStateOf(i2);
	}

    public SelectionState() {
        this.indexState = new float[16];
        this.countState = new float[16];
        this.cache = new ValueQueue<>();
    }

    // Fills result with a rotation about the Y axis built from the normalized
    // x and z components of the third column of rotation.
    public static void computeRotation(float[] result, float[] rotation) {
        // Starts from identity, so every entry outside indices 0, 2, 8 and 10 keeps its identity
        // value.
        Matrix.setIdentityM(result, 0);
        float f = rotation[10] * rotation[10];
        // Length of the (x, z) pair, used for normalizing. If both components are zero this is 0,
        // and the four entries below become NaN.
        float f1 = (float) Math.sqrt(rotation[8] * rotation[8] + f);
        result[0] = rotation[10] / f1;
        result[2] = rotation[8] / f1;
        result[8] = -rotation[8] / f1;
        result[10] = rotation[10] / f1;
    }

    public final int getIndex() {
        return ((DataIndex) ((MutableState) this.indexState).getValue()).value;
    }

    public final int getCount() {
        return ((Number) ((MutableState) this.countState).getValue()).intValue();
    }

    /**
     * Rejects a negative index, then writes each holder only when its value differs. For example,
     * update(3, 5) with index 3 and count 4 leaves the index holder alone and sets the count to 5.
     */
    public final void update(int i, int i2) {
        if (!(i >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + i + ')').toString());
        }
        DataIndex dataIndex = new DataIndex(i);
        if (!(i == ((DataIndex) ((MutableState) this.indexState).getValue()).value)) {
            ((MutableState) this.indexState).setValue(dataIndex);
        }
        if (!(i2 == ((Number) ((MutableState) this.countState).getValue()).intValue())) {
            ((MutableState) this.countState).setValue(Integer.valueOf(i2));
        }
    }

    public Object cache;
    public boolean isInitialized;
}
