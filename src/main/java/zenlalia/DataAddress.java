/*
 * Holds a parsed base-plus-offset operand, a register and an immediate value, and computes the
 * effective address as the register's 32-bit content plus the immediate. toString prints the
 * source form followed by the current address in hex; clone gives the copy its own register clone
 * while the immediate value stays shared.
 */
package zenlalia;

import zenlalia.core.registers.Register;

/*
 *  Data address parsed type
 */
public class DataAddress implements Cloneable {

    private Register reg;
    private ImmediateValue iValue;

    public DataAddress(Register reg, ImmediateValue iValue) {
        this.reg = reg;
        this.iValue = iValue;
    }

    public Register getRegister() {
        return reg;
    }

    public ImmediateValue getImmediateValue() {
        return iValue;
    }

    public int getValue() {
        // Computed on each call, so the result follows later changes to the register; an
        // unresolved label contributes -1 through Label.getValue.
        return reg.get32() + iValue.getValue();
    }

    @Override
    public DataAddress clone() {
        DataAddress ma = null;
        try {
            ma = (DataAddress) super.clone();
            ma.reg = reg.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return ma;
    }

    @Override
    public String toString() {
        return iValue.toString() + '(' + reg.toString() + ") [" + hexaPadLeft(getValue(), 4) + ']';
    }

    private String hexaPadLeft(int value, int place) {
        String hod = Integer.toHexString(value);
        // Pads with leading zeros to at least place digits and leaves longer strings as they are,
        // e.g. 0x12345 with place 4 stays 12345.
        for (int i = place - hod.length(); i > 0; i--) {
            hod = '0' + hod;
        }
        return hod;
    }
}
