/*
 * Unsigned set-if-greater-or-equal: at "WB" both registers are masked to their low 32 bits as
 * longs before the >= test, with the 0/1 result going to the destination and then to params[0].
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISGEU extends Instruction {
    public ISGEU(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
        super(new Parse[]{r1, r2, r3});
    }

    protected ISGEU(Object[] params){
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
            // Masking changes the order for negative values: -1 becomes 4294967295, so -1 against
            // 1 gives 1 here, whereas the signed form gives 0.
            r1.set32((r2.get32()&0xFFFFFFFFL)>=(r3.get32()&0xFFFFFFFFL)?1:0);
            ((Register) params[0]).set32(r1.get32());
        }
    }

    @Override
    public ISGEU parse(Parser parser) throws ParserException, MemoryException {
        return new ISGEU((Object[]) super.parse(parser));
    }
}
