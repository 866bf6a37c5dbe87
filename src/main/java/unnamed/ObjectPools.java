package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.SolverVariable;

/**
 * Each type of object has its own pool. These are the Solver object pools
 */
public class ObjectPools {
    /**
     * Both pools are created with 256 as their size argument.
     */
    public ObjectPool2<ArrayRow> uiPool = new ObjectPool4<>(256);
    public ObjectPool2<SolverVariable> motionPool = new ObjectPool4<>(256);

    /**
     * Buffer with room for 32 solver variables.
     */
    public SolverVariable[] motionBuffer = new SolverVariable[32];
}
