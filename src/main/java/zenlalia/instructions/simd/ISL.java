/*
 * Stores a register's full 64 bits into data memory at a decoded address during the MEM stage;
 * decode goes to partID, and since there is no WB branch no register is written.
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

public class ISL extends Instruction {

    /**
     * The address operand comes first and the source register second, so execute reads them as
     * shadow[0] and shadow[1].
     */
    public ISL(ParseDataAddress pda, RegisterSet r1) {
	super(new Parse[] { pda, r1 });
    }

    protected ISL(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) throws MemoryException {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "MEM") {
	    DataAddress da = (DataAddress) shadow[0];
	    Register r = (Register) shadow[1];
	    int adresa = da.getValue();
	    getModel().getProcessorCore().getData().set64(adresa, r.get64());
	    return;
	}
    }

    @Override
    public ISL parse(Parser parser) throws ParserException, MemoryException {
	return new ISL((Object[]) super.parse(parser));
    }
}
