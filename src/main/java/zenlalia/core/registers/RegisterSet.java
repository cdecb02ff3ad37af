/*
 * A named collection of registers, kept in a name-keyed map for lookup and a list for index access
 * in insertion order; names are unique within a set. It also acts as a parser element that reads
 * an identifier and returns the matching register from this set.
 */
package zenlalia.core.registers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.gui.Localisation;

public class RegisterSet implements Parse {
    private String name;
    private HashMap<String, Register> regMap;
    private ArrayList<Register> regList;

    public RegisterSet(String name) {
        this.name = name;
        regMap = new HashMap<String, Register>();
        regList = new ArrayList<Register>();
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns false for null or for a name already present. Otherwise the register goes into both
     * the map and the list, so the two stay in step, and it is marked as belonging to a set.
     */
    public boolean addRegister(Register reg) {
        if (reg == null) { return false; }
        if (containsRegister(reg.getName())) { return false; }
        regMap.put(reg.getName(), reg);
        regList.add(reg);
        reg.setInSet(true);
        return true;
    }

    /**
     * Walks the other set's map, so registers arrive in HashMap order, not in the other set's list
     * order. Names already present are skipped silently, and both sets then share the same
     * Register objects.
     */
    public void addRegisterSet(RegisterSet regSet) {

        Collection<Register> reg = regSet.regMap.values();

        for (Iterator<Register> it = reg.iterator(); it.hasNext();) {
            this.addRegister(it.next());
        }

    }

    public Register getRegister(String nazev) {
        return regMap.get(nazev);
    }

    public boolean containsRegister(String nazev) {
        return regMap.containsKey(nazev);
    }

    /**
     * A linear search over the map's values; since Register does not override equals, this matches
     * only the same object.
     */
    public boolean containsRegister(Register reg) {
        return regMap.containsValue(reg);
    }

    /**
     * Any exception thrown while reading the identifier is swallowed and, like an unknown name,
     * reported as a ParserException at the parser's current position.
     */
    public Object parse(Parser parser) throws ParserException {
        parser.skipTrimComment();
        Register reg = null;
        try {
            reg = regMap.get(parser.readIdentificator());
        }
        catch (Throwable e) {}
        if (reg == null) {
            throw new ParserException(parser, parser.getPosition(), Localisation.getString("parserRegisterExpected"));
        }
        return reg;
    }

    public int size() {
        return regList.size();
    }

    /**
     * Returns null instead of throwing for an index outside 0 to size-1.
     */
    public Register getRegister(int index) {

        if (index >= 0 && index < size()) {
            return regList.get(index);
        }
        else
            return null;
    }

    /**
     * Goes through setValue, so read-only registers keep their value and every other register is
     * marked modified.
     */
    public void resetAllRegisters() {
        for (Iterator<Register> it = regList.iterator(); it.hasNext();) {
            Register r = it.next();
            r.setValue(0);
        }
    }

    public void ResetModifiedRegisters() {
        for (Iterator<Register> it = regList.iterator(); it.hasNext();) {
            Register r = it.next();
            r.ResetModified();
        }
    }

}
