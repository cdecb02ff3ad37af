/*
 * Branch-if-equal: during the "ID" stage it compares its two register operands and, when they
 * match, loads pc with the label's address; other stage names do nothing.
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.Label;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseCodeAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IBeq extends Instruction {
    /**
     * Operands in order are two registers and a code address; execute reads them back from shadow
     * at indexes 0, 1 and 2.
     */
    public IBeq(RegisterSet r1, RegisterSet r2, ParseCodeAddress ca) {
        super(new Parse[]{r1, r2, ca});
    }

    protected IBeq(Object[] params){
        super(params);
    }

    public void execute(String part) {
        if(part=="ID") {
            partID();
            Register pc = AllRegisterSets.getSingleton()
                    .getRegisterSet("V").getRegister("pc");
            Label lab=(Label) shadow[2];
            Register r2 = (Register) shadow[1];
            Register r1 = (Register) shadow[0];
            if(r1.getValue()==r2.getValue()) pc.set32(lab.getAddress());
        }
    }

    /**
     * Wraps the Object[] returned by the base parse in a new IBeq through the protected
     * constructor, so the result keeps this type.
     */
    @Override
    public IBeq parse(Parser parser) throws ParserException, MemoryException {
        return new IBeq((Object[]) super.parse(parser));
    }
}
