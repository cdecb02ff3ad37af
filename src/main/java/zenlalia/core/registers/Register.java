/*
 * Holds one register's value in a 64-bit field and lets callers read or write it as unsigned or
 * signed 8/16/32-bit, 64-bit or float views. Every setter does nothing when the register is
 * read-only; otherwise it stores the value and raises the modified flag until ResetModified clears
 * it. The inSet flag is set when a RegisterSet accepts the register, and a clone starts with it
 * cleared.
 */
package zenlalia.core.registers;

public class Register implements Cloneable {
    protected String name;
    protected long value;
    protected boolean readOnly;
    protected boolean isModified;
    protected boolean inSet;

    public Register(String name) {
        this(name, false);
    }

    public Register(String name, boolean readOnly) {
        this.name = name;
        // This runs while readOnly still has its default false, so the zero is always stored; the
        // modified flag it raises is cleared two lines below.
        setValue(0);
        this.readOnly = readOnly;
        isModified = false;
        inSet = false;
    }

    public String getName() {
        return this.name;
    }

    public boolean getInSet() {
        return inSet;
    }

    public void setInSet(boolean val) {
        inSet = val;
    }

    public boolean isModified() {
        return isModified;
    }

    public void ResetModified() {
        isModified = false;
    }

    /**
     * Writes to a read-only register are dropped silently, with no exception and no change to the
     * modified flag.
     */
    public void setValue(long hodnota) {
        if (!readOnly) {
            this.value = hodnota;
            isModified = true;
        }
    }

    /**
     * The float's raw IEEE bits go through set32, so they are sign-extended into the long;
     * getFloat reads back only the low 32 bits, so the round trip is exact.
     */
    public void setFloat(float hodnota) {
        if (!readOnly) {
            set32(Float.floatToIntBits(hodnota));
            isModified = true;
        }
    }

    public float getFloat() {
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    public void setU8(int hodnota) {
        if (!readOnly) {
            this.value = hodnota & 0xff;
            isModified = true;
        }
    }

    public void setU16(int hodnota) {
        if (!readOnly) {
            this.value = hodnota & 0xffff;
            isModified = true;
        }
    }

    /**
     * Sets bits 16 to 31 by OR, so bits already set there stay set; e.g. value 0x10000 followed by
     * setH16(2) gives 0x30000, not 0x20000.
     */
    public void setH16(int hodnota) {
        if (!readOnly) {
            this.value |= (long) (hodnota & 0xffff) << 16;
            isModified = true;
        }
    }

    public void set32(int hodnota) {
        if (!readOnly) {
            this.value = hodnota;
            isModified = true;
        }
    }

    public long getValue() {
        return value;
    }

    public int getU8() {
        return (int) (value & 0xffL);
    }

    public int getU16() {
        return (int) (value & 0xffffL);
    }

    public int getU32() {
        return (int) (value & 0xffffffffL);
    }

    public int get32() {
        return (int) value;
    }

    public long get64() {
        return value;
    }

    /**
     * Keeps only the low byte and sign-extends it: setS8(0xFF) stores -1, after which getU8
     * returns 255 and getS8 returns -1.
     */
    public void setS8(int hodnota) {
        if (!readOnly) {
            this.value = (byte) hodnota;
            isModified = true;
        }
    }

    public void setS16(int hodnota) {
        if (!readOnly) {
            this.value = (short) hodnota;
            isModified = true;
        }
    }

    public int getS8() {
        return (byte) value;
    }

    public int getS16() {
        return (short) value;
    }

    public int getS32() {
        return (int) value;
    }

    /**
     * The object is copied field by field by Object.clone; inSet is cleared so the copy does not
     * report membership in a set. If the clone fails, the trace is printed and null is returned.
     */
    public Register clone() {
        Register r = null;
        try {
            r = (Register) super.clone();
            r.value = this.value;
            r.name = this.name;
            r.setInSet(false);
        }
        catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return r;
    }

    public String toString() {
        return name;
    }

}
