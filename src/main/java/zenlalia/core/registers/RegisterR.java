/*
 * A register whose text form adds the low 32 bits as a signed decimal, e.g. "name [-1]".
 */
package zenlalia.core.registers;

public class RegisterR extends Register {
    public RegisterR(String name) {
        super(name, false);
    }

    public RegisterR(String name, boolean readOnly) {
        super(name, readOnly);
    }

    public String toString() {
        String val = Integer.toString(this.get32());
        return name + " [" + val + ']';
    }

}
