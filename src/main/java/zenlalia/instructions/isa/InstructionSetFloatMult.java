/*
 * Builds the "DLX Float mult" subset: only multf, plus nop and trap, looked up by name through
 * procModel.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetFloatMult extends InstructionSet {

  public InstructionSetFloatMult(ProcessorModel proc) throws Exception {
    super("DLX Float mult", proc);
    
    Init();
  }
  
  private void Init() throws Exception {
    addInstructions(procModel.getInstructions("multf", "nop", "trap"));
  }
}
