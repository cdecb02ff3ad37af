/*
 * A signed set-less-than against an immediate. In the ID stage it only calls partID. In the WB
 * stage it compares the get32 value of shadow[1] with the ImmediateValue in shadow[2]. It stores 1
 * or 0 in shadow[0] and then copies that flag to the register in params[0].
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

public class ISLTI
extends Instruction
{
    public ISLTI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISLTI(Object[] params)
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
            // There is no masking here, so a negative immediate compares as negative. For example,
            // 0 against -4 gives 0, and -5 against -4 gives 1.
            r1.set32(r2.get32() < r3.getValue() ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISLTI parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISLTI((Object[]) super.parse(parser));
    }
}
