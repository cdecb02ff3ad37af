/*
 * A register whose text form adds the low 32 bits read as a float, e.g. "name [1.5]".
 */
package zenlalia.core.registers;

public class RegisterF extends Register {
    public RegisterF(String name) {
        super(name, false);
    }

    public RegisterF(String name, boolean readOnly) {
        super(name, readOnly);
    }

    public String toString() {
        String val = Float.toString(this.getFloat());
        return name + " [" + val + ']';
    }

}
