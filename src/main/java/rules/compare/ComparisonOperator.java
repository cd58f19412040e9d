/*
 * Supplies checks shared by the comparators: equality through compareTo on the left operand, and
 * presence through a non-null resolve() result.
 */
package rules.compare;

import operand.ComparisonValue;

public abstract class ComparisonOperator {
    public boolean equalTo(ComparisonValue lhs, ComparisonValue rhs) {
        return ((Comparable) lhs).compareTo(rhs) == 0;
    }

    public boolean hasValue(ComparisonValue arg) {
        return arg.resolve() != null;
    }
}
