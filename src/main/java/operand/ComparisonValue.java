package operand;

/**
 * An operand of a rule: the value as given, and the value it resolves to for comparison.
 * Numbers compare by their double value, other values by their own ordering.
 */
public class ComparisonValue implements Comparable<ComparisonValue> {
    private final Object value;

    public ComparisonValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Object resolve() {
        return value;
    }

    @Override
    public int compareTo(ComparisonValue other) {
        Object lhs = resolve();
        Object rhs = other.resolve();
        if (lhs instanceof Number && rhs instanceof Number) {
            return Double.compare(((Number) lhs).doubleValue(), ((Number) rhs).doubleValue());
        }
        return ((Comparable) lhs).compareTo(rhs);
    }
}
