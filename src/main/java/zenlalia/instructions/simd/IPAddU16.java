/*
 * Adds two registers as a pair of independent 16-bit lanes and wraps each lane on overflow; decode
 * goes to partID and the sum is formed at writeback.
 */
package zenlalia.instructions.simd;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IPAddU16 extends Instruction {

    public IPAddU16(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected IPAddU16(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    long opA = ((Register) shadow[1]).get32();
	    long opB = ((Register) shadow[2]).get32();

	    // Each half is masked before and after adding, so a carry never crosses lanes: 0x0001FFFF
	    // + 0x00010001 gives 0x00020000, because the low lane's 0x10000 wraps to 0.
	    long res = ((opA & 0xffff0000L) + (opB & 0xffff0000L) & 0xffff0000L) + ((opA & 0xffffL) + (opB & 0xffffL) & 0xffffL);
	    ((Register) params[0]).set32((int) res);
	    return;
	}
    }

    @Override
    public IPAddU16 parse(Parser parser) throws ParserException, MemoryException {
	return new IPAddU16((Object[]) super.parse(parser));
    }
}
