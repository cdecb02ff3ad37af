/*
 * Wraps a fixed integer as an immediate operand, read by getValue and printed in decimal.
 */
package zenlalia;

/*
 *  Number parsed type
 */
public class Number implements ImmediateValue {

    private int value;

    public Number(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
