/*
 * Branch-if-not-zero: in the "ID" stage it reads one register and loads pc with the label's
 * address whenever that register is nonzero, negative values included.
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

public class IBnez extends Instruction {
    public IBnez(RegisterSet r1, ParseCodeAddress ca) {
        super(new Parse[]{r1, ca});
    }

    protected IBnez(Object[] params){
        super(params);
    }

    public void execute(String part) {
        if(part=="ID") {
            partID();
            Register pc = AllRegisterSets.getSingleton()
                    .getRegisterSet("V").getRegister("pc");
            Label lab=(Label) shadow[1];
            Register r = (Register) shadow[0];
            // Example: r holding 7 or -1 sets pc to the label's address, while r holding 0 leaves
            // pc untouched.
            if(r.getValue()!=0) pc.set32(lab.getAddress());
        }
    }

    @Override
    public IBnez parse(Parser parser) throws ParserException, MemoryException {
        return new IBnez((Object[]) super.parse(parser));
    }
}
