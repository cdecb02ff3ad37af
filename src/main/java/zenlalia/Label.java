/*
 * A named address that may be referenced before it is defined: the address can be set only once,
 * and until then getValue reports -1.
 */
package zenlalia;

/*
 *  Label parsed type
 */
public class Label implements ImmediateValue {

    private String name;
    private Integer address;

    public Label(String name, int address) {
        this.name = name;
        setAddress(address);
    }

    public Label(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns false and keeps the old address when one is already set, which LabelSet uses to
     * detect a duplicate definition.
     */
    public boolean setAddress(int address) {
        if (this.address != null) {
            return false;
        }
        this.address = address;
        return true;
    }

    public Integer getAddress() {
        return address;
    }

    public int getValue() {
        if (address == null) {
            return -1;
        }
        return address;
    }

    @Override
    public String toString() {
        return name;
    }
}
