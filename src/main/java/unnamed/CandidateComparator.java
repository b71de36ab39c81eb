/*
 * Orders SolverVariable objects by ascending id for the Arrays.sort call in
 * ConstraintSolver.addCandidate; e.g. ids 3 and 7 compare as -4.
 */
package unnamed;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Comparator;

public final class CandidateComparator implements Comparator {
    @Override 
    public final int compare(Object obj, Object obj2) {
        SolverVariable first = (SolverVariable) obj;
        SolverVariable second = (SolverVariable) obj2;
        return first.id - second.id;
    }
}
