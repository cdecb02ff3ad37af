/*
 * A set-not-equal between a register and an immediate. In the ID stage it only calls partID. In
 * the WB stage it compares the get32 value of shadow[1] with the ImmediateValue in shadow[2]. It
 * stores 1 when they differ and 0 when they are equal in shadow[0], then copies it to params[0].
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

public class ISNEI
extends Instruction
{
    public ISNEI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISNEI(Object[] params)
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
            // Both sides are compared without masking, so a register holding -3 matches an
            // immediate of -3 and gives 0, while 3 against -3 gives 1.
            r1.set32(r2.get32() != r3.getValue() ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISNEI parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISNEI((Object[]) super.parse(parser));
    }
}
