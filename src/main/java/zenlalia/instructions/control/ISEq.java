/*
 * Set-if-equal: "ID" calls partID, and "WB" writes 1 into the destination when the two source
 * registers hold equal 32-bit values and 0 otherwise.
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISEq extends Instruction {
    public ISEq(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
        super(new Parse[]{r1, r2, r3});
    }

    protected ISEq(Object[] params){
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
            // The result goes to the shadow destination first and is then copied into the register
            // held in params[0]; 5 and 5 give 1, while 5 and 6 give 0.
            r1.set32(r2.get32()==r3.get32()?1:0);
            ((Register) params[0]).set32(r1.get32());
        }
    }

    @Override
    public ISEq parse(Parser parser) throws ParserException, MemoryException {
        return new ISEq((Object[]) super.parse(parser));
    }
}
