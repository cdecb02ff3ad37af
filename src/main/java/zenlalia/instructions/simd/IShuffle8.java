/*
 * Builds each of four result byte lanes by taking the same lane from one of two source registers,
 * as an immediate selector decides, and packs the lanes into the destination at writeback.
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

public class IShuffle8 extends ISIMD8 {

    public IShuffle8(RegisterSet r1, RegisterSet r2, RegisterSet r3, ParseImmediateValue shuffle) {
	super(new Parse[] { r1, r2, r3, shuffle });
    }

    protected IShuffle8(Object[] params) {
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
	    int sel = ((ImmediateValue) shadow[3]).getValue();

	    for (int j = 0; j < 4; j++) {
		// Lane j uses nibble j of the selector, and only its bit 3 is tested: set picks opA, clear
		// picks opB. With sel 0x0081, lane 1 comes from opA and lanes 0, 2 and 3 come from opB.
		int mask = (sel >> (4 * j)) & 0xF;
		if ((mask & 0x8) != 0) {
		    res[j] = opA[j & 0x3];
		} else {
		    res[j] = opB[j & 0x3];
		}
	    }

	    ((Register) params[0]).set32(commitVector(res));
	    return;
	}
    }

    @Override
    public IShuffle8 parse(Parser parser) throws ParserException, MemoryException {
	return new IShuffle8((Object[]) super._parse(parser));
    }
}
