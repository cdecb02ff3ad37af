/*
 * Signed set-if-greater-than against an immediate: at "WB" the destination becomes 1 when the
 * source register's value exceeds the immediate's value and 0 otherwise, and the result is copied
 * to params[0]; "ID" only calls partID.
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

public class ISGTI extends Instruction {
    public ISGTI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3) {
        super(new Parse[]{r1, r2, r3});
    }

    protected ISGTI(Object[] params){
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
            // Equal values give 0 here, unlike the greater-or-equal form: register 8 with
            // immediate 8 gives 0, and with immediate 7 gives 1.
            r1.set32(r2.get32()>r3.getValue()?1:0);
            ((Register) params[0]).set32(r1.get32());
        }
    }

    @Override
    public ISGTI parse(Parser parser) throws ParserException, MemoryException {
        return new ISGTI((Object[]) super.parse(parser));
    }
}
