/*
 * A floating-point inequality test. In the ID stage it only calls partID. In the WB stage it
 * compares the float values of shadow[0] and shadow[1]. It writes 1 to fpsr in register set V when
 * they differ and 0 when they are equal, so a later branch can test the flag.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class INEF
extends Instruction
{
    public INEF(RegisterSet f1, RegisterSet f2)
    {
        super(new Parse[]{f1, f2});
    }
    
    protected INEF(Object[] params)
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
            Register fps = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("fpsr");
            
            Register f1 = (Register) shadow[0];
            Register f2 = (Register) shadow[1];
            
            // A NaN operand gives 1, even NaN against itself, because Java's != is true for any
            // unordered pair.
            fps.set32(f1.getFloat() != f2.getFloat() ? 1 : 0);
            return;
        }
    }
    
    public INEF parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new INEF((Object[]) super.parse(parser));
    }
}
