/*
 * Jump-and-link to a label: "IF" saves a clone of pc, "ID" loads pc with the label's address, and
 * "WB" writes the saved pc plus one into r31.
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

public class IJAL extends Instruction {
    /**
     * Stays null until an "IF" call, so "WB" needs "IF" to have run first on this same instance.
     */
    private Register pcShadow;

    public IJAL(ParseCodeAddress ca) {
        super(new Parse[]{ca});
    }

    protected IJAL(Object[] params){
        super(params);
    }

    public void execute(String part){
        if(part=="IF") pcShadow=AllRegisterSets.getSingleton()
                .getRegisterSet("V").getRegister("pc").clone();
        if(part=="ID") {
            partID();
            Register pc = AllRegisterSets.getSingleton()
                    .getRegisterSet("V").getRegister("pc");
            Label lab=(Label) shadow[0];
            pc.set32(lab.getAddress());
        }
        if(part=="WB") {
            Register r31=AllRegisterSets.getSingleton()
                    .getRegisterSet("R").getRegister("r31");
            // Reads the fetch-time copy rather than the pc that "ID" rewrote; an instruction
            // fetched at pc 40 leaves r31 at 41.
            r31.set32(pcShadow.get32()+1);
        }
    }

    @Override
    public IJAL parse(Parser parser) throws ParserException, MemoryException {
        return new IJAL((Object[]) super.parse(parser));
    }
}
