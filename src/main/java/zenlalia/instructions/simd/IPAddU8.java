/*
 * Adds two registers byte by byte over the low four lanes and clamps each lane at 255 instead of
 * wrapping.
 */
package zenlalia.instructions.simd;

import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IPAddU8 extends ISIMD8 {

    public IPAddU8(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected IPAddU8(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    fillVector(((Register) shadow[1]).get32(), opA);
	    fillVector(((Register) shadow[2]).get32(), opB);

	    // Only lanes 0 to 3 are computed, and commitVector keeps just those four in the 32-bit
	    // result.
	    for (int j = 0; j < 4; j++) {
		// Masking with 0xFF reads each byte as unsigned 0..255, so 0xF0 + 0x20 = 0x110 saturates
		// to 0xFF.
		int tmp = (opA[j] & 0xFF) + (opB[j] & 0xFF);
		if (tmp > 0xFF) {
		    tmp = 0xFF;
		}
		res[j] = (byte) tmp;
	    }

	    ((Register) params[0]).set32(commitVector(res));
	    return;
	}
    }

    @Override
    public IPAddU8 parse(Parser parser) throws ParserException, MemoryException {
	return new IPAddU8((Object[]) super.parse(parser));
    }
}
