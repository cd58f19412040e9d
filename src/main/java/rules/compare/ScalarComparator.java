/*
 * Provides ordering tests built on compareTo, plus an inRange test that passes when lhs equals the
 * lower bound or lies strictly between the two bounds.
 */
package rules.compare;

import operand.ComparisonValue;

public class ScalarComparator extends ComparisonOperator {

    public boolean inRange(Comparable lhs, Comparable rhs, Comparable arg2) {
        // Example with bounds 1 and 5: lhs 1 passes by equality, 3 passes, and 5 fails because the
        // upper bound is exclusive.
        return equalTo((ComparisonValue) lhs, (ComparisonValue) rhs) || (isGreaterThan(lhs, rhs) && isLessThan(lhs, arg2));
    }

    public boolean isGreaterThan(Comparable arg1, Comparable arg2) {
        return arg1.compareTo(arg2) > 0;
    }

    public boolean isLessThan(Comparable arg1, Comparable arg2) {
        return arg1.compareTo(arg2) < 0;
    }
}
