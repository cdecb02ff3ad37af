/*
 * Shifts a register left by an immediate amount. In the ID stage it only calls partID. In the WB
 * stage it shifts the get32 value of shadow[1] left by the ImmediateValue in shadow[2] and stores
 * the result in the register held in params[0]. Unlike its siblings, this WB branch has no return,
 * but nothing follows it.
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

public class ISLLI
extends Instruction
{
    public ISLLI(RegisterSet r1, RegisterSet r2, ParseImmediateValue n)
    {
        super(new Parse[]{r1, r2, n});
    }
    
    protected ISLLI(Object[] params)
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
        
        // For example, 5 shifted by an immediate of 2 gives 20. Java keeps only the low bits of
        // the immediate as the shift count.
        if (part == "WB")
        {
            ((Register) params[0]).set32(
                    ((Register) shadow[1]).get32() << ((ImmediateValue) shadow[2]).getValue());
        }
    }
    
    public ISLLI parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISLLI((Object[]) super.parse(parser));
    }
}
