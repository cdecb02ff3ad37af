/*
 * A floating-point equality test. In the ID stage it only calls partID. In the WB stage it reads
 * the two operands in shadow as registers. It writes 1 to fpsr in register set V when their float
 * values are equal and 0 otherwise. IBFPT or IBFPF can then branch on that flag.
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

public class IEqF
extends Instruction
{
    public IEqF(RegisterSet f1, RegisterSet f2)
    {
        super(new Parse[]{f1, f2});
    }
    
    protected IEqF(Object[] params)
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
            
            // Java float rules decide the result. NaN on either side gives 0, and 0.0 compared
            // with -0.0 gives 1.
            fps.set32(f1.getFloat() == f2.getFloat() ? 1 : 0);
            return;
        }
    }
    
    public IEqF parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new IEqF((Object[]) super.parse(parser));
    }
}
