/*
 * Set-if-greater-or-equal, signed: "ID" calls partID, and "WB" writes 1 to the destination when
 * the second register is at least the third, else 0, copying the result to params[0].
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISGE extends Instruction {
    public ISGE(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
        super(new Parse[]{r1, r2, r3});
    }

    protected ISGE(Object[] params){
        super(params);
    }

    public void execute(String part) {
        if(part=="ID") {
            partID();
        }
        if(part=="WB") {
            Register r1 = (Register) shadow[0];
            Register r2 = (Register) shadow[1];
            Register r3 = (Register) shadow[2];
            // The compare is signed, so -1 >= 1 is false and gives 0, while 3 >= 3 gives 1.
            r1.set32(r2.get32()>=r3.get32()?1:0);
            ((Register) params[0]).set32(r1.get32());
        }
    }

    @Override
    public ISGE parse(Parser parser) throws ParserException, MemoryException {
        return new ISGE((Object[]) super.parse(parser));
    }
}
