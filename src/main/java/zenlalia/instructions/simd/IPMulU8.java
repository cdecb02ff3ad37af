/*
 * Multiplies the low four byte lanes of two registers, shifts each product right by an immediate,
 * clamps it to 255 and packs the lanes into the destination at writeback.
 */
package zenlalia.instructions.simd;

import zenlalia.ImmediateValue;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IPMulU8 extends ISIMD8 {

    public IPMulU8(RegisterSet r1, RegisterSet r2, RegisterSet r3, ParseImmediateValue shift) {
	super(new Parse[] { r1, r2, r3, shift });
    }

    protected IPMulU8(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    fillVector(((Register) shadow[1]).get64(), opA);
	    fillVector(((Register) shadow[2]).get64(), opB);
	    int shift = ((ImmediateValue) shadow[3]).getValue();

	    for (int j = 0; j < 4; j++) {
		// A product reaches at most 255 * 255 = 65025, so the int never overflows; 200 * 3 = 600
		// shifted by 1 gives 300, which clamps to 255, and shifted by 2 gives 150.
		int tmp = (opA[j] & 0xFF) * (opB[j] & 0xFF);

		tmp >>= shift;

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
    public IPMulU8 parse(Parser parser) throws ParserException, MemoryException {
	return new IPMulU8((Object[]) super.parse(parser));
    }
}
