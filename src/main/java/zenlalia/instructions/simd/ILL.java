/*
 * Loads a 32-bit word from data memory into a register in two stages: the MEM stage reads the word
 * at the decoded address into the shadow register, and WB copies that value into the real
 * destination. Decode goes to partID.
 */
package zenlalia.instructions.simd;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ILL extends Instruction {

    public ILL(RegisterSet r1, ParseDataAddress pda) {
	super(new Parse[] { r1, pda });
    }

    protected ILL(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) throws MemoryException {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "MEM") {
	    DataAddress da = (DataAddress) shadow[1];
	    Register r = (Register) shadow[0];
	    int adresa = da.getValue();
	    // The address comes from the DataAddress in shadow[1], and the loaded value stays in the
	    // shadow copy until writeback.
	    r.set32(getModel().getProcessorCore().getData().get32(adresa));
	    return;
	}
	if (part == "WB") {
	    ((Register) params[0]).setValue(((Register) shadow[0]).getValue());
	    return;
	}

    }

    @Override
    public ILL parse(Parser parser) throws ParserException, MemoryException {
	return new ILL((Object[]) super.parse(parser));
    }
}
