/*
 * Keeps a solver goal row as a list of candidate SolverVariables, each with nine strengths indexed
 * 0 to 8. addCandidate and removeCandidate maintain the list and each variable's inGoal flag.
 * updateFromRow folds a pivoted row into the strengths, adding or dropping candidates, and
 * getPivotCandidate picks the variable to pivot on. The one RowCursor field is repointed at each
 * candidate these methods visit.
 */
package unnamed;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.emoji2.text.SpannableBuilder;

import java.util.Arrays;

public final class ConstraintSolver extends SolverRow {
    /**
     * Live entries sit in slots 0 to count-1. The array starts at 128 slots and doubles when an
     * add would not fit; e.g. the 129th add grows it to 256.
     */
    public SolverVariable[] candidates = new SolverVariable[128];
    public int count = 0;
    public RowCursor cursor = new RowCursor();
    public SolverVariable[] sortedCandidates = new SolverVariable[128];

    public ConstraintSolver(ProviderSet providerSet) {
        super(providerSet);
    }

    /**
     * Among candidates whose id is not flagged in avoid and whose highest non-zero strength is
     * negative, returns the smallest when strengths are compared from index 8 down, or null if
     * none qualifies. Only a strictly smaller candidate replaces the best, so ties keep the
     * earlier entry. Example: a best with strengths[8] = -1 against a candidate with -3 makes the
     * candidate the best; equal values there defer to index 7.
     */
    @Override
    public final SolverVariable getPivotCandidate(boolean[] avoid) {
        int i = -1;
        for (int i2 = 0; i2 < this.count; i2++) {
            SolverVariable[] variables = this.candidates;
            SolverVariable candidate = variables[i2];
            // avoid is indexed by variable id, so it must be longer than the largest candidate id.
            if (!avoid[candidate.id]) {
                RowCursor rowCursor = this.cursor;
                rowCursor.candidate = candidate;
                if (i == -1) {
                    // the highest non-zero strength decides whether the candidate is negative
                    boolean isNegative = false;
                    for (int i3 = 8; i3 >= 0; i3--) {
                        float f = rowCursor.candidate.strengths[i3];
                        if (f > 0.0f) {
                            break;
                        }
                        if (f < 0.0f) {
                            isNegative = true;
                            break;
                        }
                    }
                    if (isNegative) {
                        i = i2;
                    }
                } else {
                    SolverVariable best = variables[i];
                    // the highest differing strength decides whether the candidate is smaller
                    boolean isSmaller = false;
                    for (int i4 = 8; i4 >= 0; i4--) {
                        float f2 = best.strengths[i4];
                        float f3 = rowCursor.candidate.strengths[i4];
                        if (f3 != f2) {
                            isSmaller = f3 < f2;
                            break;
                        }
                    }
                    if (isSmaller) {
                        i = i2;
                    }
                }
            }
        }
        if (i == -1) {
            return null;
        }
        return this.candidates[i];
    }

    /**
     * Substitutes a pivoted row into this goal. Each variable of row, with coefficient g, receives
     * g times the pivot's strengths, and for each such variable g times the row's constant is
     * added to constantValue. The pivot is removed at the end. A row with no pivot variable leaves
     * the goal unchanged.
     */
    @Override
    public final void updateFromRow(LinearSystem system, SolverRow row, boolean z) {
        SolverVariable pivot = row.variable;
        if (pivot == null) {
            return;
        }
        SolverRow.VariableList mVariables = row.variables;
        int c = mVariables.getCount();
        for (int i = 0; i < c; i++) {
            SolverVariable variable = mVariables.getVariable(i);
            float g = mVariables.getValue(i);
            RowCursor rowCursor = this.cursor;
            rowCursor.candidate = variable;
            boolean isNew = false;
            // Already present: the scaled pivot strengths are added to its own, and any result
            // within 1e-4 of zero is set to 0, so rounding leftovers do not keep it in the list.
            // Example: 1 + 2 × -0.5 gives 0.
            if (variable.inGoal) {
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] strengths = rowCursor.candidate.strengths;
                    strengths[i2] = (pivot.strengths[i2] * g) + strengths[i2];
                    if (Math.abs(strengths[i2]) < 1.0E-4f) {
                        rowCursor.candidate.strengths[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    removeCandidate(rowCursor.candidate);
                }
            } else {
                // Not yet present: its strengths are overwritten by the scaled pivot strengths,
                // with tiny products zeroed the same way, and it is then appended.
                for (int i3 = 0; i3 < 9; i3++) {
                    float f = pivot.strengths[i3];
                    if (f != 0.0f) {
                        float f2 = f * g;
                        if (Math.abs(f2) < 1.0E-4f) {
                            f2 = 0.0f;
                        }
                        rowCursor.candidate.strengths[i3] = f2;
                    } else {
                        rowCursor.candidate.strengths[i3] = 0.0f;
                    }
                }
                isNew = true;
            }
            if (isNew) {
                addCandidate(variable);
            }
            this.constantValue += row.constantValue * g;
        }
        removeCandidate(pivot);
    }

