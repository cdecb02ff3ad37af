/*
 * Unsigned set-if-equal with an immediate: at "WB" the register value and the immediate are each
 * masked to their low 32 bits and compared; the destination receives 1 on a match and 0 otherwise,
 * then the result is copied to params[0].
 */
package zenlalia.instructions.control;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISEqUI extends Instruction {
    public ISEqUI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3) {
        super(new Parse[]{r1, r2, r3});
    }

    protected ISEqUI(Object[] params){
        super(params);
    }

    public void execute(String part) {
        if(part=="ID") {
            partID();
        }
        if(part=="WB") {
            Register r1 = (Register) shadow[0];
            Register r2 = (Register) shadow[1];
            ImmediateValue r3 = (ImmediateValue) shadow[2];
            // Example: a register holding -1 and an immediate of 0xFFFFFFFF both mask to
            // 4294967295, giving 1.
            r1.set32((r2.get32()&0xFFFFFFFFL)==(r3.getValue()&0xFFFFFFFFL)?1:0);
            ((Register) params[0]).set32(r1.get32());
        }
    }

    @Override
    public ISEqUI parse(Parser parser) throws ParserException, MemoryException {
        return new ISEqUI((Object[]) super.parse(parser));
    }
}
