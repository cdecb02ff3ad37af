/*
 * Unconditional jump: in the "ID" stage pc is set to the address of the single code-address
 * operand; it reads no registers and writes no result in later stages.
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

public class IJ extends Instruction {
    public IJ(ParseCodeAddress ca) {
        super(new Parse[]{ca});
    }

    protected IJ(Object[] params){
        super(params);
    }

    public void execute(String part) {
        if(part=="ID") {
            partID();
            Register pc = AllRegisterSets.getSingleton()
                    .getRegisterSet("V").getRegister("pc");
            Label lab=(Label) shadow[0];
            // No test guards this write, so every "ID" call of this instruction redirects pc to
            // the label.
            pc.set32(lab.getAddress());
        }
    }

    @Override
    public IJ parse(Parser parser) throws ParserException, MemoryException {
        return new IJ((Object[]) super.parse(parser));
    }
}
