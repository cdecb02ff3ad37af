/*
 * A register whose text form adds the low 32 bits as a signed decimal, e.g. "name [-1]".
 */
package zenlalia.core.registers;

public class RegisterAR extends Register {
    public RegisterAR(String name) {
        super(name, false);
    }

    public RegisterAR(String name, boolean readOnly) {
        super(name, readOnly);
    }

    public String toString() {
        String val = Integer.toString(this.get32());
        return name + " [" + val + ']';
    }

}