    /**
     * Appends at slot count, growing both arrays first when full, then sets inGoal and calls
     * addToRow with this row. When the sort step runs, it orders the live entries by ascending id
     * through sortedCandidates.
     */
    public final void addCandidate(SolverVariable variable) {
        int i = this.count;
        SolverVariable[] variables = this.candidates;
        if (i + 1 > variables.length) {
            SolverVariable[] copyOf = Arrays.copyOf(variables, variables.length * 2);
            this.candidates = copyOf;
            this.sortedCandidates = Arrays.copyOf(copyOf, copyOf.length * 2);
        }
        SolverVariable[] current = this.candidates;
        int i2 = this.count;
        current[i2] = variable;
        int i3 = i2 + 1;
        this.count = i3;
        if (i3 > 1 && current[i3 - 1].id > variable.id) {
            int i4 = 0;
            while (true) {
                if (i4 >= this.count) {
                    break;
                }
                this.sortedCandidates[i4] = this.candidates[i4];
                i4++;
            }
            Arrays.sort(this.sortedCandidates, 0, this.count, new CandidateComparator());
            for (int i5 = 0; i5 < this.count; i5++) {
                this.candidates[i5] = this.sortedCandidates[i5];
            }
        }
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Shifts every entry after the first slot holding this exact reference down one place, then
     * decrements count and clears inGoal; e.g. [a, b, c] minus b leaves [a, c] and count 2. An
     * absent variable changes nothing, not even its inGoal flag.
     */
    public final void removeCandidate(SolverVariable variable) {
        int i = 0;
        while (true) {
            if (i >= this.count) {
                break;
            } else if (this.candidates[i] == variable) {
                int i2 = i;
                while (true) {
                    int i3 = this.count;
                    if (i2 < i3 - 1) {
                        SolverVariable[] variables = this.candidates;
                        int i4 = i2 + 1;
                        variables[i2] = variables[i4];
                        i2 = i4;
                    } else {
                        this.count = i3 - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            } else {
                i++;
            }
        }
    }

    @Override 
    public final String toString() {
        StringBuilder builder = SpannableBuilder.builderOf("", " goal -> (");
        builder.append(this.constantValue);
        builder.append(") : ");
        String str = builder.toString();
        for (int i = 0; i < this.count; i++) {
            SolverVariable variable = this.candidates[i];
            this.cursor.candidate = variable;
            StringBuilder entry = StringBuilderFactory.create(str);
            entry.append(this.cursor);
            entry.append(" ");
            str = entry.toString();
        }
        return str;
    }

    @Override 
    public final boolean isEmpty() {
        return this.count == 0;
    }

    public final class RowCursor {
        public SolverVariable candidate;

        @Override
        public final String toString() {
            String str = "[ ";
            if (this.candidate != null) {
                for (int i = 0; i < 9; i++) {
                    StringBuilder builder = StringBuilderFactory.create(str);
                    builder.append(this.candidate.strengths[i]);
                    builder.append(" ");
                    str = builder.toString();
                }
            }
            StringBuilder result = SpannableBuilder.builderOf(str, "] ");
            result.append(this.candidate);
            return result.toString();
        }
    }
}
