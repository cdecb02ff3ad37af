/*
 * Jump through a register: during the "ID" stage pc is set to the 32-bit contents of the single
 * register operand, with no link written and no other stage used.
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IJR extends Instruction {
    public IJR(RegisterSet r) {
        super(new Parse[]{r});
    }

    protected IJR(Object[] params){
        super(params);
    }

    public void execute(String part) {
        if(part=="ID") {
            partID();
            Register pc = AllRegisterSets.getSingleton()
                    .getRegisterSet("V").getRegister("pc");
            Register reg=(Register) shadow[0];
            // The register's contents are used as they are; a value of 64 makes pc 64.
            pc.set32(reg.get32());
        }
    }

    @Override
    public IJR parse(Parser parser) throws ParserException, MemoryException {
        return new IJR((Object[]) super.parse(parser));
    }
}
