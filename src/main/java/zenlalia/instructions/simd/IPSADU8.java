/*
 * Computes the sum of absolute differences over the low four unsigned byte lanes of two registers
 * and writes that scalar sum at writeback.
 */
package zenlalia.instructions.simd;

import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IPSADU8 extends ISIMD8 {

    public IPSADU8(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected IPSADU8(Object[] params) {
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

	    // The sum is written as a plain integer and is not repacked through commitVector.
	    int res = 0;

	    for (int j = 0; j < 4; j++) {
		int tmp = Math.abs((opA[j] & 0xFF) - (opB[j] & 0xFF));
		if (tmp > 0xFF) {
		    tmp = 0xFF;
		}

		// Each lane adds at most 255, so the sum stays within 0..1020; lanes (10, 200) and (50,
		// 30) contribute 190 + 20 = 210.
		res += tmp;
	    }

	    ((Register) params[0]).set32(res);
	    return;
	}
    }

    @Override
    public IPSADU8 parse(Parser parser) throws ParserException, MemoryException {
	return new IPSADU8((Object[]) super.parse(parser));
    }
}
