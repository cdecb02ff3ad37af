/*
 * An unsigned set-not-equal against an immediate. In the ID stage it only calls partID. In the WB
 * stage it masks both the get32 value of shadow[1] and the ImmediateValue in shadow[2] to 32
 * unsigned bits. It stores 1 in shadow[0] if they differ and 0 otherwise, then copies the result
 * to params[0].
 */
package zenlalia.instructions;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISNEUI
extends Instruction
{
    public ISNEUI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISNEUI(Object[] params)
    {
        super(params);
    }
    
    public void execute(String part)
    {
        if (part == "ID")
        {
            partID();
            return;
        }
        
        if (part == "WB")
        {
            Register r1 = (Register) shadow[0];
            Register r2 = (Register) shadow[1];
            ImmediateValue r3 = (ImmediateValue) shadow[2];
            // Masking both sides means a register holding -1 and an immediate of 4294967295
            // compare equal and give 0. A register holding 0 against an immediate of 1 gives 1.
            r1.set32((r2.get32() & 0xFFFFFFFFL) != (r3.getValue() & 0xFFFFFFFFL) ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISNEUI parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISNEUI((Object[]) super.parse(parser));
    }
}
