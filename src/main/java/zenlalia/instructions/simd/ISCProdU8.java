/*
 * Forms the dot product of the low four unsigned byte lanes of two registers and writes the scalar
 * total at writeback, after decode goes to partID.
 */
package zenlalia.instructions.simd;

import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISCProdU8 extends ISIMD8 {

    public ISCProdU8(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected ISCProdU8(Object[] params) {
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

	    int tmp = 0;

	    for (int j = 0; j < 4; j++) {
	        // The total peaks at 4 * 255 * 255 = 260100, well inside int; lanes (1, 2, 3, 4) and
	        // (5, 6, 7, 8) give 5 + 12 + 21 + 32 = 70.
	        tmp += (opA[j] & 0xFF) * (opB[j] & 0xFF);
	    }

	    ((Register) params[0]).set32(tmp);
	    return;
	}
    }

    @Override
    public ISCProdU8 parse(Parser parser) throws ParserException, MemoryException {
	return new ISCProdU8((Object[]) super.parse(parser));
    }
}
