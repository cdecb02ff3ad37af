/*
 * Signed set-if-greater-than: "ID" calls partID, and "WB" stores 1 in the destination when the
 * second register is strictly greater than the third, else 0, then copies that value into
 * params[0].
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISGT extends Instruction {
    public ISGT(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
        super(new Parse[]{r1, r2, r3});
    }

    protected ISGT(Object[] params){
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
            // The test is strict: 4 against 4 gives 0, 5 against 4 gives 1, and -1 against 0 gives
            // 0.
            r1.set32(r2.get32()>r3.get32()?1:0);
            ((Register) params[0]).set32(r1.get32());
        }
    }

    @Override
    public ISGT parse(Parser parser) throws ParserException, MemoryException {
        return new ISGT((Object[]) super.parse(parser));
    }
}
